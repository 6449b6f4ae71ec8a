/*
 * Holds the server's reply to a request, filled from its JSON object, with defaults that read as a
 * successful, subscribed reply when fields are absent. The follow-up actions are built with
 * ActionItem.listFrom.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The outcome the server reports for a request: whether it succeeded, its message, and the actions offered next.
 */
public class ActionCallback implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean success = true;
    public String message = "";
    public String returnCode = "";
    public String status = "";
    public Boolean subscribed = Boolean.TRUE;
    public ActionItem selectedItem;
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public ActionCallback() {
    }

    public ActionCallback(JSONObject json) {
        // Missing keys leave success and subscribed true, and the strings empty, since optString
        // gives "" for an absent key.
        success = json.optBoolean("success", true);
        message = json.optString("message");
        returnCode = json.optString("returnCode");
        status = json.optString("status");
        subscribed = Boolean.valueOf(json.optBoolean("subscribed", true));
        JSONObject selected = json.optJSONObject("selectedItem");
        if (selected != null)
            selectedItem = new ActionItem(selected);
        // An absent actions array gives an empty list, never null.
        actions = ActionItem.listFrom(json.optJSONArray("actions"));
    }
}
