package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * What a module entry links to: its type (2 = content) and the content (may be null).
 */
public class ModuleTarget implements Serializable
{
  public int type;
  public ModuleContent content;

  public ModuleTarget(JSONObject json)
  {
    type = json.optInt("type", 0);
    JSONObject c = json.optJSONObject("content");
    if (c != null)
      content = new ModuleContent(c);
  }
}
