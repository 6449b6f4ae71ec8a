/*
 * Builds a titled group from JSON: a missing title becomes the empty string, and items come from
 * ActionItem.listFrom over the optional items array.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A titled group of actions on the home screen.
 */
public class ListGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title = "";
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

    public ListGroup(JSONObject json) {
        title = json.optString("title");
        items = ActionItem.listFrom(json.optJSONArray("items"));
    }
}
