/*
 * On submit, reads and trims the four form fields. When both username and password are non-empty,
 * it starts a RegRequestTask on a new thread; otherwise the tap does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client2080341.RegActivity;

final class RegSubmitListener
  implements View.OnClickListener
{
  /**
   * Used by RegRequestTask to reach the activity.
   */
  final RegFormView formView;
  private EditText usernameField;
  private EditText passwordField;
  private EditText phoneField;
  private EditText emailField;

  RegSubmitListener(RegFormView formView, RegActivity regActivity, EditText usernameField, EditText passwordField, EditText phoneField, EditText emailField)
  {
    this.formView = formView;
    this.usernameField = usernameField;
    this.passwordField = passwordField;
    this.phoneField = phoneField;
    this.emailField = emailField;
  }

  public final void onClick(View view)
  {
    String username = this.usernameField.getText().toString().trim();
    String password = this.passwordField.getText().toString().trim();
    String phone = this.phoneField.getText().toString().trim();
    String email = this.emailField.getText().toString().trim();

    // Phone and email may be empty; they are passed on trimmed, and RegRequestTask leaves empty
    // ones out of the URL.
    if ((username != null) && (password != null) && (!username.equals("")) && (!password.equals("")))
    {
      RegRequestTask requestTask = new RegRequestTask(this, username, password, phone, email);
      new Thread(requestTask).start();
    }
  }
}
