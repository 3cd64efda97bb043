/*
 * Holds a fixed-length byte array as a record field whose packed image is the bytes themselves,
 * copied on the way in and out.
 */
package brf.j2me.dynaworks.db;

public class BytesField extends RecordField {

  private byte[] content = null;
  

  public BytesField(int size) {
    this.size = size;
    content = new byte[this.size];
  }

  public byte[] getValue() {
    int size = content.length;
    byte[] value = new byte[size];
    System.arraycopy(content, 0, value, 0, size);
    return value;
  }

  public void setValue(byte[] data) {
    int size = content.length;
    // A value of another length is dropped silently, so the field's size and image length never
    // change.
    if(size != data.length)
      return;
    System.arraycopy(data, 0, content, 0, size);
  }

  public byte[] toImage() {
    return getValue();
  }

  public boolean fromImage(byte[] data) {
    setValue(data);
    return true;
  }
}
