package brf.j2me.dynaworks.env;

/**
 * A <code>Dataset</code> is the content of one record, as a database
 * stores it.
 */
public interface Dataset
{
  /**
   * Returns the length of the content in bytes.
   *
   * @return the length of the content
   */
  public int size();

  /**
   * Returns the content as stored in a database.
   *
   * @return the bytes of the content
   */
  public byte[] getContent();

  /**
   * Sets the content from the bytes read from a database.
   *
   * @param cont the bytes of the content
   * @return true if the content could be taken, otherwise false
   */
  public boolean setContent(byte[] cont);
}
