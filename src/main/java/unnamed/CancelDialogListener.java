/*
 * Dialog button listener that sets the main activity's result to RESULT_CANCELED; it does not
 * finish the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2080341.main;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    private main activity;

    public CancelDialogListener(main mainActivity) {
        this.activity = mainActivity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
    }
}
