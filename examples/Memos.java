import brf.j2me.dynaworks.db.palm.MemoDB;
import brf.j2me.dynaworks.db.palm.MemoRec;

/**
 * Adds each argument as a new memo to the Palm's memo book, then prints
 * every memo with its index.
 */
public class Memos
{
  public static void main(String[] args)
  {
    MemoDB db = new MemoDB();
    if (!db.open()) {
      System.out.println("MemoDB can't be opened, error code " + db.getErrorCode());
      System.exit(1);
    }
    for (int i = 0; i < args.length; i++) {
      MemoRec memo = new MemoRec();
      // A memo is its text followed by a terminating zero byte.
      memo.setContent((args[i] + "\0").getBytes());
      db.addRecord(memo);
    }
    for (int i = 0; i < db.numberOfRecords(); i++) {
      MemoRec memo = (MemoRec)db.newRecord();
      db.getRecord(i, memo);
      System.out.println(i + ": " + memo.getMemo());
    }
    db.close();
  }
}
