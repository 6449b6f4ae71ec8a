/*
 * Click handler for the login status view that shows one of two alert dialogs. With a stored login
 * string, the dialog confirms logout through ClearLoginListener or cancels. Without one, it offers
 * login, registration or cancel. Each button handler reaches the activity through parent.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client2080341.UserInfoActivity;

final class LogoutDialogListener implements View.OnClickListener {
    final LoginInfoView parent;
    private String loginStr;

    LogoutDialogListener(LoginInfoView loginInfoView, UserInfoActivity userInfoActivity, String loginStr) {
        this.parent = loginInfoView;
        this.loginStr = loginStr;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // loginStr is fixed at construction. It must not be null, because equals is called on it.
        if (!this.loginStr.equals("")) {
            new AlertDialog.Builder(this.parent.activity).setIcon(2130837615).setTitle(2131165219).setMessage(2131165367).setPositiveButton(2131165216, new ClearLoginListener(this)).setNegativeButton(2131165217, new CancelLogoutListener(this)).show();
        } else {
            new AlertDialog.Builder(this.parent.activity).setIcon(2130837615).setTitle(2131165219).setMessage(this.parent.activity.getString(2131165520)).setPositiveButton(2131165223, new LoginClickListener(this)).setNeutralButton(2131165254, new RegisterClickListener(this)).setNegativeButton(2131165255, new CancelLoginListener(this)).show();
        }
    }
}
