package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import cn.ralrotra.client2080341.R;

/**
 * Action type 3: sends the action with its parameters to the server and shows the outcome.
 */
final class ParamActionTask extends AsyncTask {

    private Context context;
    private ActionItem actionItem;
    private int retries;
    private ActionCallback result;

    // the third, sixth, seventh, eighth and ninth arguments are not needed here
    ParamActionTask(Context context, ActionItem actionItem, Object unused1, String paramSuffix, int retries, int launchMode,
                    InnerItem innerItem, Object unused2, Object unused3) {
        this.context = context;
        this.actionItem = PageActionTask.withSuffix(actionItem, paramSuffix);
        this.retries = retries;
    }

    protected final Object doInBackground(Object[] params) {
        try {
            result = PageActionTask.request(context, actionItem, 3, retries);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected final void onPostExecute(Object o) {
        if (result == null) {
            PageActionTask.showMessage(context, context.getString(R.string.network_error), null);
        } else {
            PageActionTask.showMessage(context, result.message, result);
        }
    }
}
