/*
 * Dialog button that leaves the user info screen for the login screen. It starts LoginActivity
 * with isExtends set to true, then finishes the current activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2080341.LoginActivity;

final class LoginClickListener implements DialogInterface.OnClickListener {
    private LogoutDialogListener owner;

    LoginClickListener(LogoutDialogListener logoutDialogListener) {
        this.owner = logoutDialogListener;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.setClass(this.owner.parent.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        this.owner.parent.activity.startActivity(intent);
        // Finishing after the start takes the user info screen off the back stack, so backing out
        // of login does not return to it.
        this.owner.parent.activity.finish();
    }
}
