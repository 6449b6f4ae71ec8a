/*
 * A worker thread sends the action as request type 4, after PageActionTask.withSuffix applies
 * paramSuffix, and wraps the reply in an ActionResult. It posts that result to
 * ActionDispatcher.handler. There, if the progress dialog is still showing and the activity is not
 * finishing, it dismisses the dialog, hands the result to each hook in order and then shows it
 * through ResultDialogRunnable.
 */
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

    ProgressActionTask(ActionHook[] hooks, Activity activity, ActionItem actionItem, String paramSuffix,
                       InnerItem innerItem, ProgressDialog progressDialog) {
        this.hooks = hooks;
        this.activity = activity;
        this.actionItem = PageActionTask.withSuffix(actionItem, paramSuffix);
        this.progressDialog = progressDialog;
    }

    public final void run() {
        ActionCallback response;
        try {
            response = PageActionTask.request(activity, actionItem, 4, 0);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed request becomes an unsuccessful callback whose returnCode and message both
            // hold the network error text, so the hooks and the dialog still get a result.
            response = new ActionCallback();
            response.success = false;
            response.returnCode = activity.getString(R.string.network_error);
            response.message = response.returnCode;
        }
        final ActionResult result = new ActionResult(response);
        ActionDispatcher.handler.post(new Runnable() {
            public void run() {
                // The isFinishing check also keeps hooks and dialogs from running for a closing
                // activity.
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
