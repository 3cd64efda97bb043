package brf.j2me.dynaworks.env;

/**
 * The <code>Environment</code> gives access to the databases of the device.
 */
public class Environment
{
  /**
   * Returns the device's database for a path of the form creator:type:name,
   * such as "memo:DATA:MemoDB".
   *
   * @param dbPath the full path and name of the database
   * @return the database of that creator and type, or null if the device has none
   */
  public static Database getDatabase(String dbPath)
  {
    int creatorEnd = dbPath.indexOf(':');
    int typeEnd = dbPath.indexOf(':', creatorEnd + 1);
    // The name is not compared: creator and type identify the database.
    return DeviceDatabase.find(dbPath.substring(0, creatorEnd),
                               dbPath.substring(creatorEnd + 1, typeEnd));
  }
}
