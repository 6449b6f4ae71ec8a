/*
 * Parses a JSON response body into a status and new-content fields. Malformed JSON throws
 * JSONException, while missing keys default to "0" for lastId, 0 for the counts and ids, and empty
 * content.
 */
package unnamed;

import org.json.JSONObject;

public final class NewContentResponse
{
  public ApiResult.Status status;
  public String lastId;
  public int newCount;
  public String content;
  public int zhuiType;
  public int zhuiId;

  public NewContentResponse(String body) throws org.json.JSONException
  {
    JSONObject json = new JSONObject(body);
    this.status = new ApiResult.Status(json.optJSONObject("status"));
    this.lastId = json.optString("lastId", "0");
    this.newCount = json.optInt("newCount", 0);
    this.content = json.optString("content", "");
    this.zhuiType = json.optInt("zhuiType", 0);
    this.zhuiId = json.optInt("zhuiId", 0);
  }
}
