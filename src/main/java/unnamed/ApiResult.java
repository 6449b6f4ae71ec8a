/*
 * Parses a JSON response body into a status and a login string. The constructor throws
 * JSONException when the body is not a JSON object.
 */
package unnamed;

import org.json.JSONObject;

public final class ApiResult
{
  public Status status;
  public String loginString;

  public ApiResult(String body) throws org.json.JSONException
  {
    JSONObject json = new JSONObject(body);
    this.status = new Status(json.optJSONObject("status"));
    this.loginString = json.optString("loginString", "");
  }

  public static final class Status
  {
    public boolean success;
    public String message;

    public Status(JSONObject json)
    {
      // A missing status object reads as failure with an empty message.
      if (json == null)
        json = new JSONObject();
      this.success = json.optBoolean("success", false);
      this.message = json.optString("message", "");
    }
  }
}
