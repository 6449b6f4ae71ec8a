/*
 * Inflates the change-username form, finds the password and new name fields and a TextView that
 * serves as the button, wires the click listener and sets the activity header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.ChangeUsernameActivity;

public final class ChangeUsernameView extends RelativeLayout
{

    public ChangeUsernameView(ChangeUsernameActivity changeusernameactivity, Context context)
    {
        super(context);
        activity = changeusernameactivity;
        inflate(context, 2130903052, this);
        EditText passwordField = (EditText)findViewById(2131296308);
        EditText newUsernameField = (EditText)findViewById(2131296309);
        ((TextView)findViewById(2131296311)).setOnClickListener(new ChangeUsernameClickListener(this, changeusernameactivity, passwordField, newUsernameField));
        changeusernameactivity.setHeader(getResources().getString(2131165329), null);
    }

    /**
     * ChangeUsernameTask reaches the activity through this field.
     */
    final ChangeUsernameActivity activity;
}
