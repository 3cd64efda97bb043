package brf.j2me.dynaworks.db.palm;

/**
 * Expense Book access class.
 *
 */
public final class ExpenseDB extends PalmDB {

  /*************************************************************************
   * Constructor for ExpenseDB
   ************************************************************************/
  public ExpenseDB() {
    // Database identifier handed to PalmDB. It is not interpreted in this class.
    super("exps:DATA:ExpenseDB");
  }

  
  /*************************************************************************
   * Return an entry of the expense book. An ExpenseRec object is returned.
   ************************************************************************/
  public PalmRec newRecord() {
    // Every record of this database is parsed as an ExpenseRec.
    return new ExpenseRec();
  }
}
