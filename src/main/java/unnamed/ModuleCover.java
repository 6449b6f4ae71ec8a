/*
 * Holds one cover image URL read from JSON, empty when the key is missing.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public class ModuleCover implements Serializable
{
  public String url = "";

  public ModuleCover(JSONObject json)
  {
    url = json.optString("url", "");
  }
}
