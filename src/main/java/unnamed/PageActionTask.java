package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.R;

/**
 * Action type 1: asks the server for the action's page and opens it in BaseActivity.
 */
final class PageActionTask extends AsyncTask {

    private Context context;
    private ActionItem actionItem;
    private int launchMode;
    private InnerItem innerItem;
    private ActionCallback result;

    // the third, seventh and eighth slots are passed as null by ActionDispatcher and unused
    PageActionTask(Context context, ActionItem actionItem, Object unused1, String paramSuffix, int launchMode,
                   InnerItem innerItem, Object unused2, Object unused3) {
        this.context = context;
        this.actionItem = withSuffix(actionItem, paramSuffix);
        this.launchMode = launchMode;
        this.innerItem = innerItem;
    }

    protected final Object doInBackground(Object[] params) {
        try {
            result = request(context, actionItem, 1, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected final void onPostExecute(Object o) {
        if (result == null) {
            showMessage(context, context.getString(R.string.network_error), null);
        } else if (!result.success) {
            showMessage(context, result.message, result);
        } else {
            // the server names the page to show; without one the action itself is the page
            ActionItem page = result.selectedItem != null ? result.selectedItem : actionItem;
            Intent intent = new Intent(context, BaseActivity.class);
            intent.putExtra("InnerItem", innerItem);
            intent.putExtra("ActionItem", page);
            intent.putExtra("ZID", page.zid);
            intent.putExtra("ActionID", page.actionId);
            intent.putExtra("SourceID", page.sourceId);
            intent.putExtra("ActionParam", page.actionParam);
            if (!page.addToHistory) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            }
            if (launchMode == 1 && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, 60234);
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
        }
    }

    /** A copy of the item whose actionParam carries the dispatcher's suffix. */
    static ActionItem withSuffix(ActionItem item, String paramSuffix) {
        ActionItem copy = item.copy();
        copy.actionParam = (item.actionParam == null ? "" : item.actionParam) + (paramSuffix == null ? "" : paramSuffix);
        return copy;
    }

    /** GET /content/Action with the item's parameters and the action type; the answer is an ActionCallback. */
    static ActionCallback request(Context context, ActionItem item, int actionType, int retries) throws Exception {
        String url = AppConfig.getServerUrl(context, "") + "/content/Action." + AppConfig.pageExtension + "?"
                + item.toParamString() + "&ActionType=" + actionType + AppConfig.getAuthParams(context);
        return new ActionCallback(new org.json.JSONObject(HttpHelper.request(context, url, retries, false, true)));
    }

    /** Shows a server message: a dialog on an activity, a toast elsewhere. */
    static void showMessage(Context context, String message, ActionCallback result) {
        if (context instanceof Activity) {
            ActionDispatcher.postMessage((Activity) context, message, result);
        } else {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
