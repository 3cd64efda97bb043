package brf.j2me.dynaworks.db.palm;

/**
 * Datebook access class.
 *
 */
public final class DatebookDB extends PalmDB {

  /*************************************************************************
   * Constructor for DatebookDB
   ************************************************************************/
  public DatebookDB() {
    // Database identifier handed to PalmDB. It is not interpreted in this class.
    super("date:DATA:DatebkDB");
  }

  
  /*************************************************************************
   * Return an entry of the datebook. An DatebookRec object is returned.
   ************************************************************************/
  public PalmRec newRecord() {
    // Every record of this database is parsed as a DatebookRec.
    return new DatebookRec();
  }
}
