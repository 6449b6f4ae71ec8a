/*
 * Reports the outcome of an action. When the result carries at least one action, the first action
 * and the result's return code and status go to a dialog-style activity started for a result.
 * Otherwise a plain alert shows the given message with a single OK button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.component.AlertDialogActivity;

final class ActionResultRunnable implements Runnable {

    private String message;
    private Activity activity;
    private ActionCallback result;

    ActionResultRunnable(ActionCallback result, Activity activity, String message) {
        this.result = result;
        this.activity = activity;
        this.message = message;
    }

    public final void run() {
        // A null result, a null action list and an empty list all fall through to the plain alert.
        if ((this.result != null) && (this.result.actions != null)
                && (this.result.actions.size() > 0)) {
            Intent intent = new Intent(this.activity, AlertDialogActivity.class);
            intent.putExtra("ReturnCode", this.result.returnCode);
            intent.putExtra("Status", this.result.status);
            intent.putExtra("UIControl", this.result.actions.get(0).uiControl);
            intent.putExtra("ActionItem",
                    this.result.actions.get(0));
            // Request code 60234 comes back to this activity's onActivityResult when the dialog
            // activity finishes.
            this.activity.startActivityForResult(intent, 60234);
        } else {
            new AlertDialog.Builder(this.activity)
                    .setIcon(R.drawable.fg)
                    .setTitle(R.string.system_notification)
                    .setMessage(this.message)
                    .setNegativeButton(R.string.dialog_ok,
                            new NotificationDismissListener(ActionResultRunnable.this)).show();
        }
    }
}
