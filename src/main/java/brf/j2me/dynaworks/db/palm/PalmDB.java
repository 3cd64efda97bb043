package brf.j2me.dynaworks.db.palm;

import brf.j2me.dynaworks.env.Database;
import brf.j2me.dynaworks.env.Dataset;
import brf.j2me.dynaworks.env.Environment;

/**
 * The PalmDB class is a wrapper class for the Database interface.
 */
public class PalmDB
  implements Database
{
  /**
   * Null when no database was found for the path; every method checks it and returns a failure
   * value instead of throwing.
   */
  private Database db = null;

  /**
   * Constructs an instance of the <code>PalmDB</code> class.
   *
   * @param dbPath the full path and name of the database
   */
  public PalmDB(String dbPath)
  {
    // If this yields null, the wrapper still constructs and all operations report failure.
    db = Environment.getDatabase(dbPath);
  }

  /**
   * Opens the database.
   *
   * @return true if the database could be opened; otherwise false
   */
  public boolean open()
  {
    if (db == null) {
      return false;
    }
    else {
      return db.open();
    }
  }

  /**
   * Return a value indicating whether the database is still open.
   *
   * @return true if the database is open, otherwise false
   */
  public boolean isOpen()
  {
    if (db == null) {
      return false;
    }
    else {
      return db.isOpen();
    }
  }

  /**
   * Closes the database.
   */
  public void close()
  {
    if (db != null) {
      db.close();
    }
  }

  /**
   * Returns the error code as set by the database handler.
   *
   * @return the error code; 3 if no database is available
   */
  public int getErrorCode()
  {
    if (db == null) {
      // 3 is reported only when no database is available; otherwise the handler's own code is
      // returned.
      return 3;
    }
    else {
      return db.getErrorCode();
    }
  }

  /**
   * Returns the number of records in the database.
   *
   * @return number of records in the database
   */
  public int numberOfRecords()
  {
    if (db == null) {
      // -1 tells a missing database apart from an empty one, which returns 0.
      return -1;
    }
    else {
      return db.numberOfRecords();
    }
  }

  /**
   * Creates a new record in the database.
   *
   * @param record the record
   * @return the index number of new record
   */
  public int addRecord(Dataset record)
  {
    if (db == null) {
      // -1 is never a valid index, so callers must check it before using the result.
      return -1;
    }
    else {
      return db.addRecord(record);
    }
  }

  /**
   * Reads data from database into a record.
   *
   * @param index the required record index
   * @param record the buffer object to receive data
   * @return true if the operation was successful, otherwise false
   */
  public boolean getRecord(int index, Dataset record)
  {
    if (db == null) {
      return false;
    }
    else {
      return db.getRecord(index, record);
    }
  }

  /**
   * Writes data to a record.
   *
   * @param index the required record index
   * @param record the buffer object containing new data
   * @return true if the operation was successful, otherwise false
   */
  public boolean putRecord(int index, Dataset record)
  {
    if (db == null) {
      return false;
    }
    else {
      return db.putRecord(index, record);
    }
  }

  /**
   * Deletes a record from the database.
   *
   * @param index the index number of the required record
   * @return true if the operation was successful, otherwise false
   */
  public boolean deleteRecord(int index)
  {
    if (db == null) {
      return false;
    }
    else {
      return db.deleteRecord(index);
    }
  }

  /**
   * Returns a new instance of a subclassed Record.
   *
   * @return a record
   */
  protected PalmRec newRecord()
  {
    return null;
  }
}
