/*
 * The class does two separate jobs. The JSON constructor turns a page reply into a ListResult and
 * WeiboDetail items. parse scans text left to right for urls, @mentions and #topics# and returns
 * the runs as RichTextSegment objects in order.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// One loaded page of comments or reposts (Logger.loadPage), and the splitter of a post's text into link segments
public final class RichTextParser {

    /**
     * Each match sets exactly one group: 1 is the whole url, 2 is a mention name made of word
     * characters, hyphens or CJK ideographs, and 3 is the text between two hashes.
     */
    private static final Pattern LINKS = Pattern.compile("(https?://[\\w\\-./?%&=#:~+]+)|@([\\w\\-\\u4e00-\\u9fa5]+)|#([^#]+)#");

    public ListResult result;
    public ArrayList items = new ArrayList();

    /**
     * An empty page built this way counts as successful.
     */
    public RichTextParser() {
        result = new ListResult();
        result.success = true;
    }

    public RichTextParser(JSONObject json) {
        JSONObject res = json.optJSONObject("result");
        // A missing result object gives a default ListResult, and a missing items array leaves
        // items empty.
        result = res != null ? new ListResult(res) : new ListResult();
        JSONArray array = json.optJSONArray("items");
        for (int i = 0; array != null && i < array.length(); i++)
            items.add(new WeiboDetail(array.optJSONObject(i)));
    }

    public ArrayList parse(String text) {
        ArrayList list = new ArrayList();
        if (text == null)
            return list;
        Matcher matcher = LINKS.matcher(text);
        int last = 0;
        while (matcher.find()) {
            // Text before a match becomes a plain segment. Example: "hi @bob see #x#" gives plain
            // "hi ", mention "@bob" (value "@bob"), plain " see " and topic "#x#" (value "x"),
            // with no trailing plain run.
            if (matcher.start() > last)
                list.add(new RichTextSegment(0, text.substring(last, matcher.start()), ""));
            if (matcher.group(1) != null)
                list.add(new RichTextSegment(1, matcher.group(), matcher.group(1)));
            else if (matcher.group(2) != null)
                list.add(new RichTextSegment(2, matcher.group(), "@" + matcher.group(2)));
            else
                list.add(new RichTextSegment(3, matcher.group(), matcher.group(3)));
            last = matcher.end();
        }
        if (last < text.length())
            list.add(new RichTextSegment(0, text.substring(last), ""));
        return list;
    }
}
