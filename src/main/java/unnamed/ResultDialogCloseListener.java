package unnamed;

import android.content.DialogInterface;

/**
 * Close on the plain result dialog of ResultDialogRunnable: closes it.
 */
final class ResultDialogCloseListener implements DialogInterface.OnClickListener {

    private ResultDialogRunnable owner;

    ResultDialogCloseListener(ResultDialogRunnable owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
