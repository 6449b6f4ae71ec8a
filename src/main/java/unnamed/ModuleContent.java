package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * The content a module entry links to: its cover (may be null) and thumbnail.
 */
public class ModuleContent implements Serializable
{
  public ModuleCover cover;
  public String thumbnail = "";

  public ModuleContent(JSONObject json)
  {
    JSONObject c = json.optJSONObject("cover");
    if (c != null)
      cover = new ModuleCover(c);
    thumbnail = json.optString("thumbnail", "");
  }
}
