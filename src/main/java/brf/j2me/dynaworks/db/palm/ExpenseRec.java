/*
 * Reads an expense entry from the raw content bytes of a PalmRec. update(false) walks the five
 * zero-terminated strings that begin at offset 6 and stores each one's start and length, which
 * getString then uses to cut a String out of content; update(true) does nothing. Date, category,
 * payment and currency code are read straight from fixed offsets 0 to 4 whenever they are asked
 * for. getString therefore relies on update(false) having run on the current content.
 */
package brf.j2me.dynaworks.db.palm;

import brf.j2me.dynaworks.util.Date;

/**
 * An expense book entry.
 *
 */
public class ExpenseRec extends PalmRec {

  /*************************************************************************
   * Prefetched values.
   ************************************************************************/
  private byte flags;
  /**
   * Start offset in content of each of the five strings, indexed by the FLD_ constants.
   */
  private int[] strStart = new int[5];
  /**
   * Length of each string, without its terminating zero byte.
   */
  private int[] strLength = new int[5];

  /*************************************************************************
   * Constants for record access
   ************************************************************************/
  public static final int CAT_AIR           =0;
  /**
   * Category codes, compared with the byte that getCategory returns.
   */
  public static final int CAT_BREAKFAST     =1;
  public static final int CAT_BUS           =2;
  public static final int CAT_COMPANYMEAL   =3;
  public static final int CAT_CARRENTAL     =4;
  public static final int CAT_DINNER        =5;
  public static final int CAT_ENTERTAINMENT =6;
  public static final int CAT_FAX           =7;
  public static final int CAT_GASOLINE      =8;
  public static final int CAT_GIFTS         =9;
  public static final int CAT_HOTEL         =10;
  public static final int CAT_SPECIAL       =11;
  public static final int CAT_CLEANING      =12;
  public static final int CAT_BEVERAGES     =13;
  public static final int CAT_GUESTHOUSE    =14;
  public static final int CAT_LUNCH         =15;
  public static final int CAT_MILAGE        =16;
  public static final int CAT_OTHER         =17;
  public static final int CAT_PARKING       =18;
  public static final int CAT_PORTO         =19;
  public static final int CAT_SNACK         =20;
  public static final int CAT_TRAIN         =21;
  public static final int CAT_OFFICE        =22;
  public static final int CAT_TAXI          =23;
  public static final int CAT_TELEPHONE     =24;
  public static final int CAT_TIP           =25;
  public static final int CAT_FEES          =26;
  

  /**
   * Payment codes, compared with the byte at offset 3 that getPayment returns.
   */
  public static final int PAY_AMEX          =0;
  public static final int PAY_CASH          =1;
  public static final int PAY_CHEQUE        =2;
  public static final int PAY_CREDITCARD    =3;
  public static final int PAY_MASTERCARD    =4;
  public static final int PAY_ADVANCE       =5;
  public static final int PAY_VISA          =6;
  public static final int PAY_NONE          =7;

  /**
   * Indexes into strStart and strLength for getString, in the order the strings follow one another
   * in content.
   */
  public static final int FLD_AMOUNT        =0;
  public static final int FLD_SELLER        =1;
  public static final int FLD_CITY          =2;
  public static final int FLD_PEOPLE        =3;
  public static final int FLD_NOTE          =4;
 
  /**
   * Country codes; each one is also the index of its tag in currencies, looked up by
   * getCurrencyTag through the byte at offset 4.
   */
  public static final int CTRY_AUSTRALIA    =0; 
  public static final int CTRY_AUSTRIA      =1; 
  public static final int CTRY_BELGIUM      =2;   
  public static final int CTRY_BRASIL       =3;
  public static final int CTRY_CANADA       =4;
  public static final int CTRY_DENMARK      =5;   
  public static final int CTRY_FINLAND      =6;
  public static final int CTRY_FRANCE       =7;
  public static final int CTRY_GERMANY      =8;   
  public static final int CTRY_HONGKONG     =9;
  public static final int CTRY_ISLAND       =10;
  public static final int CTRY_IRLAND       =11;
  public static final int CTRY_ITALY        =12;  
  public static final int CTRY_JAPAN        =13;
  public static final int CTRY_LUXEMBURG    =14;
  public static final int CTRY_MEXICO       =15;  
  public static final int CTRY_NETHERLANDS  =16; 
  public static final int CTRY_NEWZEALAND   =17;
  public static final int CTRY_NORWAY       =18;
  public static final int CTRY_SPAIN        =19;  
  public static final int CTRY_SWEDEN       =20;
  public static final int CTRY_SWITZERLAND  =21;
  public static final int CTRY_UK           =22;  
  public static final int CTRY_USA          =23;

  /**
   * Holds 24 tags, one for each country code from 0 to 23, in the same order as the CTRY_
   * constants.
   */
  private static String[] currencies = {
    "AU$","S","BF","R$","$CN","DKK","Mk","FRF","DEM","HK$","ISK","IRP",
    "L.","Yen","Flux","MXP","NLG","$NZ","NOK","Pts","SEK","CHF","GBP","$US"
  };


  
  /*************************************************************************
   * Prepare fields for easy access
   ************************************************************************/
  public void update(boolean write) {
    // Only reading does any work; nothing is packed, since every getter reads content directly.
    if(!write) {
      // The strings start right after the fixed bytes, which hold the date at 0 and 1, the
      // category at 2, the payment at 3 and the currency at 4.
      int p = 6;
      // The strings lie back to back, so each scan starts where the previous one stopped.
      for(int i=0; i<5; i++) {
        // Steps past the terminating zero, so p ends on the first byte of the next string.
        strStart[i] = p;
        while(content[p++]!=0);
        // Example: a string "12" at offset 6 leaves p at 9 after the zero at 8, giving a length of
        // 9-6-1 = 2; an empty string gives 0.
        strLength[i]=p-strStart[i]-1;
      }
    }
  }


  /*************************************************************************
   * Get date.
   ************************************************************************/
  public Date getDate() {
    // The two bytes at offset 0 are read by shortValue and handed to Date unchanged.
    return new Date(shortValue(content,0));
  }
  
  /*************************************************************************
   * Get Category 
   ************************************************************************/
  public int getCategory() {    
    // Returned as a signed byte and meant to be compared with the CAT_ constants.
    return content[2];
  }

  /*************************************************************************
   * Returns the numerical currency code.
   ************************************************************************/
  public int getCurrencyCode() {
    // The same byte that getCurrencyTag uses as an index, matching the CTRY_ constants.
    return content[4];
  }

  
  /*************************************************************************
   * Get the currency Tag 
   ************************************************************************/
  public String getCurrencyTag() {
    // The currency byte indexes currencies directly, so it must lie between 0 and 23.
    return currencies[content[4]];
  }

  
  /*************************************************************************
   * Return a string for the index of a given string position.
   ************************************************************************/
  public String getString(int index)
  {
    // An index outside FLD_AMOUNT to FLD_NOTE gives an empty string rather than an exception.
    if(index<FLD_AMOUNT || index > FLD_NOTE) return "";
    int l= strLength[index];
    if(l==-1) return "";
    // Builds the String from the string's bytes with the platform default charset, leaving out the
    // terminating zero.
    return new String(content, strStart[index], l);
  }


  /*************************************************************************
   * Get the payment method.
   ************************************************************************/
  public int getPayment()
  { return content[3]; }

  
}
