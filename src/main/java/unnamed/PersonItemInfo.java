package unnamed;

import org.json.JSONObject;

// The info block of a person page row: title, summary, thumbnail, time and count
public final class PersonItemInfo {

    public String title;
    public String summary;
    public String imageUrl;
    public String time;
    public String count;

    public PersonItemInfo(JSONObject json) {
        title = json.optString("title", "");
        summary = json.optString("summary", "");
        imageUrl = json.optString("imageUrl", "");
        time = json.optString("time", "");
        count = json.optString("count", "");
    }
}
