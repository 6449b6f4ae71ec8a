/*
 * Inflates the change-password form, finds the old and new password fields and a TextView that
 * serves as the button, wires the click listener and sets the activity header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.ChangePasswordActivity;

public final class ChangePasswordView extends RelativeLayout
{

    public ChangePasswordView(ChangePasswordActivity changepasswordactivity, Context context)
    {
        super(context);
        activity = changepasswordactivity;
        inflate(context, 2130903057, this);
        EditText oldPasswordField = (EditText)findViewById(2131296321);
        EditText newPasswordField = (EditText)findViewById(2131296322);
        ((TextView)findViewById(2131296323)).setOnClickListener(new ChangePasswordClickListener(this, changepasswordactivity, oldPasswordField, newPasswordField));
        changepasswordactivity.setHeader(getResources().getString(2131165330), null);
    }

    /**
     * ChangePasswordTask reaches the activity through this field.
     */
    final ChangePasswordActivity activity;
}
