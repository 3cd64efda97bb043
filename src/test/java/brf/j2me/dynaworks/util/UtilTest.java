/*
 * Checks the utility types: Time and Date decoding Palm words and printing, Rectangle keeping its
 * values, and Math taking min, max and abs.
 */
package brf.j2me.dynaworks.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class UtilTest {

  @Test
  public void timeReadsThePalmWordAndPrintsMinutesWithTwoDigits() {
    Time time = new Time((short)0x0E1E);
    assertEquals(14, time.getHour());
    assertEquals(30, time.getMinutes());
    assertEquals("9:05", new Time(9, 5).toString());
    assertEquals("<none>", new Time((short)-1).toString());
  }

  @Test
  public void dateReadsYearFrom1904MonthAndDay() {
    Date date = new Date((short)0xC465);
    assertEquals(2002, date.getYear());
    assertEquals(3, date.getMonth());
    assertEquals(5, date.getDay());
    assertEquals("2002-03-05", date.toString());
    // 0xFD9F gives bits 126 plus 1904 for 2030, month 12 and day 31.
    assertEquals("2030-12-31", new Date((short)0xFD9F).toString());
  }

  @Test
  public void rectangleKeepsAnInclusiveCorner() {
    Rectangle rect = new Rectangle(5, 7, 10, 0);
    assertEquals(5, rect.getX());
    assertEquals(7, rect.getY());
    assertEquals(10, rect.getWidth());
    assertEquals(0, rect.getHeight());
  }

  @Test
  public void mathTakesMinMaxAndAbs() {
    assertEquals(-3, Math.min(-3, 2));
    assertEquals(2, Math.max(-3, 2));
    assertEquals(3, Math.abs(-3));
    assertEquals(3, Math.abs(3));
  }
}
