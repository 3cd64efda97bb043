package brf.j2me.dynaworks.db.palm;

/**
 * An address book entry.
 *
 */
public class AddressRec extends PalmRec {

  /*************************************************************************
   * Field Start Position and Length. Length excludes the trailing \0.
   ************************************************************************/
  private int[] fldStart;
  private int[] fldLength;
  private int numValues;
  private int fieldFlags;

  /*************************************************************************
   * Constants for record access
   ************************************************************************/
  public static final int FLD_SURNAME     =  1;
  public static final int FLD_NAME        =  2;
  public static final int FLD_COMPANY     =  4;
  public static final int FLD_TELCO1      =  8;
  public static final int FLD_TELCO2      = 16;
  public static final int FLD_TELCO3      = 32;
  public static final int FLD_TELCO4      = 64;
  public static final int FLD_TELCO5      =128;
  public static final int FLD_ADDR        =256;
  public static final int FLD_CITY        =512;
  public static final int FLD_STATE       =1024;
  public static final int FLD_POSTAL      =2048;
  public static final int FLD_COUNTRY     =4096;
  public static final int FLD_TITLE       =8192;
  public static final int FLD_DEF1        =16384;
  public static final int FLD_DEF2        =32768;
  public static final int FLD_DEF3        =65536;
  public static final int FLD_DEF4        =131072;
  public static final int FLD_NOTE        =262144;
  public static final int FLD_FAVORITE    =524288;  // Use only with 'getString'!!

  /*************************************************************************
   * Constants for TelcoMode data
   ************************************************************************/
  private int telcoMode;
  public static final int TC_OFFICE     = 0;
  public static final int TC_PRIVATE    = 1;
  public static final int TC_FAX        = 2;
  public static final int TC_OTHER      = 3;
  public static final int TC_EMAIL      = 4;
  public static final int TC_COMPANY    = 5;
  public static final int TC_PAGER      = 6;
  public static final int TC_CELLPHONE  = 7;

 
  /*************************************************************************
   * Prepare fields for easy access
   ************************************************************************/
  protected void update(boolean write) {
    // Only the read direction is handled; a write leaves the content as it is. Header: telco mode
    // word at offset 0, field-presence bits at offset 4, text fields from byte 9.
    if(!write) {
      telcoMode = intValue(content,0);
      fieldFlags = intValue(content,4);
      numValues = bitCount(fieldFlags,0);
      fldStart = new int[numValues];
      fldLength = new int[numValues];
      // p scans for terminators, and q marks where the current field began.
      int p = 9, q=9;
      
      int size = content.length;
      for(int i=0; i<numValues; i++) {
        while(p<size && content[p++]!=0);
        fldStart[i] = q;
        fldLength[i] = p-q-1;
        q=p;
      }
    }
  }

  
  /*************************************************************************
   * Return the field text of a given field. If 'FLD_FAVORITE' is used
   * as fld parameter the telco number of the favorite telco code is returned.
   ************************************************************************/
  public String getString(int fld) {
    if(fld==FLD_FAVORITE) {
      // The high nibble of byte 1 is the favorite telco code. The low five 4-bit groups of
      // telcoMode are searched for it, while fld steps from FLD_TELCO1 to FLD_TELCO5.
      int dat = content[1]>>4 & 0xf;
      int modes = telcoMode & 0xFFFFF;
      fld = FLD_TELCO1;
      int i;
      for(i=0; i<5 && (modes & 0xf)!= dat; modes>>=4, i++, fld<<=1);
      // With no match, fld ends past FLD_TELCO5, and an empty string is returned.
      if(fld>FLD_TELCO5) return "";      
    }
    if ((fieldFlags & fld)==0) return "";
    int i = bitCount(fieldFlags,fld);
    if(i<0 || i>numValues) return "";
    return new String(content,fldStart[i],fldLength[i]);
  }

  
  /*************************************************************************
   * Get the favorite telco index.
   ************************************************************************/
    public int getFavorite() {
      return content[1]>>4 & 0xf;
    }
    
    
  /*************************************************************************
   * Get the telco mode of the n-th extra field requested by the mask.
   ************************************************************************/
  public int getTelcoMode(int mask) {
    // Only FLD_TELCO1..FLD_TELCO5 (bits 0xF8) carry a mode. Any other mask gives -1.
    if ((mask&0xF8)==0) return -1;
    int i = bitCount(0xF8,mask);
    // Modes are 4-bit groups, lowest group first. For example, i=2 reads bits 8..11.
    return ((telcoMode & 0xFFFFF)>>(4*i))&0xF;
  }


}
