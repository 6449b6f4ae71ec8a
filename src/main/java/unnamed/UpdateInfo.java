/*
 * Parses the update-check reply into version, fileInfo and url strings plus a nested response
 * status; missing keys give empty strings or false.
 */
package unnamed;

import org.json.JSONObject;

public final class UpdateInfo
{
  public Response response;
  public String version;
  public String fileInfo;
  public String url;

  public UpdateInfo(String body) throws org.json.JSONException
  {
    JSONObject json = new JSONObject(body);
    this.response = new Response(json.optJSONObject("response"));
    this.version = json.optString("version", "");
    this.fileInfo = json.optString("fileInfo", "");
    this.url = json.optString("url", "");
  }

  public static final class Response
  {
    public boolean status;
    public String message;

    Response(JSONObject json)
    {
      // A missing response object is read as an empty one, so status is false and message is empty
      // instead of a null dereference.
      if (json == null)
        json = new JSONObject();
      this.status = json.optBoolean("status", false);
      this.message = json.optString("message", "");
    }
  }
}
