package brf.j2me.dynaworks.db.palm;

/**
 * A memo book entry.
 *
 */
public class MemoRec extends PalmRec {

  /*************************************************************************
   * Return the memo text
   ************************************************************************/
  public String getMemo()
  {
    int size = content.length;
    // The last byte is left out as the terminator, so the content must hold at least one byte.
    return new String(content, 0, size-1);
  }
  
}
