package brf.j2me.dynaworks.db.palm;

/**
 * Todo database class.
 */
public final class TodoDB
  extends PalmDB
{
  /**
   * Constructs an instance of the <code>TodoDB</code> class.
   */
  public TodoDB()
  {
    super("todo:DATA:TodoDB");
  }

  public PalmRec newRecord()
  {
    return new TodoRec();
  }
}
