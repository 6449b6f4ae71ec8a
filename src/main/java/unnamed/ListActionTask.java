package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.ralrotra.client2080341.R;

/**
 * Action type 2: asks the server for the action's list of actions; one runs at once, several are offered
 * in the chooser.
 */
final class ListActionTask extends AsyncTask {

    private Context context;
    private ActionItem actionItem;
    private InnerItem innerItem;
    private ActionCallback result;

    // the third, fifth, seventh and eighth arguments are not needed here
    ListActionTask(Context context, ActionItem actionItem, Object unused1, String paramSuffix, int launchMode,
                   InnerItem innerItem, Object unused2, Object unused3) {
        this.context = context;
        this.actionItem = PageActionTask.withSuffix(actionItem, paramSuffix);
        this.innerItem = innerItem;
    }

    protected final Object doInBackground(Object[] params) {
        try {
            result = PageActionTask.request(context, actionItem, 2, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected final void onPostExecute(Object o) {
        showActions(context, result, innerItem);
    }

    /** One action runs, several go to the chooser, none shows the message. */
    static void showActions(Context context, ActionCallback result, InnerItem innerItem) {
        if (result == null) {
            PageActionTask.showMessage(context, context.getString(R.string.network_error), null);
        } else if (result.actions.size() == 1) {
            ActionDispatcher.runAction(context, result.actions.get(0), innerItem);
        } else if (result.actions.size() > 1 && context instanceof Activity) {
            ActionDispatcher.showActionChooser((Activity) context, result.actions, innerItem);
        } else if (result.actions.size() > 1) {
            ActionDispatcher.runAction(context, result.actions.get(0), innerItem);
        } else {
            PageActionTask.showMessage(context, result.message, null);
        }
    }
}
