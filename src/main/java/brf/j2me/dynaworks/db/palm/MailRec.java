package brf.j2me.dynaworks.db.palm;

import brf.j2me.dynaworks.util.Date;

/**
 * A mail entry.
 *
 */
public class MailRec extends PalmRec {

  /*************************************************************************
   * Prefetched values.
   ************************************************************************/
  private int[] strStart = new int[8];
  /**
   * Eight zero-terminated strings. Indexes 5 and 6 have no FLD_ name but are still scanned, so
   * FLD_BODY lands at 7.
   */
  private int[] strLength = new int[8];
  private int flags;

  /*************************************************************************
   * Constants for record access
   ************************************************************************/
  public static final int FLD_SUBJECT       =0;
  public static final int FLD_SENDER        =1;
  public static final int FLD_RECEIPIENT    =2;
  public static final int FLD_CARBONCOPY    =3;
  public static final int FLD_BLINDCARBON   =4;
  public static final int FLD_BODY          =7;
  

  public static final int PRIO_HIGH         =0;
  public static final int PRIO_NORMAL       =1;
  public static final int PRIO_LOW          =2;
  

  
  /*************************************************************************
   * Prepare fields for easy access
   ************************************************************************/
  public void update(boolean write) {
    // Header: send date at 0, flag byte at 4. The strings start at offset 6, and each one needs
    // its terminator.
    if(!write) {
      flags = content[4];
      int p = 6;
      for(int i=0; i<8; i++) {
        strStart[i] = p;
        while(content[p++]!=0);
        strLength[i]=p-strStart[i]-1;
      }
    }
  }


  /*************************************************************************
   * Get send date.
   ************************************************************************/
  public Date getSendDate() {
    return new Date(shortValue(content,0));
  }
  
  /*************************************************************************
   * Get Priority
   ************************************************************************/
  public int getPriority() {    
    // Priority is bits 2..3 of the flag byte, compared with the PRIO_ values.
    return (flags>>2)&3;
  }

  /*************************************************************************
   * Return a string for the given string index.
   ************************************************************************/
  public String getString(int index)
  {
    if(index<0 || index > 7) return "";
    int l= strLength[index];
    // A zero length gives an empty string.
    if(l==0) return "";
    return new String(content, strStart[index], l);
  }

  
  /*************************************************************************
   * Return 'true' if this mail is requested to have a delivery confirmation
   ************************************************************************/
  public boolean isConfirmDelivery() {
    return (flags&0x10)!=0;
  }


  /*************************************************************************
   * Return 'true' if this mail is requested to have a 'read' confirmation
   ************************************************************************/
  public boolean isConfirmRead() {
    return (flags&0x20)!=0;
  }


  /*************************************************************************
   * Return 'true' if this mail has a signature attached
   ************************************************************************/
  public boolean isSignature() {
    return (flags&0x40)!=0;
  }


  /*************************************************************************
   * Return 'true' if this mail is tagged to be already read.
   ************************************************************************/
  public boolean isRead() {
    return (flags&0x80)!=0;
  }  
  
}
