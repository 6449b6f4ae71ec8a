/*
 * Runs on a worker thread to log in: the username goes in the query and the password in the
 * request body to the server's UserLogin page. On success it stores the login string in AppConfig
 * and the "login" preferences, sets RESULT_OK and finishes. A failed status or an exception posts
 * a runnable to the activity's handler instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2080341.LoginActivity;

import java.net.URLEncoder;

final class LoginRequestTask
  implements Runnable
{
  final LoginSubmitListener submitListener;
  private String username;
  private String password;

  LoginRequestTask(LoginSubmitListener submitListener, String username, String password)
  {
    this.submitListener = submitListener;
    this.username = username;
    this.password = password;
  }

  @Override
  public final void run()
  {
    try
    {
      LoginActivity activity = this.submitListener.formView.activity;
      // URLEncoder encodes the username, so "a b" becomes "a+b"; the auth parameters from
      // AppConfig are appended last.
      String url = AppConfig.getServerUrl(activity, "") + "/passport/UserLogin." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(this.username) + AppConfig.getAuthParams(activity);
      ApiResult result = new ApiResult(HttpHelper.request(activity, url, "p=" + URLEncoder.encode(this.password), 0, false, true));
      if (result.status.success)
      {
        AppConfig.loginString = result.loginString;
        SharedPreferences.Editor editor = this.submitListener.formView.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", result.loginString);
        editor.putString("username", this.username);
        // Only the username and login string are kept; the stored password is blanked.
        editor.putString("password", "");
        editor.commit();
        this.submitListener.formView.activity.setResult(Activity.RESULT_OK);
        this.submitListener.formView.activity.finish();
      }
      else
      {
        LoginActivity.getHandler(this.submitListener.formView.activity).post(new LoginFailureRunnable(this, result));
      }
    }
    catch (Exception e)
    {
      LoginActivity.getHandler(this.submitListener.formView.activity).post(new LoginErrorRunnable(this, e));
    }
  }
}
