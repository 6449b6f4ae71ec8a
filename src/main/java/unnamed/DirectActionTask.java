/*
 * Asks the server whether the logged-in account may run an action that has an authLevel, then acts
 * on the answer on the UI thread. The constructor applies the parameter suffix to the action.
 * doInBackground builds a CheckAuth request from the action's auth level, its parameters and the
 * auth parameters, and keeps the parsed reply in a field. onPostExecute reads that field: a
 * permitted action is copied with authLevel 0 and dispatched, a "login" return code leads to the
 * login screen, and any other answer shows the server's message.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client2080341.LoginActivity;
import cn.ralrotra.client2080341.R;

/**
 * An action with an authLevel: the server checks that the logged-in account may run it. Allowed, it runs
 * like any other action; otherwise the user is asked to log in, or the server's message is shown.
 */
final class DirectActionTask extends AsyncTask {

    private Context context;
    private ActionItem actionItem;
    private InnerItem innerItem;
    private ActionCallback result;

    // the third, fifth, seventh and eighth arguments are not needed here
    DirectActionTask(Context context, ActionItem actionItem, Object unused1, String paramSuffix, int launchMode,
                     InnerItem innerItem, Object unused2, Object unused3) {
        this.context = context;
        // The suffix is applied once here, so the CheckAuth request and the action dispatched
        // afterwards carry the same parameters.
        this.actionItem = PageActionTask.withSuffix(actionItem, paramSuffix);
        this.innerItem = innerItem;
    }

    protected final Object doInBackground(Object[] params) {
        try {
            String url = AppConfig.getServerUrl(context, "") + "/passport/CheckAuth." + AppConfig.pageExtension + "?AuthLevel="
                    + actionItem.authLevel + "&" + actionItem.toParamString() + AppConfig.getAuthParams(context);
            // The request makes no retries and accepts gzip. A network error, a reply that is not
            // JSON, or a throwing ActionCallback leaves result null, which onPostExecute reports
            // as a network error.
            result = new ActionCallback(new org.json.JSONObject(HttpHelper.request(context, url, 0, false, true)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    protected final void onPostExecute(Object o) {
        if (result == null) {
            PageActionTask.showMessage(context, context.getString(R.string.network_error), null);
        } else if (result.success) {
            // The copy has authLevel 0, so it is dispatched as an action without an auth level.
            ActionItem allowed = actionItem.copy();
            allowed.authLevel = 0;
            // An Activity gets the dispatcher's progress-showing variant, while any other context
            // runs the action directly.
            if (context instanceof Activity) {
                ActionDispatcher.runActionWithProgress((Activity) context, allowed, "", null, innerItem);
            } else {
                ActionDispatcher.runAction(context, allowed, innerItem);
            }
        } else if ("login".equals(result.returnCode)) {
            askLogin();
        } else {
            PageActionTask.showMessage(context, result.message, null);
        }
    }

    private void askLogin() {
        final Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("isExtends", true);
        // Without an Activity the login screen opens at once, with no prompt. Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return;
        }
        // An empty server message falls back to the login_needed string.
        String message = result.message.equals("") ? context.getString(R.string.login_needed) : result.message;
        new AlertDialog.Builder(context)
                .setIcon(R.drawable.fg)
                .setTitle(R.string.prompt)
                .setMessage(message)
                .setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
