package brf.j2me.dynaworks.env;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

/**
 * Stand-in for the Palm device, which these machines lack: its storage is the
 * folder named by the system property <code>dynaworks.dbdir</code> (the working
 * directory when unset), and each of its databases is a Palm database file
 * (.pdb) in that folder, in the form a Palm backs its databases up.
 */
public class DeviceDatabase
  implements Database
{
  /** The database is not open. */
  public static final int ERR_NOT_OPEN = 1;
  /** There is no record at that index. */
  public static final int ERR_INDEX = 2;
  /** The file can't be read or written as a Palm database. */
  public static final int ERR_FILE = 3;

  private static final int HEADER = 78;
  private static final int DIRTY = 0x40000000;

  private File file;
  private byte[] header, appInfo, sortInfo;
  /** The records' bytes, and for each its attributes and unique id as one int. */
  private Vector records, entries;
  private int nextId;
  private boolean open = false, changed = false;
  private int error = 0;

  private DeviceDatabase(File file)
  {
    this.file = file;
  }

  /**
   * Returns the database whose header holds the given creator and type.
   *
   * @param creator the creator, e.g. "memo"
   * @param type the type, e.g. "DATA"
   * @return the database, or null if the folder holds none of that creator and type
   */
  public static DeviceDatabase find(String creator, String type)
  {
    File[] files = new File(System.getProperty("dynaworks.dbdir", ".")).listFiles();
    for (int i = 0; files != null && i < files.length; i++) {
      if (!files[i].getName().toLowerCase().endsWith(".pdb")) continue;
      try {
        byte[] data = Files.readAllBytes(files[i].toPath());
        if (data.length >= HEADER && type.equals(new String(data, 60, 4, "ISO-8859-1")) &&
            creator.equals(new String(data, 64, 4, "ISO-8859-1"))) {
          return new DeviceDatabase(files[i]);
        }
      }
      catch (IOException e) {
        // An unreadable file is not a database of the device.
      }
    }
    return null;
  }

  private boolean fail(int code)
  {
    error = code;
    return false;
  }

  private boolean check(int index)
  {
    if (!open) return fail(ERR_NOT_OPEN);
    if (index < 0 || index >= records.size()) return fail(ERR_INDEX);
    error = 0;
    return true;
  }

  public boolean open()
  {
    try {
      byte[] data = Files.readAllBytes(file.toPath());
      ByteBuffer buf = ByteBuffer.wrap(data);
      int count = buf.getShort(76) & 0xffff;
      records = new Vector();
      entries = new Vector();
      nextId = 1;
      // Each record runs from its offset to the next one's, the last to the end of the file.
      for (int i = 0, pos = HEADER; i < count; i++, pos += 8) {
        int end = (i + 1 < count ? buf.getInt(pos + 8) : data.length);
        records.addElement(Arrays.copyOfRange(data, buf.getInt(pos), end));
        int entry = buf.getInt(pos + 4);
        entries.addElement(new Integer(entry));
        nextId = Math.max(nextId, (entry & 0xffffff) + 1);
      }
      int appPos = buf.getInt(52), sortPos = buf.getInt(56);
      int firstRec = (count > 0 ? buf.getInt(HEADER) : data.length);
      int appEnd = (sortPos != 0 ? sortPos : firstRec);
      appInfo = (appPos != 0 ? Arrays.copyOfRange(data, appPos, appEnd) : new byte[0]);
      sortInfo = (sortPos != 0 ? Arrays.copyOfRange(data, sortPos, firstRec) : new byte[0]);
      header = Arrays.copyOf(data, HEADER);
    }
    catch (Exception e) {
      // Unreadable, or offsets that don't fit: not a Palm database.
      return fail(ERR_FILE);
    }
    open = true;
    changed = false;
    error = 0;
    return true;
  }

  public boolean isOpen()
  {
    return open;
  }

  /**
   * Closes the database and, when something changed, writes the file back
   * with its header, its app info and sort info blocks, and each record's
   * attributes and unique id.
   */
  public void close()
  {
    if (!open) {
      fail(ERR_NOT_OPEN);
      return;
    }
    open = false;
    error = 0;
    if (!changed) return;
    try {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      DataOutputStream out = new DataOutputStream(bytes);
      int count = records.size();
      int pos = HEADER + 8 * count + 2;
      out.write(header, 0, 52);
      out.writeInt(appInfo.length > 0 ? pos : 0);
      out.writeInt(sortInfo.length > 0 ? pos + appInfo.length : 0);
      out.write(header, 60, 16);
      out.writeShort(count);
      pos += appInfo.length + sortInfo.length;
      for (int i = 0; i < count; i++) {
        out.writeInt(pos);
        out.writeInt(((Integer)entries.elementAt(i)).intValue());
        pos += ((byte[])records.elementAt(i)).length;
      }
      out.writeShort(0);
      out.write(appInfo);
      out.write(sortInfo);
      for (int i = 0; i < count; i++) {
        out.write((byte[])records.elementAt(i));
      }
      Files.write(file.toPath(), bytes.toByteArray());
    }
    catch (IOException e) {
      fail(ERR_FILE);
    }
  }

  public int getErrorCode()
  {
    return error;
  }

  public int numberOfRecords()
  {
    if (!open) {
      fail(ERR_NOT_OPEN);
      return -1;
    }
    error = 0;
    return records.size();
  }

  /**
   * Appends a record, marked dirty with a new unique id, as the device does.
   */
  public int addRecord(Dataset record)
  {
    if (!open) {
      fail(ERR_NOT_OPEN);
      return -1;
    }
    records.addElement(record.getContent());
    entries.addElement(new Integer(DIRTY | nextId++));
    changed = true;
    error = 0;
    return records.size() - 1;
  }

  public boolean getRecord(int index, Dataset record)
  {
    return check(index) && record.setContent((byte[])records.elementAt(index));
  }

  public boolean putRecord(int index, Dataset record)
  {
    if (!check(index)) return false;
    records.setElementAt(record.getContent(), index);
    int entry = ((Integer)entries.elementAt(index)).intValue();
    entries.setElementAt(new Integer(DIRTY | entry), index);
    changed = true;
    return true;
  }

  public boolean deleteRecord(int index)
  {
    if (!check(index)) return false;
    records.removeElementAt(index);
    entries.removeElementAt(index);
    changed = true;
    return true;
  }
}
