package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Loads the actions stored under an id ("actionitems:<id>" links) and runs them: one at once, several
 * through the chooser.
 */
final class LoadTask extends AsyncTask<Long, Void, ActionCallback> {

    private Activity activity;

    LoadTask(Activity activity) {
        this.activity = activity;
    }

    protected final ActionCallback doInBackground(Long... ids) {
        try {
            String url = AppConfig.getServerUrl(activity, "") + "/content/ActionItems." + AppConfig.pageExtension
                    + "?ID=" + ids[0] + AppConfig.getAuthParams(activity);
            return new ActionCallback(new org.json.JSONObject(HttpHelper.request(activity, url, 0, false, true)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    protected final void onPostExecute(ActionCallback result) {
        ListActionTask.showActions(activity, result, null);
    }
}
