package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import cn.ralrotra.client2080341.R;

/**
 * Action type 4: runs the action on the server while a progress dialog shows, then shows the outcome
 * (ResultDialogRunnable). Cancelling the progress dialog drops the outcome.
 */
final class ProgressActionTask extends Thread {

    final Activity activity;
    private ActionHook[] hooks;
    private ActionItem actionItem;
    private ProgressDialog progressDialog;
    private InnerItem innerItem;

    ProgressActionTask(ActionHook[] hooks, Activity activity, ActionItem actionItem, String paramSuffix,
                       InnerItem innerItem, ProgressDialog progressDialog) {
        this.hooks = hooks;
        this.activity = activity;
        this.actionItem = PageActionTask.withSuffix(actionItem, paramSuffix);
        this.progressDialog = progressDialog;
        this.innerItem = innerItem;
    }

    public final void run() {
        if (actionItem.authLevel > 0) {
            // the level is checked first (login offered when refused); allowed, the action comes back here
            ActionDispatcher.handler.post(new Runnable() {
                public void run() {
                    progressDialog.dismiss();
                    new DirectActionTask(activity, actionItem, null, "", 1, innerItem, null, null).execute();
                }
            });
            return;
        }
        ActionCallback response;
        try {
            response = PageActionTask.request(activity, actionItem, 4, 0);
        } catch (Exception e) {
            e.printStackTrace();
            response = new ActionCallback();
            response.success = false;
            response.returnCode = activity.getString(R.string.network_error);
            response.message = response.returnCode;
        }
        final ActionResult result = new ActionResult(response);
        ActionDispatcher.handler.post(new Runnable() {
            public void run() {
                if (!progressDialog.isShowing() || activity.isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                if (hooks != null) {
                    for (ActionHook hook : hooks) {
                        hook.onResult(result);
                    }
                }
                new ResultDialogRunnable(ProgressActionTask.this, result).run();
            }
        });
    }
}
