package brf.j2me.dynaworks.util;

/**
 * The class <code>Date</code> represents a date as the Palm databases
 * store it, such as the date of an appointment or a task's due date.
 */
public class Date
{
  private short year, month, day;

  public Date(short datekey)
  {
    // Year from bits 9 to 15, counted from 1904, month from bits 5 to 8 and day from bits 0 to 4.
    // For example, 0xC465 gives 2002-03-05.
    this.year = (short)(((datekey >> 9) & 127) + 1904);
    this.month = (short)((datekey >> 5) & 15);
    this.day = (short)(datekey & 31);
  }

  public int getYear()
  {
    return year;
  }

  public int getMonth()
  {
    return month;
  }

  public int getDay()
  {
    return day;
  }

  /**
   * Returns a string that represents this object's date value.
   *
   * @return a string of the form yyyy-mm-dd
   */
  public String toString()
  {
    return year + (month < 10 ? "-0" : "-") + month + (day < 10 ? "-0" : "-") + day;
  }
}
