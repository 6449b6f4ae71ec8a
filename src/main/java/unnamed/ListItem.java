/*
 * Parses one content-list row from a JSON object. Flat strings come straight across through
 * optString, so a missing key yields the empty string. Nested objects are built only when present:
 * content and detail stay null without their keys. A content object without a body keeps an
 * all-empty Body, and quote stays null unless the body has one. A Detail starts with a Location
 * whose coordinates are strings defaulting to "0".
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of a content list: title lines, avatar and picture, its actions, and for posts a body with quote,
 * for places a location.
 */
public class ListItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title = "";
    public String subtitle = "";
    public String footer = "";
    public String avatarUrl = "";
    public String imageUrl = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    /**
     * Null unless the JSON carries a content object, so readers must check it before touching
     * body.
     */
    public Content content;
    /**
     * Null unless the JSON carries a detail object, so rows without a place have none.
     */
    public Detail detail;

    public static class Content implements Serializable {
        private static final long serialVersionUID = 1L;
        public int kind;
        /**
         * Created eagerly, so a content object without a body still yields empty strings and zero
         * counts.
         */
        public Body body = new Body();
    }

    public static class Body implements Serializable {
        private static final long serialVersionUID = 1L;
        public String headline = "";
        public String summary = "";
        public String caption = "";
        public String image = "";
        public String pictureUrl = "";
        public int countA;
        public int countB;
        /**
         * Null unless the body JSON has a quote object.
         */
        public Quote quote;
    }

    public static class Quote implements Serializable {
        private static final long serialVersionUID = 1L;
        public String name = "";
        public String text = "";
        public String imageUrl = "";
    }

    // a place: shown as a marker and, tapped, as the map card
    public static class Detail implements Serializable {
        private static final long serialVersionUID = 1L;
        public String name = "";
        public String address = "";
        public String info = "";
        public String phone = "";
        public String imagePath = "";
        public Location location = new Location();
    }

    public static class Location implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Kept as strings, and "0" covers both a missing location object and a missing key; for
         * example, location {"latitude":"31.2"} leaves longitude at "0".
         */
        public String latitude = "0";
        public String longitude = "0";
    }

    /**
     * Leaves every field at its declared default: empty strings, an empty actions list, and null
     * content and detail.
     */
    public ListItem() {
    }

    public ListItem(JSONObject json) {
        title = json.optString("title");
        subtitle = json.optString("subtitle");
        footer = json.optString("footer");
        avatarUrl = json.optString("avatarUrl");
        imageUrl = json.optString("imageUrl");
        actions = ActionItem.listFrom(json.optJSONArray("actions"));
        JSONObject c = json.optJSONObject("content");
        if (c != null) {
            content = new Content();
            content.kind = c.optInt("kind");
            JSONObject b = c.optJSONObject("body");
            // Without a body object the eager Body keeps its defaults; countA and countB read 0
            // when they are absent or not numeric.
            if (b != null) {
                content.body.headline = b.optString("headline");
                content.body.summary = b.optString("summary");
                content.body.caption = b.optString("caption");
                content.body.image = b.optString("image");
                content.body.pictureUrl = b.optString("pictureUrl");
                content.body.countA = b.optInt("countA");
                content.body.countB = b.optInt("countB");
                JSONObject q = b.optJSONObject("quote");
                if (q != null) {
                    content.body.quote = new Quote();
                    content.body.quote.name = q.optString("name");
                    content.body.quote.text = q.optString("text");
                    content.body.quote.imageUrl = q.optString("imageUrl");
                }
            }
        }
        JSONObject d = json.optJSONObject("detail");
        if (d != null) {
            detail = new Detail();
            detail.name = d.optString("name");
            detail.address = d.optString("address");
            detail.info = d.optString("info");
            detail.phone = d.optString("phone");
            detail.imagePath = d.optString("imagePath");
            JSONObject l = d.optJSONObject("location");
            if (l != null) {
                detail.location.latitude = l.optString("latitude", "0");
                detail.location.longitude = l.optString("longitude", "0");
            }
        }
    }
}
