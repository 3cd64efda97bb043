/*
 * Keeps a record as a byte buffer plus named fields packed into it in the order they were added.
 * update(true) sizes the buffer and writes each field's image at consecutive offsets;
 * update(false) reads each field back, and the field says how many bytes it takes. size and
 * getContent pack first and setContent unpacks after copying, so the buffer matches the fields at
 * those calls.
 */
package brf.j2me.dynaworks.db;

import brf.j2me.dynaworks.env.Dataset;

import java.util.Hashtable;
import java.util.Vector;

public class Record implements Dataset {
  
  protected byte[] content;
  protected Hashtable fields = null;
  protected Vector sequence;
  
  
  public Record() {
    fields = new Hashtable();
    sequence = new Vector();
    content = null;
  }
  
  public int size() {
    update(true);
    if(content == null) return 0;
    else return content.length;    
  }
  
  public final byte[] getContent() {
    update(true);
    if(content == null) return null;
    int size = content.length;
    byte[] cont = new byte[size];    
    System.arraycopy(content, 0, cont, 0, size);
    return cont;
  }
  
  public boolean setContent(byte[] cont) {
    int size = cont.length;
    content = new byte[size];
    System.arraycopy(cont, 0, content, 0, size);    
    update(false);
    return true;
  }
  
  private final int writeField(int pos, RecordField field) {
    byte[] img = field.toImage();
    int size = field.getSize();
    // Copies getSize bytes, so the image must hold at least that many; the returned offset is
    // where the next field starts.
    System.arraycopy(img, 0, content, pos, size);
    return pos + size;
  }

  private final int readField(int pos, RecordField field) {
    // The field reports its length from the bytes at pos, which lets a length-prefixed field such
    // as StringField span a variable number of bytes.
    int size = field.getExpectedSize(content, pos);
    byte[] img = new byte[size];
    System.arraycopy(content, pos, img, 0, size);
    field.fromImage(img);
    return pos + size;
  }

  protected void update(boolean write) {
    int pos;
    int size;
    RecordField field;
    String key;

    pos = 0;
    if(write) {
      size = 0;
      // Sums the fields' sizes in sequence order; a key with no field is skipped here and again
      // when packing.
      for(int i = 0; i < sequence.size(); i++) {
        key = (String)sequence.elementAt(i);
        if((field = (RecordField)fields.get(key)) != null)
          size += field.getSize();
      }
      // The buffer takes the fields' total size. A record without fields keeps its content, as a
      // PalmRec that reads its bytes directly does.
      if(content == null || size != content.length && sequence.size() > 0) {
        content = new byte[size];
      }
    }
    for(int i = 0; i < sequence.size(); i++) {
      key = (String)sequence.elementAt(i);
      field = (RecordField)fields.get(key);
      if(field == null) continue;
      if(write) {
        pos = writeField(pos, field);
      }
      else {
        pos = readField(pos, field);
      }
    }
  }

  /**
   * A key added twice sits twice in the sequence and is packed twice, while the table keeps only
   * the newer field and false is returned.
   */
  public boolean addField(String key, RecordField field) {
    sequence.addElement(key);
    return (fields.put(key, field) == null);
  }

  public byte[] getBytes(String key) {
    // A key holding a field of another type throws ClassCastException; an unknown key gives null.
    BytesField field = (BytesField) fields.get(key);
    return field == null ? null : field.getValue();
  }

  public void setBytes(String key, byte[] value) {
    BytesField field = (BytesField) fields.get(key);
    if(field != null)
      field.setValue(value);
  }

  public String getString(String key) {
    StringField field = (StringField) fields.get(key);
    return field == null ? null : field.getValue();
  }

  public void setString(String key, String value) {
    StringField field = (StringField) fields.get(key);
    if(field != null)
      field.setValue(value);
  }

  public int getInt(String key) {
    IntegerField field = (IntegerField) fields.get(key);
    return field == null ? 0 : field.getValue();
  }

  public void setInt(String key, int value) {
    IntegerField field = (IntegerField) fields.get(key);
    if(field != null)
      field.setValue(value);
  }

  public short getShort(String key) {
    ShortField field = (ShortField) fields.get(key);
    return field == null ? (short)0 : field.getValue();
  }

  public void setShort(String key, short value) {
    ShortField field = (ShortField) fields.get(key);
    if(field != null)
      field.setValue(value);
  }

  public RecordField getField(String key) {
    return (RecordField) fields.get(key);
  }

  /**
   * Unlike addField, the key is not put into the sequence, so a field under a new key is never
   * packed; under a known key it replaces the packed field.
   */
  public void setField(String key, RecordField field) {
    fields.put(key, field);
  }
}
