/*
 * Decodes a to-do record from its raw content bytes. update(false) must run first: it reads the
 * flags byte at offset 2 and finds the zero-terminated description from offset 3 and the note
 * right after it. The getters then slice content by those offsets. The first two bytes hold the
 * due date, where -1 means none.
 */
package brf.j2me.dynaworks.db.palm;

import brf.j2me.dynaworks.util.Date;

public class TodoRec
  extends PalmRec
{
  private int noteStart, noteLength;
  private int descStart, descLength;
  private byte flags;

  public void update(boolean write)
  {
    int length = content.length;

    if (!write) {
      flags = content[0x02];
      // description and note are consecutive zero-terminated strings
      for (descStart = 0x03, descLength = 0x00;
           content[descStart + descLength] != 0x00;
           descLength++);
      for (noteStart = descStart + descLength + 1, noteLength = 0;
           content[noteStart + noteLength] != 0x00;
           noteLength++);
    }
  }

  public Date getDueDate()
  {
    short date = shortValue(content, 0x00);

    if (date == -1) {
      return null;
    }
    else {
      return new Date(date);
    }
  }

  public String getDescription()
  {
    return new String(content, descStart, descLength);
  }

  public String getNote()
  {
    return new String(content, noteStart, noteLength);
  }

  public int getPriority()
  {
    // Low three bits of flags, so the value is 0 to 7.
    return (flags & 7);
  }

  public boolean isDone()
  {
    return ((flags & 128) != 0);
  }
}
