package unnamed;

import org.json.JSONObject;

/**
 * The outcome of a detail or comment page load; the same shape as ActionCallback.
 */
public class ListResult extends ActionCallback {
    private static final long serialVersionUID = 1L;

    public ListResult() {
    }

    public ListResult(JSONObject json) {
        super(json);
    }
}
