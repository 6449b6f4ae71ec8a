/*
 * Shows the outcome of a ProgressActionTask on the task's activity. A response without actions
 * gets a plain alert with its return code as the message and a close button. Otherwise the first
 * action is handed to AlertDialogActivity, which is started for a result.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2080341.component.AlertDialogActivity;

import java.io.Serializable;

final class ResultDialogRunnable implements Runnable {
    final ProgressActionTask task;
    final ActionResult result;

    ResultDialogRunnable(ProgressActionTask progressActionTask, ActionResult actionResult) {
        this.task = progressActionTask;
        this.result = actionResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A null action list is treated the same as an empty one.
        if (this.result.response.actions == null || this.result.response.actions.size() <= 0) {
            new AlertDialog.Builder(this.task.activity).setIcon(2130837615).setTitle(2131165219).setMessage(this.result.response.returnCode).setNegativeButton(2131165220, new ResultDialogCloseListener(this)).show();
            return;
        }
        Intent intent = new Intent(this.task.activity, AlertDialogActivity.class);
        intent.putExtra("ReturnCode", this.result.response.returnCode);
        intent.putExtra("Status", this.result.response.status);
        // Only the first action is passed on. It is sent both as its uiControl value and as the
        // whole Serializable item.
        intent.putExtra("UIControl", ((ActionItem) this.result.response.actions.get(0)).uiControl);
        intent.putExtra("ActionItem", (Serializable) this.result.response.actions.get(0));
        // The fixed request code lets the activity's onActivityResult tell this reply apart from
        // others.
        this.task.activity.startActivityForResult(intent, 60234);
    }
}
