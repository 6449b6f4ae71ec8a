/*
 * Parses a password-change reply body and keeps only its status object; a body that is not JSON
 * throws JSONException.
 */
package unnamed;

import org.json.JSONObject;

public final class PasswordEditResponse
{
  public ApiResult.Status status;

  public PasswordEditResponse(String body) throws org.json.JSONException
  {
    this.status = new ApiResult.Status(new JSONObject(body).optJSONObject("status"));
  }
}
