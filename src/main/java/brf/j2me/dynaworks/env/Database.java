package brf.j2me.dynaworks.env;

/**
 * A <code>Database</code> holds the records of one database of the device.
 */
public interface Database
{
  /**
   * Opens the database.
   *
   * @return true if the database could be opened; otherwise false
   */
  public boolean open();

  /**
   * Return a value indicating whether the database is still open.
   *
   * @return true if the database is open, otherwise false
   */
  public boolean isOpen();

  /**
   * Closes the database.
   */
  public void close();

  /**
   * Returns the error code of the last operation.
   *
   * @return the error code; 0 if the last operation was successful
   */
  public int getErrorCode();

  /**
   * Returns the number of records in the database.
   *
   * @return number of records in the database
   */
  public int numberOfRecords();

  /**
   * Creates a new record in the database.
   *
   * @param record the record
   * @return the index number of new record
   */
  public int addRecord(Dataset record);

  /**
   * Reads data from database into a record.
   *
   * @param index the required record index
   * @param record the buffer object to receive data
   * @return true if the operation was successful, otherwise false
   */
  public boolean getRecord(int index, Dataset record);

  /**
   * Writes data to a record.
   *
   * @param index the required record index
   * @param record the buffer object containing new data
   * @return true if the operation was successful, otherwise false
   */
  public boolean putRecord(int index, Dataset record);

  /**
   * Deletes a record from the database.
   *
   * @param index the index number of the required record
   * @return true if the operation was successful, otherwise false
   */
  public boolean deleteRecord(int index);
}
