package brf.j2me.dynaworks.util;

/**
 * The class <code>Time</code> represents time values in a digital
 * format, as they appear in applications such as a calendar
 * or a task list.
 */
public class Time
{
  private short hour, minutes;

  /**
   * Constructs an instance of the class.
   *
   * @param hour the hour (24-hour format)
   * @param minutes the number of minutes
   */
  public Time(int hour, int minutes)
  {
    this.hour = (short)hour;
    this.minutes = (short)minutes;
  }

  public Time(short timekey)
  {
    // Hour comes from bits 8 to 12 and minutes from bits 0 to 5. For example, 0x0E1E gives 14:30.
    this.hour = (short)((timekey >> 8) & 31);
    this.minutes = (short)(timekey & 63);
  }

  public int getHour()
  {
    return hour;
  }

  public int getMinutes()
  {
    return minutes;
  }

  /**
   * Returns a string that represents this object's time value.
   *
   * @return a string representing this object's time value
   */
  public String toString()
  {
    if ((hour > 23) || (minutes > 59)) {
      return "<none>";
    }
    // Minutes below 10 get a leading zero, as in 9:05.
    return hour + (minutes < 10 ? ":0" : ":") + minutes;
  }
}
