/*
 * Parses a module entry from JSON with empty-string defaults, and actions comes from
 * ActionItem.listFrom. listFrom here builds entries from an array, skipping elements that are not
 * objects and returning an empty list for null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One entry of a module: title, image, actions and the content it links to.
 */
public class ModuleEntry implements Serializable
{
  public String title = "";
  public String imageUrl = "";
  public ArrayList<ActionItem> actions;
  public ModuleTarget target;

  public ModuleEntry(JSONObject json)
  {
    title = json.optString("title", "");
    imageUrl = json.optString("imageUrl", "");
    actions = ActionItem.listFrom(json.optJSONArray("actions"));
    JSONObject t = json.optJSONObject("target");
    // A missing target is parsed from an empty object, so target is never null and reads type 0
    // with null content.
    target = new ModuleTarget(t != null ? t : new JSONObject());
  }

  public static ArrayList<ModuleEntry> listFrom(JSONArray array)
  {
    ArrayList<ModuleEntry> list = new ArrayList<ModuleEntry>();
    if (array == null)
      return list;
    for (int i = 0; i < array.length(); i++)
    {
      JSONObject o = array.optJSONObject(i);
      if (o != null)
        list.add(new ModuleEntry(o));
    }
    return list;
  }
}
