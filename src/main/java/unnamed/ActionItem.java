/*
 * Describes one server action as plain public fields. It can be built from JSON, from an
 * ActionLink, or as a field-by-field copy. listFrom turns a JSON array into a list. toParamString
 * renders the ids as request parameters, and toString gives the title for display.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action the server describes: what to do (actionType), which page kind it opens (viewType) and its ids.
 */
public class ActionItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public int actionType;
    public int viewType;
    public int zid;
    public int actionId;
    public int authLevel;
    public int uiControl;
    public int code;
    public int kind;
    public int buttonType;
    public String title = "";
    public String sourceId = "";
    public String actionParam = "";
    public String shareImageUrl = "";
    public String description = "";
    public String iconUrl = "";
    public String detailUrl = "";
    public String detailId = "";
    public String extra = "";
    public String linkId = "";
    /**
     * Defaults to true both here and when the JSON has no addToHistory key.
     */
    public boolean addToHistory = true;
    public boolean singleInstance;
    public boolean isDefault;
    public boolean hidden;

    public ActionItem() {
    }

    /**
     * Absent keys give 0, "" or false. The one exception is addToHistory, which stays true.
     */
    public ActionItem(JSONObject json) {
        actionType = json.optInt("actionType");
        viewType = json.optInt("viewType");
        zid = json.optInt("zid");
        actionId = json.optInt("actionId");
        authLevel = json.optInt("authLevel");
        uiControl = json.optInt("uiControl");
        code = json.optInt("code");
        kind = json.optInt("kind");
        buttonType = json.optInt("buttonType");
        title = json.optString("title");
        sourceId = json.optString("sourceId");
        actionParam = json.optString("actionParam");
        shareImageUrl = json.optString("shareImageUrl");
        description = json.optString("description");
        iconUrl = json.optString("iconUrl");
        detailUrl = json.optString("detailUrl");
        detailId = json.optString("detailId");
        extra = json.optString("extra");
        linkId = json.optString("linkId");
        addToHistory = json.optBoolean("addToHistory", true);
        singleInstance = json.optBoolean("singleInstance");
        isDefault = json.optBoolean("isDefault");
        hidden = json.optBoolean("hidden");
    }

    /**
     * Only these seven fields come from the link. The rest keep their defaults: empty strings,
     * addToHistory true.
     */
    public ActionItem(ActionLink link) {
        actionType = link.actionType;
        viewType = link.viewType;
        zid = link.zid;
        actionId = link.actionId;
        sourceId = link.sourceId;
        actionParam = link.actionParam;
        title = link.title;
    }

    /**
     * Copies every field one by one. Strings are shared, which is enough because String is
     * immutable, so changing the copy's fields never changes this item.
     */
    public ActionItem copy() {
        ActionItem item = new ActionItem();
        item.actionType = actionType;
        item.viewType = viewType;
        item.zid = zid;
        item.actionId = actionId;
        item.authLevel = authLevel;
        item.uiControl = uiControl;
        item.code = code;
        item.kind = kind;
        item.buttonType = buttonType;
        item.title = title;
        item.sourceId = sourceId;
        item.actionParam = actionParam;
        item.shareImageUrl = shareImageUrl;
        item.description = description;
        item.iconUrl = iconUrl;
        item.detailUrl = detailUrl;
        item.detailId = detailId;
        item.extra = extra;
        item.linkId = linkId;
        item.addToHistory = addToHistory;
        item.singleInstance = singleInstance;
        item.isDefault = isDefault;
        item.hidden = hidden;
        return item;
    }

    // This action as request parameters; actionParam is a query tail, e.g. "ZID=3&ActionID=12&SourceID=7&Type=2".
    public String toParamString() {
        // sourceId goes through Utils.encode. actionParam is appended as is and must bring its own
        // leading "&". A null actionParam adds nothing.
        return "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + Utils.encode(sourceId)
                + (actionParam == null ? "" : actionParam);
    }

    /**
     * A null array gives an empty list, and entries that are not JSON objects are skipped.
     */
    public static ArrayList<ActionItem> listFrom(JSONArray array) {
        ArrayList<ActionItem> list = new ArrayList<ActionItem>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null)
                    list.add(new ActionItem(json));
            }
        }
        return list;
    }

    @Override
    public String toString() {
        // The title is what toString-based displays, such as an ArrayAdapter, show.
        return title;
    }
}
