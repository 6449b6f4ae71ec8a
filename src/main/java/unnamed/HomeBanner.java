/*
 * Parses the home banner from a JSON object into an icon URL, a background colour, a display
 * duration and a list of actions.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The home banner: icon, background colour, display time in milliseconds and the actions a tap runs.
 */
public final class HomeBanner {

    public String iconUrl;
    public int backgroundColor;
    public int duration;
    public ArrayList<ActionItem> actions;

    public HomeBanner(JSONObject json) throws Exception {
        iconUrl = json.optString("iconUrl", "");
        Object color = json.opt("backgroundColor");
        // A string colour is parsed by Color.parseColor, which throws on an unknown format. An int
        // is used as is, and an empty or missing value gives white.
        if (color instanceof String) {
            backgroundColor = ((String) color).equals("") ? Color.WHITE : Color.parseColor((String) color);
        } else {
            backgroundColor = json.optInt("backgroundColor", Color.WHITE);
        }
        // A missing duration gives 0.
        duration = json.optInt("duration", 0);
        actions = ActionItem.listFrom(json.optJSONArray("actions"));
    }
}
