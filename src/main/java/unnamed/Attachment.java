package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

// A picture a form row shows; sourceId is the image url the preview opens
public final class Attachment implements Serializable {

    public String sourceId;
    public String title;

    public Attachment(JSONObject json) {
        this.sourceId = json.optString("sourceId", "");
        this.title = json.optString("title", "");
    }
}
