package unnamed;

import android.content.Context;

import java.net.URLEncoder;

/**
 * buildUrl merges an optional path and url and resolves a relative result against the server
 * through AppConfig.getServerUrl. It can then append the auth params. isAbsolute decides what
 * counts as relative, and encode URL-encodes a string as UTF-8.
 */
public final class Utils {

    // path (a relative one is resolved against the server) or, without a path, url; with both, url's query goes on path.
    public static String buildUrl(Context context, String path, String url, boolean withAuth) {
        String result;
        if (path == null || path.equals("")) {
            result = url == null ? "" : url;
        } else {
            result = path;
            if (url != null && !url.equals("")) {
                int q = url.indexOf('?');
                // Only the text after the first '?' is used, and a url without '?' is used whole
                // as the query. Example: path "a/b" with url "x?c=1" gives "a/b?c=1", which then
                // resolves as "/a/b?c=1".
                String query = q >= 0 ? url.substring(q + 1) : url;
                // A leading '&' is dropped so the join never produces "?&".
                if (query.startsWith("&"))
                    query = query.substring(1);
                if (!query.equals(""))
                    result = result + (result.indexOf('?') >= 0 ? "&" : "?") + query;
            }
        }
        if (!result.equals("") && !isAbsolute(result))
            result = AppConfig.getServerUrl(context, result.startsWith("/") ? result : "/" + result);
        // No '&' is inserted before the auth params when a '?' is already present; an empty result
        // gets none.
        if (withAuth && !result.equals(""))
            result = result + (result.indexOf('?') >= 0 ? "" : "?") + AppConfig.getAuthParams(context);
        return result;
    }

    static boolean isAbsolute(String url) {
        // "://" must come after at least one character, so a string starting with "://" counts as
        // relative.
        return url.indexOf("://") > 0;
    }

    public static String encode(String s) {
        try {
            // null encodes as an empty string, and any encoding failure also returns empty.
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
