/*
 * Holds one int as a record field packed into four bytes, most significant byte first, and rebuilt
 * from those bytes by fromImage.
 */
package brf.j2me.dynaworks.db;

public class IntegerField extends RecordField {
  private Integer content = null;
 
  
  public IntegerField() {
    content = new Integer(0);
    size = 4;
  }
  
  public int getValue() {
    return content.intValue();
  }

  public void setValue(int val) {
    content = new Integer(val);
  }

  public byte[] toImage() {
    byte[] img = new byte[size];
    int val = content.intValue();
    
    img[0] = (byte)((val>>24) & 0xff);    
    img[1] = (byte)((val>>16) & 0xff);
    img[2] = (byte)((val>>8) & 0xff);
    img[3] = (byte)(val & 0xff);
    return img;
  }

  public boolean fromImage(byte[] img) {
    int val;
    
    // Each byte is read as 0..255 and shifted in by multiplying by 256; for bytes FF FF FF FE the
    // last multiplication overflows int and the result is -2, the value toImage wrote.
    val = img[0]<0?256+img[0]:img[0];
    val = 256*val + (img[1]<0?256+img[1]:img[1]);
    val = 256*val + (img[2]<0?256+img[2]:img[2]);
    val = 256*val + (img[3]<0?256+img[3]:img[3]);

    content = new Integer(val);
      
    return true;
  }
}
