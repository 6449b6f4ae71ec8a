/*
 * Reports a failed login request. It logs the exception message under the login tag, where a null
 * message shows as "null", and toasts the network-error string on the form's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2080341.R;

final class LoginErrorRunnable
  implements Runnable
{
  private LoginRequestTask task;
  private Exception exception;

  LoginErrorRunnable(LoginRequestTask task, Exception exception)
  {
    this.task = task;
    this.exception = exception;
  }

  public final void run()
  {
    Logger.debug("LoginActivity", String.valueOf(this.exception.getMessage()));
    Toast.makeText(this.task.submitListener.formView.activity, R.string.network_error, Toast.LENGTH_LONG).show();
  }
}
