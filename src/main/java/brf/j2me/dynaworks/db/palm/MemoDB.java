package brf.j2me.dynaworks.db.palm;

/**
 * Memo Book access class.
 *
 */
public final class MemoDB extends PalmDB {

  /*************************************************************************
   * Constructor for MemoDB
   ************************************************************************/
  public MemoDB() {
    // Database identifier handed to PalmDB. It is not interpreted in this class.
    super("memo:DATA:MemoDB");
  }

  
  /*************************************************************************
   * Return an entry of the memo book. An MemoRec object is returned.
   ************************************************************************/
  public PalmRec newRecord() {
    // Every record of this database is parsed as a MemoRec.
    return new MemoRec();
  }
}
