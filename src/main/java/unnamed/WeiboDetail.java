/*
 * Builds a post from one JSON object, together with its quoted post, comments and reposts. Each
 * nested object goes through this same constructor, so a quote or a comment can hold its own
 * quote, comments and reposts. Missing string keys become empty strings and missing counts become
 * 0. When their objects are absent, quote, actionCallback and repostItem stay null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

// A post (or a comment / repost of it) as the detail page shows it
public final class WeiboDetail {

    public String id;
    public String avatarUrl;
    public String name;
    public String time;
    public String text;
    public String pictureUrl;
    public String from;
    public WeiboDetail quote;
    public int repostCount;
    public int commentCount;
    public int likeCount;
    public int favCount;
    public ActionCallback actionCallback;
    public ActionItem repostItem;
    /**
     * Raw lists that hold WeiboDetail entries built by the constructor. They start empty and stay
     * empty when the JSON has no such array.
     */
    public ArrayList comments = new ArrayList();
    public ArrayList reposts = new ArrayList();

    public WeiboDetail(JSONObject json) {
        id = json.optString("id", "");
        avatarUrl = json.optString("avatarUrl", "");
        name = json.optString("name", "");
        time = json.optString("time", "");
        text = json.optString("text", "");
        pictureUrl = json.optString("pictureUrl", "");
        from = json.optString("from", "");
        if (json.optJSONObject("quote") != null)
            quote = new WeiboDetail(json.optJSONObject("quote"));
        repostCount = json.optInt("repostCount", 0);
        commentCount = json.optInt("commentCount", 0);
        likeCount = json.optInt("likeCount", 0);
        favCount = json.optInt("favCount", 0);
        if (json.optJSONObject("actionCallback") != null)
            actionCallback = new ActionCallback(json.optJSONObject("actionCallback"));
        if (json.optJSONObject("repostItem") != null)
            repostItem = new ActionItem(json.optJSONObject("repostItem"));
        JSONArray array = json.optJSONArray("comments");
        // The null check in the loop condition makes a missing array add no entries instead of
        // throwing.
        for (int i = 0; array != null && i < array.length(); i++)
            comments.add(new WeiboDetail(array.optJSONObject(i)));
        array = json.optJSONArray("reposts");
        for (int i = 0; array != null && i < array.length(); i++)
            reposts.add(new WeiboDetail(array.optJSONObject(i)));
    }
}
