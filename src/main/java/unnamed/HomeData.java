/*
 * Parses the home screen payload into items, groups, an optional banner and the hideAccount flag.
 * A missing groups array leaves an empty list, and a missing banner leaves banner null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The home screen's data: its items, the group list, the banner and whether the account entry is hidden.
 */
public final class HomeData {

    public ArrayList<ActionItem> items;
    public ArrayList<ListGroup> groups = new ArrayList<ListGroup>();
    public HomeBanner banner;
    public boolean hideAccount;

    public HomeData(JSONObject json) throws Exception {
        items = ActionItem.listFrom(json.optJSONArray("items"));
        JSONArray groupArray = json.optJSONArray("groups");
        if (groupArray != null) {
            for (int i = 0; i < groupArray.length(); i++) {
                // Each group element must be a JSON object. Otherwise getJSONObject throws, and
                // the exception propagates out of the constructor.
                groups.add(new ListGroup(groupArray.getJSONObject(i)));
            }
        }
        JSONObject bannerJson = json.optJSONObject("banner");
        if (bannerJson != null) {
            banner = new HomeBanner(bannerJson);
        }
        // An absent flag leaves the account entry shown.
        hideAccount = json.optBoolean("hideAccount", false);
    }
}
