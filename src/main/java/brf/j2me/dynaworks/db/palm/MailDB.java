package brf.j2me.dynaworks.db.palm;

/**
 * Mail access class.
 *
 */
public final class MailDB extends PalmDB {

  /*************************************************************************
   * Constructor for MailDB
   ************************************************************************/
  public MailDB() {
    // Database identifier handed to PalmDB. It is not interpreted in this class.
    super("mail:DATA:MailDB");
  }

  
  /*************************************************************************
   * Return an entry of the mail database. A MailRec object is returned.
   ************************************************************************/
  public PalmRec newRecord() {
    // Every record of this database is parsed as a MailRec.
    return new MailRec();
  }
}
