package unnamed;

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
      String user = this.username;
      String pass = this.password;
      String url = AppConfig.getServerUrl(activity, "") + "/passport/UserLogin." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(user) + AppConfig.getAuthParams(activity);
      ApiResult result = new ApiResult(HttpHelper.request(activity, url, "p=" + URLEncoder.encode(pass), 0, false, true));
      if (result.status.success)
      {
        AppConfig.loginString = result.loginString;
        SharedPreferences.Editor editor = this.submitListener.formView.activity.getSharedPreferences("login", 0).edit();
        editor.putString("loginstr", result.loginString);
        editor.putString("username", this.username);
        editor.putString("password", "");
        editor.commit();
        this.submitListener.formView.activity.setResult(-1);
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
