/*
 * Parses one module's settings from JSON, giving zero, false or the empty string for any missing
 * key. entries never comes out null, because ModuleEntry.listFrom returns an empty list for a
 * missing array.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One module of a module page: its kind (0 banner, 1 grid, 2 list, 3 gallery, 4 search), look and entries.
 */
public class ModuleConfig implements Serializable
{
  public int type;
  public int style;
  public int columns;
  public int imageRatio;
  public boolean hideTitle;
  public String title = "";
  public String searchUrl = "";
  public ArrayList<ModuleEntry> entries;
  public ModuleEntry more;

  public ModuleConfig(JSONObject json)
  {
    type = json.optInt("type", 0);
    style = json.optInt("style", 0);
    columns = json.optInt("columns", 0);
    imageRatio = json.optInt("imageRatio", 0);
    hideTitle = json.optBoolean("hideTitle", false);
    title = json.optString("title", "");
    searchUrl = json.optString("searchUrl", "");
    entries = ModuleEntry.listFrom(json.optJSONArray("entries"));
    // more stays null unless the JSON has a more object.
    JSONObject m = json.optJSONObject("more");
    if (m != null)
      more = new ModuleEntry(m);
  }

  public static ArrayList<ModuleConfig> listFrom(JSONArray array)
  {
    ArrayList<ModuleConfig> list = new ArrayList<ModuleConfig>();
    // A missing array gives an empty list, and elements that are not objects are skipped; for
    // example, [{...}, 3, null] yields one config.
    if (array == null)
      return list;
    for (int i = 0; i < array.length(); i++)
    {
      JSONObject o = array.optJSONObject(i);
      if (o != null)
        list.add(new ModuleConfig(o));
    }
    return list;
  }
}
