/*
 * Handles the confirm button of the logout dialog. It blanks the in-memory login string and the
 * stored login string, user name and password, then sets result 1 on the activity. It then resets
 * two entries in a second preferences file and closes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ClearLoginListener implements DialogInterface.OnClickListener {
    private LogoutDialogListener owner;

    ClearLoginListener(LogoutDialogListener logoutDialogListener) {
        this.owner = logoutDialogListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        AppConfig.loginString = "";
        SharedPreferences.Editor edit = this.owner.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        edit.putString("loginstr", "");
        edit.putString("username", "");
        edit.putString("password", "");
        // commit writes synchronously, so the blanked values are stored before the activity
        // finishes.
        edit.commit();
        // The result code is set before finish so that the activity that started this one receives
        // it.
        this.owner.parent.activity.setResult(1);
        SharedPreferences sharedPreferences = this.owner.parent.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client2080341_preferences", Context.MODE_PRIVATE);
        PreferenceHelper preferenceHelper = new PreferenceHelper(sharedPreferences);
        preferenceHelper.putString("TSID", "");
        preferenceHelper.putBoolean("haveSend", false);
        this.owner.parent.activity.finish();
    }
}
