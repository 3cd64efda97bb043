/*
 * Base for record fields: a byte size plus hooks to pack into and unpack from a byte image, which
 * by default give no image.
 */
package brf.j2me.dynaworks.db;

public abstract class RecordField {
  
  protected int size = 0;

  public RecordField() {
  }
  
  public int getSize() { return size; }
  
  public int getExpectedSize(byte[] data, int pos) { return size; }
  
  public byte[] toImage() { return null; }
  
  public boolean fromImage(byte[] img) { return false; }
}
