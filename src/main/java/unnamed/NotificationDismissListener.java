package unnamed;

import android.content.DialogInterface;

/**
 * OK on the plain message dialog of ActionResultRunnable: closes it.
 */
final class NotificationDismissListener implements DialogInterface.OnClickListener {

    private ActionResultRunnable owner;

    NotificationDismissListener(ActionResultRunnable owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
