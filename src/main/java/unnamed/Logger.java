package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Logging, and the app's server requests for pages: image URLs, list pages, detail pages, app links.
 */
public final class Logger {
    static final String TAG = "Client";

    public static void debug(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg == null ? "null" : msg);
    }

    // Server URL of an image; a relative path is resolved against the server, w/h > 0 ask for that size.
    public static String buildImageUrl(Context context, String url, int w, int h) {
        if (url == null || url.equals(""))
            return "";
        String result = Utils.isAbsolute(url) ? url : AppConfig.getServerUrl(context, url.startsWith("/") ? url : "/" + url);
        if (w > 0 || h > 0)
            result = result + (result.indexOf('?') >= 0 ? "&" : "?") + "w=" + w + "&h=" + h;
        return result;
    }

    public static String buildThumbUrl(Context context, String url, int size) {
        return buildImageUrl(context, url, size, size);
    }

    // Page `page` of the list the request names; extraParams is "" or starts with "&".
    public static PageData fetchPage(Context context, ActionItem request, String keyword, int page, int pageSize, String extraParams) throws Exception {
        String url = AppConfig.getServerUrl(context, "/content/List." + AppConfig.pageExtension) + "?" + request.toParamString()
                + "&LinkID=" + Utils.encode(request.linkId)
                + (keyword == null || keyword.equals("") ? "" : "&Keyword=" + Utils.encode(keyword)) + "&Page=" + page
                + (pageSize > 0 ? "&PageSize=" + pageSize : "") + (extraParams == null ? "" : extraParams)
                + AppConfig.getAuthParams(context);
        return new PageData(new JSONObject(HttpHelper.request(context, url, 0, false, true)));
    }

    // Page `page` of the comments and reposts under the item.
    public static RichTextParser loadPage(Context context, ActionItem item, int page, boolean refresh) throws Exception {
        String url = AppConfig.getServerUrl(context, "/content/Comments." + AppConfig.pageExtension) + "?" + item.toParamString()
                + "&DetailID=" + Utils.encode(item.detailId) + "&Page=" + page + AppConfig.getAuthParams(context);
        return new RichTextParser(new JSONObject(HttpHelper.request(context, url, 0, refresh, true)));
    }

    // A detail page: detailUrl when the item has one, else the server's detail page for detailId.
    public static DetailPageData loadDetailPage(Context context, String detailUrl, String detailId, String keyword, String extra,
            int page, int order, String sinceId, String maxId, int pageSize, ActionItem item, boolean withComments) throws Exception {
        String url;
        if (detailUrl != null && !detailUrl.equals(""))
            url = Utils.buildUrl(context, detailUrl, null, false);
        else
            url = AppConfig.getServerUrl(context, "/content/Detail." + AppConfig.pageExtension) + "?DetailID=" + Utils.encode(detailId);
        url = url + (url.indexOf('?') >= 0 ? "&" : "?") + item.toParamString() + "&Keyword=" + Utils.encode(keyword)
                + "&Page=" + page + "&Order=" + order + "&SinceID=" + Utils.encode(sinceId) + "&MaxID=" + Utils.encode(maxId)
                + "&PageSize=" + pageSize + "&Comments=" + (withComments ? 1 : 0) + (extra == null ? "" : extra)
                + AppConfig.getAuthParams(context);
        return new DetailPageData(new JSONObject(HttpHelper.request(context, url, 0, false, true)));
    }

    // Sorts out a link a page asks to open and runs the app's own links; web links are left to the caller.
    public static UrlResult handleUrl(Context context, String url) {
        UrlResult result = new UrlResult(url);
        try {
            if (result.type == UrlType.ACTIONITEMS && context instanceof Activity) {
                ActionDispatcher.loadById((Activity) context, Long.parseLong(result.value.trim()));
            } else if (result.type == UrlType.ACTION) {
                ActionDispatcher.runAction(context, new ActionItem(new ActionLink(url)), null);
            }
        } catch (Exception e) {
            debug("Logger", "handleUrl " + url + ": " + e);
        }
        return result;
    }
}
