/*
 * Turns an action link into the fields the app dispatches on. A web address (http or https) with
 * no ActionType parameter becomes type 10 with view type 8, and the whole address goes into
 * sourceId. Any other link has its query read, and the known parameters fill the typed fields.
 * Every other name=value pair is appended to actionParam as it stands, so
 * "action:?ActionType=2&Keyword=abc" gives actionType 2 and actionParam "&Keyword=abc".
 */
package unnamed;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/**
 * An action written as a link, e.g. "action:?ActionType=2&ZID=3&SourceID=7" or a plain web address.
 */
public class ActionLink {
    public String url;
    public String title = "";
    public String sourceId = "";
    public String actionParam = "";
    public int actionType;
    public int zid;
    public int actionId;
    public int viewType;

    public ActionLink(String url) {
        this.url = url;
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && uri.getQueryParameter("ActionType") == null) {
            // a web address opens as an in-app web page
            actionType = 10;
            viewType = 8;
            sourceId = url;
            return;
        }
        // An opaque link such as "action:?ActionType=2" has no encoded query, so the query is
        // taken from the scheme-specific part with its leading "?" removed.
        String query = uri.getEncodedQuery();
        if (query == null) {
            query = uri.getEncodedSchemeSpecificPart();
            if (query != null && query.startsWith("?"))
                query = query.substring(1);
        }
        Uri params = Uri.parse("x://x/?" + (query == null ? "" : query));
        actionType = toInt(params.getQueryParameter("ActionType"));
        viewType = toInt(params.getQueryParameter("ViewType"));
        zid = toInt(params.getQueryParameter("ZID"));
        actionId = toInt(params.getQueryParameter("ActionID"));
        sourceId = orEmpty(params.getQueryParameter("SourceID"));
        actionParam = orEmpty(params.getQueryParameter("ActionParam"));
        title = orEmpty(params.getQueryParameter("Title"));
        // the link's other parameters (a search's Keyword) go to the request as they stand, still encoded
        for (String pair : (query == null ? "" : query).split("&"))
            if (pair.indexOf('=') > 0 && !OWN_NAMES.contains(pair.substring(0, pair.indexOf('='))))
                actionParam += "&" + pair;
    }

    /**
     * The names that fill fields directly; the loop skips them so they are not copied into
     * actionParam. A pair with no '=', or one that starts with '=', is skipped too.
     */
    private static final List<String> OWN_NAMES = Arrays.asList("ActionType", "ViewType", "ZID", "ActionID", "SourceID", "ActionParam", "Title");

    /**
     * Null, non-numeric or overflowing text gives 0, so a missing ZID or ActionID reads as 0.
     * Surrounding spaces are trimmed first, so " 3" gives 3.
     */
    private static int toInt(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
