/*
 * Click handler for login that trims both fields and starts LoginRequestTask on a new thread only
 * when neither is empty; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2080341.LoginActivity;

final class LoginSubmitListener
  implements View.OnClickListener
{
  final LoginFormView formView;
  private EditText usernameText;
  private EditText passwordText;

  LoginSubmitListener(LoginFormView formView, LoginActivity activity, EditText usernameText, EditText passwordText)
  {
    this.formView = formView;
    this.usernameText = usernameText;
    this.passwordText = passwordText;
  }

  @Override
  public final void onClick(View view)
  {
    String username = this.usernameText.getText().toString().trim();
    String password = this.passwordText.getText().toString().trim();
    // A field of only spaces trims to "" and is rejected.
    if ((username != null) && (password != null) && (!username.equals("")) && (!password.equals("")))
      new Thread(new LoginRequestTask(this, username, password)).start();
  }
}
