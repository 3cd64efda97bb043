package brf.j2me.dynaworks.db.palm;

import brf.j2me.dynaworks.db.Record;

/**
 * A <code>PalmRec</code> is a Record subclass to handle the reading of records
 * from Palm OS databases.
 */
public class PalmRec
  extends Record
{
  /**
   * Returns the number of bits in an integer bitfield that are set to true.
   * Only the bits below the marker bit are counted.
   *
   * @param bitfield the integer bitfield
   * @param marker the bit at which counting stops
   * @return the bit count
   */
  protected int bitCount(int bitfield, int marker)
  {
    int count, i, mask;

    // Counts bits below the single marker bit, e.g. bitCount(11, 8) counts bits 0 to 2 and gives
    // 2. If marker is not one of the 32 bits, the i < 32 limit stops after all bits.
    for (count = 0, mask = 1, i = 0; mask != marker && i < 32; i++, mask <<= 1) {
      if ((bitfield & mask) != 0) count++;
    }
    return count;
  }

  /**
   * Returns the integer value of the four bytes beginning at the specified
   * offset.
   *
   * @param bytes an array of bytes
   * @param offset the start offset
   * @return the integer value
   */
  protected int intValue(byte[] bytes, int offset)
  {
    // Big-endian; masking with 255 stops negative bytes from sign-extending. Bytes 00 00 01 02
    // give 258.
    return (((bytes[offset + 0] & 255) << 24) |
            ((bytes[offset + 1] & 255) << 16) |
            ((bytes[offset + 2] & 255) << 8) |
            (bytes[offset + 3] & 255));
  }

  /**
   * Returns the short value of the two bytes beginning at the specified
   * offset.
   *
   * @param bytes an array of bytes
   * @param offset the start offset
   * @return the short value
   */
  protected short shortValue(byte[] bytes, int offset)
  {
    // The cast keeps the sign, so bytes FF FF read as -1.
    return (short)(((bytes[offset + 0] & 255) << 8) |
                   (bytes[offset + 1] & 255));
  }
}
