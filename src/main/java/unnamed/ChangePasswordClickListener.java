package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2080341.ChangePasswordActivity;

final class ChangePasswordClickListener
    implements android.view.View.OnClickListener
{

    ChangePasswordClickListener(ChangePasswordView changepasswordview, ChangePasswordActivity changepasswordactivity, EditText edittext, EditText edittext1)
    {
        parentView = changepasswordview;
        oldPasswordField = edittext;
        newPasswordField = edittext1;
    }

    public final void onClick(View view)
    {
        (new Thread(new ChangePasswordTask(this))).start();
    }

    final ChangePasswordView parentView;
    final EditText oldPasswordField;
    final EditText newPasswordField;
}
