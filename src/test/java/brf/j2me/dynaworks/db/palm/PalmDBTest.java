/*
 * Tests the Palm record kinds against real database files: each test writes an empty database of
 * one creator into a fresh temp folder, and store() adds raw record bytes, closes so they are
 * written to the file, reopens and reads record 0 back as the database's own record kind. Typed
 * getters are then checked against the bytes that were packed. The last two tests cover changes
 * kept across close and the error codes of failing calls.
 */
package brf.j2me.dynaworks.db.palm;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test works on Palm database files in its own folder: it writes an empty
 * database and fills it through the library.
 */
public class PalmDBTest {

  @TempDir
  File dir;

  @BeforeEach
  public void useFolder() {
    // Lookups read this property each time a database is searched for, so setting it before every
    // test points them at that test's empty folder.
    System.setProperty("dynaworks.dbdir", dir.getPath());
  }

  /** Writes a database of the creator with no records: the 78-byte header and two zero bytes. */
  private void emptyDatabase(String creator) throws Exception {
    byte[] pdb = new byte[80];
    // Type at offset 60 and creator at 64 are what the lookup compares; the record count at 76
    // stays zero.
    System.arraycopy(("DATA" + creator).getBytes("ISO-8859-1"), 0, pdb, 60, 8);
    Files.write(new File(dir, creator + ".pdb").toPath(), pdb);
  }

