/*
 * One constructor fills both the form-level and the row-level fields from whatever keys are
 * present. It recurses into each rows entry, so a row may carry rows of its own. Missing strings
 * become empty, missing objects stay null, and the String constructor throws on text that is not
 * JSON.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

// A form the server describes (ActionView); each row of the form is a ShareResponse as well
public final class ShareResponse implements Serializable {

    /**
     * Serializable like the outer class, because every ShareResponse holds one and must serialize
     * with it.
     */
    public static final class Status implements Serializable {
        public boolean success;
        public String message;
    }

    /**
     * status and rows are created up front, so they are never null even when the JSON lacks them.
     */
    public Status status = new Status();
    public String title;
    public String params;
    public ArrayList rows = new ArrayList();
    public ActionCallback actions;

    // row fields
    public int type;
    public String name;
    public String text;
    public boolean checked;
    public String url;
    public ArrayList items;
    public Attachment attachment;

    public ShareResponse(String body) throws JSONException {
        this(new JSONObject(body));
    }

    public ShareResponse(JSONObject json) {
        JSONObject st = json.optJSONObject("status");
        // Without a status object, success stays false and message is empty rather than null.
        if (st != null) {
            status.success = st.optBoolean("success", false);
            status.message = st.optString("message", "");
        } else {
            status.message = "";
        }
        title = json.optString("title", "");
        params = json.optString("params", "");
        JSONArray array = json.optJSONArray("rows");
        for (int i = 0; array != null && i < array.length(); i++)
            rows.add(new ShareResponse(array.optJSONObject(i)));
        if (json.optJSONObject("actions") != null)
            actions = new ActionCallback(json.optJSONObject("actions"));
        type = json.optInt("type", 0);
        name = json.optString("name", "");
        text = json.optString("text", "");
        checked = json.optBoolean("checked", false);
        url = json.optString("url", "");
        items = ActionItem.listFrom(json.optJSONArray("items"));
        if (json.optJSONObject("attachment") != null)
            attachment = new Attachment(json.optJSONObject("attachment"));
    }
}
