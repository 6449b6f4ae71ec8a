/*
 * On a button click, starts a new thread running ChangeUsernameTask, so the network request stays
 * off the UI thread; each click starts another thread. The task reads the fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2080341.ChangeUsernameActivity;

final class ChangeUsernameClickListener
    implements android.view.View.OnClickListener
{

    ChangeUsernameClickListener(ChangeUsernameView changeusernameview, ChangeUsernameActivity changeusernameactivity, EditText passwordField, EditText newUsernameField)
    {
        parentView = changeusernameview;
        this.passwordField = passwordField;
        this.newUsernameField = newUsernameField;
    }

    public final void onClick(View view)
    {
        (new Thread(new ChangeUsernameTask(this))).start();
    }

    final ChangeUsernameView parentView;
    final EditText passwordField;
    final EditText newUsernameField;
}
