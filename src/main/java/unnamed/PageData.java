/*
 * Parses one page of list results from JSON: an outcome, a title, a search flag, rows, entries,
 * navigation actions and paging info. items and entries start empty rather than null, and a
 * missing array leaves them empty. Elements that are not objects are skipped.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list, grid, gallery or map as Logger.fetchPage returns it.
 */
public class PageData implements Serializable {
    private static final long serialVersionUID = 1L;

    public ActionCallback result;
    public String title = "";
    public boolean searchable;
    public ArrayList<ListItem> items = new ArrayList<ListItem>();
    public ArrayList<PageEntry> entries = new ArrayList<PageEntry>();
    public ArrayList<ActionItem> navigation = new ArrayList<ActionItem>();
    public PageInfo pageInfo = new PageInfo();

    public static class PageInfo implements Serializable {
        private static final long serialVersionUID = 1L;
        public int page = 1;
        public int totalPages = 1;
        public int totalCount;
    }

    public PageData(JSONObject json) {
        JSONObject status = json.optJSONObject("result");
        // Without a result object a default ActionCallback is used, so result is never null after
        // parsing.
        result = status != null ? new ActionCallback(status) : new ActionCallback();
        title = json.optString("title");
        searchable = json.optBoolean("searchable");
        JSONArray array = json.optJSONArray("items");
        if (array != null)
            for (int i = 0; i < array.length(); i++)
                if (array.optJSONObject(i) != null)
                    items.add(new ListItem(array.optJSONObject(i)));
        array = json.optJSONArray("entries");
        if (array != null)
            for (int i = 0; i < array.length(); i++)
                if (array.optJSONObject(i) != null)
                    entries.add(new PageEntry(array.optJSONObject(i)));
        navigation = ActionItem.listFrom(json.optJSONArray("navigation"));
        JSONObject info = json.optJSONObject("pageInfo");
        // Without pageInfo the page stays at 1 of 1 with a count of 0. With pageInfo, a missing
        // page or totalPages still defaults to 1; for example, {"totalCount":40} reads page 1 of
        // 1.
        if (info != null) {
            pageInfo.page = info.optInt("page", 1);
            pageInfo.totalPages = info.optInt("totalPages", 1);
            pageInfo.totalCount = info.optInt("totalCount");
        }
    }
}
