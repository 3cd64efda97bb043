package brf.j2me.dynaworks.db.palm;

import brf.j2me.dynaworks.util.Date;
import brf.j2me.dynaworks.util.Time;

/**
 * A datebook entry.
 *
 */
public class DatebookRec extends PalmRec {

  /*************************************************************************
   * Some pre-fetched data
   ************************************************************************/
  private int noteStart;
  private int noteLength;
  private int descStart;
  private int descLength;
  private short[] exceptions;
  private int repeatPos;
  private int flags;

  /*************************************************************************
   * Constants for record access
   ************************************************************************/
  public static final int FLG_UNK1        =1;
  public static final int FLG_UNK2        =2;
  public static final int FLG_DESCRIPTION =4;
  public static final int FLG_EXCEPTIONS  =8;
  public static final int FLG_NOTE        =16;
  public static final int FLG_REPEAT      =32;
  public static final int FLG_ALARM       =64;
  public static final int FLG_CHANGED     =128;

  public static final int UNIT_MINUTES    =0;
  public static final int UNIT_HOURS      =1;
  public static final int UNIT_DAYS       =2;

  public static final int REPEAT_NONE             = 0;
  public static final int REPEAT_DAILY            = 1;
  public static final int REPEAT_WEEKLY           = 2;
  public static final int REPEAT_MONTHLY_BY_DAY   = 3;
  public static final int REPEAT_MONTHLY_BY_DATE  = 4;
  public static final int REPEAT_YEARLY           = 5;
 
  /*************************************************************************
   * Prepare fields for easy access
   ************************************************************************/
  protected void update(boolean write) {
    // Parses the variable part once on read, so the getters can index directly. Layout: start time
    // 0, end time 2, date 4, flag byte 6, then an optional alarm (2 bytes), an optional repeat
    // block (8 bytes plus exceptions), a description and a note, each zero terminated.
    int p;
    short sh;
    int size = content.length;
    
    if(!write) {
      // The byte is sign-extended, but only the low eight bits are ever tested, so FLG_CHANGED
      // still works.
      flags = content[6];
      p = 8;
      // The alarm occupies bytes 8 and 9, which are the advance and its unit.
      if((flags&FLG_ALARM)!=0) p+=2;
      if((flags&FLG_REPEAT)!=0) {
        repeatPos = p;
        p+=8;
        // The exception list is looked at only when FLG_REPEAT is set, because it sits behind the
        // repeat block.
        if ((flags&FLG_EXCEPTIONS)!=0) {
          // A count followed by that many two-byte dates.
          sh = shortValue(content,p);
          p+=2;
          exceptions = new short[sh];
          for(int i=0;i<sh;i++,p+=2) {
            exceptions[i]=shortValue(content, p); 
          }
        }
      }
      if ((flags&FLG_DESCRIPTION)!=0) {
        descStart = p;
        while(content[p++]!=0);
        // The length excludes the terminator. For example, start 10 with the terminator at 14
        // gives length 4.
        descLength = p-descStart-1;
      }
      if ((flags&FLG_NOTE)!=0) {
        noteStart = p;
        while(content[p++]!=0);
        // The note follows the description, so its start depends on the description having been
        // scanned first.
        noteLength = p-noteStart-1;
      }      
    }
  }


  /*************************************************************************
   * Get time of start
   ************************************************************************/
  public Time getStartTime() { 
    return new Time(shortValue(content,0)); 
  }
  

  /*************************************************************************
   * Get time of end 
   ************************************************************************/
  public Time getEndTime() {    
    return new Time(shortValue(content,2)); 
  }

  
  /*************************************************************************
   * Get date of the appointment
   ************************************************************************/
  public Date getDate() {
    return new Date(shortValue(content,4));
  }
  
  
  /*************************************************************************
   * Check whether entry is changed 
   ************************************************************************/
  public boolean isChanged() {
    return (flags & FLG_CHANGED)!=0;
  }

  
  /*************************************************************************
   * Check if an alarm is set for this entry
   ************************************************************************/
  public boolean isAlarm() {
    return (flags & FLG_ALARM)!=0;
  }


  /*************************************************************************
   * Check whether there is a repetition for this entry
   ************************************************************************/
  public boolean isRepeat() {
    return (flags & FLG_REPEAT)!=0;
  }


  /*************************************************************************
   * Check if there are exceptions for this entry
   ************************************************************************/
  public boolean hasExceptions() {
    return (flags & FLG_EXCEPTIONS)!=0;
  }


  /*************************************************************************
   * Check if there is a note for this date.
   ************************************************************************/
  public String getNote() {
    if((flags & FLG_NOTE) == 0) return "";
    return new String(content,noteStart,noteLength);
  }


  
  /*************************************************************************
   * Get the description of the entry
   ************************************************************************/
  public String getDescription() {
    if((flags & FLG_DESCRIPTION) == 0) return "";
    return new String(content,descStart,descLength);
  }


  
  /*************************************************************************
   * Get amount of time units for the advance of the alarm if any
   ************************************************************************/
  public int getAlarmAdvance() {
    if((flags & FLG_ALARM) == 0) return -1;
    // Signed byte, read together with the unit from getAlarmUnit (UNIT_ constants).
    return content[8];
  }

  
  /*************************************************************************
   * Get the time unit for the alarm advance if any
   ************************************************************************/
  public int getAlarmUnit() {
    if((flags & FLG_ALARM) == 0) return -1;
    return content[9];
  }

  
  /*************************************************************************
   * Get the date of the end of repetition. For no end date 'null' is returned.
   ************************************************************************/
  public Date getRepeatEnd() {
    if((flags & FLG_REPEAT) == 0) return null;
    // Bytes 2..3 of the repeat block. The value -1 means no end date.
    short sh = shortValue(content, repeatPos+2);
    if(sh == -1) return null;
    return new Date(sh);
  }


  /*************************************************************************
   * Get the frequency of a repetition.
   ************************************************************************/
  public int getRepeatFrequency() {
    if((flags & FLG_REPEAT) == 0) return 0;
    // Repeat block layout from repeatPos: type 0, end date 2..3, frequency 4, repeat-at 5, day
    // base 6.
    return content[repeatPos+4];
  }
  
  
  /*************************************************************************
   * Get nature of repetition.
   ************************************************************************/
  public int getRepeatAt() {
    if((flags & FLG_REPEAT) == 0) return 0;
    return content[repeatPos+5];
  }
  
  /*************************************************************************
   * Get day offset for some repetition entries.
   ************************************************************************/
  public int getRepeatDayBase() {
    if((flags & FLG_REPEAT) == 0) return 0;
    return content[repeatPos+6];
  }
  
  
  /*************************************************************************
   * Get the array of dates to be excluded from this repetitions. If there
   * are no exception 'null' is returned.
   ************************************************************************/
  public Date[] getExceptions() {
    // Returns null when FLG_EXCEPTIONS is clear. Otherwise it builds new Date objects on every
    // call.
    if((flags & FLG_EXCEPTIONS) == 0) return null;
    int size = exceptions.length;
    Date[] d = new Date[size];
    for(int i=0; i<size; i++)
    d[i]=new Date(exceptions[i]);
    return d;
  }
  

  /*************************************************************************
   * Return the repetition mode of this entry.
   ************************************************************************/
  public int getRepeatType() {
    if((flags & FLG_REPEAT) == 0) return 0;
    // The type is the first byte of the repeat block; compare it with the REPEAT_ constants.
    return content[repeatPos];
  }
  
}
