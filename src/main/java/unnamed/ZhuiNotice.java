/*
 * Holds one notice's fields; newContent starts as an empty string, not null.
 */
package unnamed;

public final class ZhuiNotice
{
  public String newContent = "";
  public long newLastId;
  public int zhuiType;
  public int zhuiId;
  public int scId;
  public int softId;
}
