/*
 * Builds one person page row from JSON, with missing strings turning into empty ones. The actions
 * list comes from ActionItem.listFrom.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

// One row of the person page
public final class PersonItem {

    public String avatarUrl;
    public String name;
    public String text;
    public String imageUrl;
    public String time;
    public PersonItemInfo info;
    public ArrayList actions;

    public PersonItem(JSONObject json) {
        avatarUrl = json.optString("avatarUrl", "");
        name = json.optString("name", "");
        text = json.optString("text", "");
        imageUrl = json.optString("imageUrl", "");
        time = json.optString("time", "");
        // info stays null when the key is absent or not an object, so readers must check it before
        // use.
        if (json.optJSONObject("info") != null)
            info = new PersonItemInfo(json.optJSONObject("info"));
        actions = ActionItem.listFrom(json.optJSONArray("actions"));
    }
}