  /** Packs numbers as single bytes and strings as their bytes with a terminating zero. */
  private static byte[] bytes(Object... parts) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    for (Object part : parts) {
      if (part instanceof String) {
        out.write(((String)part).getBytes("ISO-8859-1"));
        out.write(0);
      }
      else {
        // write(int) keeps only the low eight bits, so values such as 0xC4 or 0xFF become one byte
        // each.
        out.write(((Integer)part).intValue());
      }
    }
    return out.toByteArray();
  }

  private static MemoRec memo(String text) throws Exception {
    MemoRec rec = new MemoRec();
    rec.setContent(bytes(text));
    return rec;
  }

  /** Adds the records, closes, opens again and reads the first one back as the database's kind. */
  private static PalmRec store(PalmDB db, byte[]... contents) {
    assertTrue(db.open());
    for (int i = 0; i < contents.length; i++) {
      PalmRec rec = new PalmRec();
      rec.setContent(contents[i]);
      // Indices are handed out in order from 0, as the database starts empty.
      assertEquals(i, db.addRecord(rec));
    }
    // Closing writes the records to the file and reopening reads them back, so the record checked
    // has been through the file.
    db.close();
    assertTrue(db.open());
    assertEquals(contents.length, db.numberOfRecords());
    PalmRec rec = db.newRecord();
    assertTrue(db.getRecord(0, rec));
    return rec;
  }

  @Test
  public void readsAnAddress() throws Exception {
    emptyDatabase("addr");
    // Phone 1 is Work (0), phone 2 Mobile (7), and the favorite is the Mobile phone.
    AddressRec rec = (AddressRec)store(new AddressDB(), bytes(0, 0x70, 0, 0x70, 0, 0, 0x0F, 0x1D, 0,
        "Doe", "ACME", "0711-1", "0171-2", "Hauptstr. 1", "Stuttgart", "BW", "70173"));
    assertEquals("Doe", rec.getString(AddressRec.FLD_SURNAME));
    // No first name string is packed, and the field reads as empty rather than null.
    assertEquals("", rec.getString(AddressRec.FLD_NAME));
    assertEquals("ACME", rec.getString(AddressRec.FLD_COMPANY));
    assertEquals("Hauptstr. 1", rec.getString(AddressRec.FLD_ADDR));
    assertEquals("Stuttgart", rec.getString(AddressRec.FLD_CITY));
    assertEquals("BW", rec.getString(AddressRec.FLD_STATE));
    assertEquals("70173", rec.getString(AddressRec.FLD_POSTAL));
    assertEquals(7, rec.getFavorite());
    // The favorite field yields the text of the phone chosen as favorite, here phone 2.
    assertEquals("0171-2", rec.getString(AddressRec.FLD_FAVORITE));
    assertEquals(AddressRec.TC_OFFICE, rec.getTelcoMode(AddressRec.FLD_TELCO1));
    assertEquals(AddressRec.TC_CELLPHONE, rec.getTelcoMode(AddressRec.FLD_TELCO2));
    // A field that is not a phone has no telco mode and gives -1.
    assertEquals(-1, rec.getTelcoMode(AddressRec.FLD_ADDR));
  }

  @Test
  public void readsAnAppointment() throws Exception {
    emptyDatabase("date");
    // 9:05 to 10:30 on 2002-03-05, alarm 10 minutes before, weekly with no end, one exception.
    DatebookRec rec = (DatebookRec)store(new DatebookDB(), bytes(9, 5, 10, 30, 0xC4, 0x65, 0x7C, 0,
        10, 0, 2, 0, 0xFF, 0xFF, 1, 2, 1, 0, 0, 1, 0xC4, 0x6C, "Meeting", "Room 1"));
    // 0xC4 0x65 is the date word that Date decodes to 2002-03-05.
    assertEquals("2002-03-05", rec.getDate().toString());
    assertEquals("9:05", rec.getStartTime().toString());
    assertEquals("10:30", rec.getEndTime().toString());
    assertTrue(rec.isAlarm());
    assertEquals(10, rec.getAlarmAdvance());
    assertEquals(DatebookRec.UNIT_MINUTES, rec.getAlarmUnit());
    assertTrue(rec.isRepeat());
    assertEquals(DatebookRec.REPEAT_WEEKLY, rec.getRepeatType());
    assertEquals(1, rec.getRepeatFrequency());
    assertEquals(2, rec.getRepeatAt());
    // Matches a weekly repeat with no end.
    assertNull(rec.getRepeatEnd());
    assertEquals(1, rec.getExceptions().length);
    // 0xC4 0x6C differs only in the day bits, 12, one week after the first date.
    assertEquals("2002-03-12", rec.getExceptions()[0].toString());
    assertEquals("Meeting", rec.getDescription());
    assertEquals("Room 1", rec.getNote());
  }

  @Test
  public void readsAnExpense() throws Exception {
    emptyDatabase("exps");
    // The empty strings still get their terminating zeros, so each field after them stays in
    // place.
    ExpenseRec rec = (ExpenseRec)store(new ExpenseDB(), bytes(0xC4, 0x65, ExpenseRec.CAT_HOTEL,
        ExpenseRec.PAY_VISA, ExpenseRec.CTRY_GERMANY, 0, "98.50", "Hotel Post", "Stuttgart", "", ""));
    assertEquals("2002-03-05", rec.getDate().toString());
    assertEquals(ExpenseRec.CAT_HOTEL, rec.getCategory());
    assertEquals(ExpenseRec.PAY_VISA, rec.getPayment());
    // Germany as the country gives the currency tag DEM.
    assertEquals("DEM", rec.getCurrencyTag());
    assertEquals("98.50", rec.getString(ExpenseRec.FLD_AMOUNT));
    assertEquals("Stuttgart", rec.getString(ExpenseRec.FLD_CITY));
    assertEquals("", rec.getString(ExpenseRec.FLD_PEOPLE));
  }

  @Test
  public void readsAMail() throws Exception {
    emptyDatabase("mail");
    // Flags: read, read confirmation requested, low priority.
    MailRec rec = (MailRec)store(new MailDB(), bytes(0xC4, 0x65, 12, 0, 0xA8, 0,
        "Hi", "ann@example.org", "bob@example.org", "", "", "", "", "Body text"));
    assertEquals("2002-03-05", rec.getSendDate().toString());
    assertEquals("Hi", rec.getString(MailRec.FLD_SUBJECT));
    assertEquals("ann@example.org", rec.getString(MailRec.FLD_SENDER));
    assertEquals("", rec.getString(MailRec.FLD_CARBONCOPY));
    assertEquals("Body text", rec.getString(MailRec.FLD_BODY));
    // The flag byte 0xA8 carries the priority and the read flags named in the comment above.
    assertEquals(MailRec.PRIO_LOW, rec.getPriority());
    assertTrue(rec.isRead());
    assertTrue(rec.isConfirmRead());
    assertFalse(rec.isConfirmDelivery());
    assertFalse(rec.isSignature());
  }

  @Test
  public void readsAMemo() throws Exception {
    emptyDatabase("memo");
    assertEquals("Call Ann", ((MemoRec)store(new MemoDB(), bytes("Call Ann"))).getMemo());
  }

  @Test
  public void readsTodosWithAndWithoutDueDate() throws Exception {
    emptyDatabase("todo");
    TodoDB db = new TodoDB();
    // The second record has the all-ones date word and no note, to test the missing due date and
    // an empty note.
    TodoRec rec = (TodoRec)store(db, bytes(0xC4, 0x65, 0x82, "Buy milk", "2 litres"),
        bytes(0xFF, 0xFF, 4, "Someday", ""));
    assertEquals("2002-03-05", rec.getDueDate().toString());
    // The status byte 0x82 gives priority 2 with done set, while 4 in the second record gives
    // priority 4, not done.
    assertEquals(2, rec.getPriority());
    assertTrue(rec.isDone());
    assertEquals("Buy milk", rec.getDescription());
    assertEquals("2 litres", rec.getNote());
    // The same record object is refilled, so nothing from record 0, such as its note, may remain.
    assertTrue(db.getRecord(1, rec));
    assertNull(rec.getDueDate());
    assertEquals(4, rec.getPriority());
    assertFalse(rec.isDone());
    assertEquals("", rec.getNote());
  }

  @Test
  public void keepsAddedChangedAndDeletedRecordsAfterClose() throws Exception {
    emptyDatabase("memo");
    MemoDB db = new MemoDB();
    store(db, bytes("one"), bytes("two"), bytes("three"));
    // Replaces two with TWO in place.
    assertTrue(db.putRecord(1, memo("TWO")));
    // Deleting index 0 shifts the rest down, leaving TWO and three at 0 and 1.
    assertTrue(db.deleteRecord(0));
    // With two records left the new one is appended at index 2.
    assertEquals(2, db.addRecord(memo("four")));
    db.close();
    assertFalse(db.isOpen());

    assertTrue(db.open());
    // Reopening reads the file written by close, so the order shows the change, delete and add
    // were all saved.
    assertEquals(3, db.numberOfRecords());
    MemoRec rec = new MemoRec();
    String[] expected = {"TWO", "three", "four"};
    for (int i = 0; i < expected.length; i++) {
      assertTrue(db.getRecord(i, rec));
      assertEquals(expected[i], rec.getMemo());
    }
    db.close();
  }

  @Test
  public void reportsAMissingDatabaseAndAnIndexOutOfRange() throws Exception {
    TodoDB missing = new TodoDB();
    assertFalse(missing.open());
    // A database that is not open reports -1 records, and the test expects error code 3.
    assertEquals(-1, missing.numberOfRecords());
    assertEquals(3, missing.getErrorCode());

    emptyDatabase("memo");
    MemoDB db = new MemoDB();
    assertTrue(db.open());
    assertEquals(0, db.getErrorCode());
    // The empty database has no index 0, so the read fails and sets a nonzero code.
    assertFalse(db.getRecord(0, new MemoRec()));
    assertNotEquals(0, db.getErrorCode());
    assertFalse(db.deleteRecord(-1));
    assertNotEquals(0, db.getErrorCode());
    db.close();
  }
}
