/*
 * Login form for LoginActivity. It inflates the form, wires the submit view to LoginSubmitListener
 * with both fields, and sets the activity header from a string resource.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.LoginActivity;

public final class LoginFormView extends RelativeLayout
{
  /**
   * LoginSubmitListener and LoginRequestTask reach the activity through this, to finish it or to
   * post to its handler.
   */
  final LoginActivity activity;

  public LoginFormView(LoginActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, 2130903084, this);
    EditText usernameText = (EditText)findViewById(2131296371);
    EditText passwordText = (EditText)findViewById(2131296456);
    ((TextView)findViewById(2131296457)).setOnClickListener(new LoginSubmitListener(this, activity, usernameText, passwordText));
    activity.setHeader(getResources().getString(2131165336), null);
  }
}
