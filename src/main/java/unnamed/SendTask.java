/*
 * In the background, builds the full request url, fetches it with HttpHelper and parses the JSON
 * reply into an ActionCallback; any failure returns null. On the UI thread it posts either the
 * network error text or the reply's message through ActionDispatcher.postMessage.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

import cn.ralrotra.client2080341.R;

/**
 * Sends a request (params: query, url; a relative url goes to the server) and shows the server's answer.
 */
final class SendTask extends AsyncTask<String, Void, ActionCallback> {

    private Activity activity;

    SendTask(Activity activity) {
        this.activity = activity;
    }

    protected final ActionCallback doInBackground(String... params) {
        try {
            String url = params[1];
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                // A relative path goes after the server url for an empty path, with a slash
                // inserted only when the path lacks one.
                url = AppConfig.getServerUrl(activity, "") + (url.startsWith("/") ? "" : "/") + url;
            }
            String query = params[0] == null ? "" : params[0];
            // A '?' is added only when neither the url nor the query has one, and the auth params
            // follow directly. Example: url "a" and query "b=1" give server + "/a?b=1" + auth
            // params.
            url = url + (url.contains("?") || query.startsWith("?") ? "" : "?") + query + AppConfig.getAuthParams(activity);
            return new ActionCallback(new org.json.JSONObject(HttpHelper.request(activity, url, 0, false, true)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected final void onPostExecute(ActionCallback result) {
        if (result == null) {
            ActionDispatcher.postMessage(activity, activity.getString(R.string.network_error), null);
        } else {
            ActionDispatcher.postMessage(activity, result.message, result);
        }
    }
}
