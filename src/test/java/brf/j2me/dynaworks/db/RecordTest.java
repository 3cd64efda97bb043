/*
 * Each test fills a record whose layout is a string, an int, a short and a two-byte field, then
 * checks its packed bytes and unpacks them into a second record of the same layout.
 */
package brf.j2me.dynaworks.db;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class RecordTest {

  private static Record newRecord() {
    Record rec = new Record();
    rec.addField("name", new StringField());
    rec.addField("age", new IntegerField());
    rec.addField("n", new ShortField());
    rec.addField("raw", new BytesField(2));
    return rec;
  }

  @Test
  public void packsReadsAndPacksAgainToTheSameBytes() {
    Record rec = newRecord();
    rec.setString("name", "Alice");
    rec.setInt("age", 30);
    rec.setShort("n", (short)-2);
    rec.setBytes("raw", new byte[] {9, 8});
    byte[] image = rec.getContent();
    // The image is big-endian: length word 7 counts its own two bytes plus the five chars of
    // Alice, then int 30, short -2 as 0xFFFE and the raw pair.
    assertArrayEquals(new byte[] {0, 7, 'A', 'l', 'i', 'c', 'e', 0, 0, 0, 30, -1, -2, 9, 8}, image);

    Record back = newRecord();
    back.setContent(image);
    assertEquals("Alice", back.getString("name"));
    assertEquals(30, back.getInt("age"));
    assertEquals(-2, back.getShort("n"));
    assertArrayEquals(new byte[] {9, 8}, back.getBytes("raw"));
    assertArrayEquals(image, back.getContent());
    assertEquals(15, back.size());
  }

  @Test
  public void readsBackEachCharAndShrinksWithAShorterString() {
    Record rec = newRecord();
    rec.setString("name", "M\u00fcller");
    Record back = newRecord();
    back.setContent(rec.getContent());
    assertEquals("M\u00fcller", back.getString("name"));

    // The other fields still hold zero, so the image is length word 4, the two chars and eight
    // zero bytes, 12 in all.
    back.setString("name", "Al");
    assertArrayEquals(new byte[] {0, 4, 'A', 'l', 0, 0, 0, 0, 0, 0, 0, 0}, back.getContent());
    assertEquals(12, back.size());
  }
}
