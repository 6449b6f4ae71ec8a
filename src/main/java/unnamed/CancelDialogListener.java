package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2080341.main;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    private main activity;

    public CancelDialogListener(main paramMainActivity) {
        this.activity = paramMainActivity;
    }

    /**
     * Only sets RESULT_CANCELED on the main activity. It does not finish the activity.
     */
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        activity.setResult(Activity.RESULT_CANCELED);
    }
}
