/*
 * Shows a rejected login by toasting the server's status message on the form's activity. When that
 * message is null or empty it falls back to the login-failed string.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2080341.R;

final class LoginFailureRunnable
  implements Runnable
{
  private LoginRequestTask task;
  private ApiResult result;

  LoginFailureRunnable(LoginRequestTask task, ApiResult result)
  {
    this.task = task;
    this.result = result;
  }

  public final void run()
  {
    String message = this.result.status.message;
    if ((message == null) || (message.equals("")))
      message = this.task.submitListener.formView.activity.getString(R.string.login_failed);
    Toast.makeText(this.task.submitListener.formView.activity, message, Toast.LENGTH_LONG).show();
  }
}
