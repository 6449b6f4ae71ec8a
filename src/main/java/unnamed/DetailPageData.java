/*
 * Parses a detail page response into the load result, the title and the post. A missing result
 * gives an empty ListResult, and a missing detail gives a WeiboDetail built from an empty object,
 * so content.detail is never null after construction.
 */
package unnamed;

import org.json.JSONObject;

// What Logger.loadDetailPage returns: the load result and the post
public final class DetailPageData {

    public static final class Content {
        public WeiboDetail detail;
    }

    public ListResult result;
    public String title;
    public Content content = new Content();

    public DetailPageData(JSONObject json) {
        JSONObject res = json.optJSONObject("result");
        result = res != null ? new ListResult(res) : new ListResult();
        title = json.optString("title", "");
        JSONObject contentJson = json.optJSONObject("content");
        if (contentJson != null && contentJson.optJSONObject("detail") != null)
            content.detail = new WeiboDetail(contentJson.optJSONObject("detail"));
        else
            content.detail = new WeiboDetail(new JSONObject());
    }
}
