package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A grid or gallery cell: its image and the link it drills into.
 */
public class PageEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    public String title = "";
    public String image = "";
    public String linkId = "";

    public PageEntry() {
    }

    public PageEntry(JSONObject json) {
        title = json.optString("title");
        image = json.optString("image");
        linkId = json.optString("linkId");
    }
}
