/*
 * Holds one short as a two-byte record field, high byte first, and rebuilds it from those two
 * bytes.
 */
package brf.j2me.dynaworks.db;

public class ShortField extends RecordField {
  private Short content = null;
 
  
  public ShortField() {
    content = new Short((short)0);
    size = 2;
  }
  
  public short getValue() {
    return content.shortValue();
  }

  public void setValue(short val) {
    content = new Short(val);
  }

  public byte[] toImage() {
    byte[] img = new byte[size];
    short val = content.shortValue();
    
    img[0] = (byte)((val>>8) & 0xff);
    img[1] = (byte)(val & 0xff);
    return img;
  }

  public boolean fromImage(byte[] img) {
    int val;
    
    // Each byte is read as 0..255; bytes FF FE give 65534, and the cast to short turns that into
    // -2, the value toImage wrote.
    val = img[0]<0?256+img[0]:img[0];
    val = 256*val + (img[1]<0?256+img[1]:img[1]);

    content = new Short((short)val);
      
    return true;
  }
}
