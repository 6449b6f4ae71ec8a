/*
 * On a button click, starts a new thread running ChangePasswordTask, so the network request stays
 * off the UI thread; each click starts another thread. The task reads the fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2080341.ChangePasswordActivity;

final class ChangePasswordClickListener
    implements android.view.View.OnClickListener
{

    ChangePasswordClickListener(ChangePasswordView changepasswordview, ChangePasswordActivity changepasswordactivity, EditText oldPasswordField, EditText newPasswordField)
    {
        parentView = changepasswordview;
        this.oldPasswordField = oldPasswordField;
        this.newPasswordField = newPasswordField;
    }

    public final void onClick(View view)
    {
        (new Thread(new ChangePasswordTask(this))).start();
    }

    final ChangePasswordView parentView;
    final EditText oldPasswordField;
    final EditText newPasswordField;
}
