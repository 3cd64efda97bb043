package brf.j2me.dynaworks.db.palm;

/**
 * Address Book access class.
 *
 */
public final class AddressDB extends PalmDB {

  /*************************************************************************
   * Constructor for AddressDB
   ************************************************************************/
  public AddressDB() {
    // Database identifier handed to PalmDB. It is not interpreted in this class.
    super("addr:DATA:AddressDB");
  }

  
  /*************************************************************************
   * Return an entry of the address book. An AddressRec object is returned.
   ************************************************************************/
  public PalmRec newRecord() {
    // Every record of this database is parsed as an AddressRec.
    return new AddressRec();
  }
}
