package brf.j2me.dynaworks.db;

public class StringField extends RecordField {
  
  private String content = null;
 
  
  public StringField() {
    content = "";
    size = 2;
  }
  
  /**
   * The two-byte prefix is the whole image length including itself. For example, "ab" is stored as
   * 00 04 'a' 'b'.
   */
  public int getExpectedSize(byte[] data, int pos) {
    return (data[pos]&0xff)*256 + (data[pos+1]&0xff);
  }

  public String getValue() {
    return content;
  }

  public void setValue(String val) {
    content = val;
    size = content.length() + 2;
  }

  public byte[] toImage() {
    byte[] img = new byte[size];
    
    img[0] = (byte)((size>>8) & 0xff);
    img[1] = (byte)(size & 0xff);
    
    for(int i = 0; i < size-2; i++) {
      // Only the low eight bits of each char are kept.
      img[i+2] = (byte)(content.charAt(i) & 0xff);
    }
    return img;
  }

  public boolean fromImage(byte[] img) {
    // The length is kept in the field's size, so that the field packs back to the same image.
    size = (img[0]&0xff)*256+(img[1]&0xff);
    
    // Each byte becomes one char, as toImage keeps the low eight bits of each char.
    char[] chars = new char[size-2];
    for(int i = 0; i < size-2; i++) {
      chars[i] = (char)(img[i+2] & 0xff);
    }
    content = new String(chars);
    return true;
  }  
}
