/*
 * Background registration request started by RegSubmitListener. It builds a URL with the encoded
 * username, optional phone and email, and the auth parameters, and passes the encoded password as
 * a separate argument. The reply is parsed into an ApiResult. On success it saves the login string
 * both globally and in the login preferences, then sets RESULT_OK and finishes the activity.
 * Otherwise it shows the server's message, and any exception shows the network error text.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask
  implements Runnable
{
  private RegSubmitListener owner;
  private String username;
  private String password;
  private String phone;
  private String email;

  RegRequestTask(RegSubmitListener owner, String username, String password, String phone, String email)
  {
    this.owner = owner;
    this.username = username;
    this.password = password;
    this.phone = phone;
    this.email = email;
  }

  public final void run()
  {
    try
    {
      RegActivity regActivity = this.owner.formView.activity;
      String name = this.username;
      String pass = this.password;
      String phoneNumber = this.phone;
      String mail = this.email;
      // Each value is URL-encoded before concatenation with URLEncoder's default charset; for
      // example, a space in the name becomes a plus sign.
      String url = AppConfig.getServerUrl(regActivity, "") + "/passport/UserReg." + AppConfig.pageExtension + "?UserName=" + URLEncoder.encode(name) + AppConfig.getAuthParams(regActivity);
      // Phone and email are added only when non-empty, and the submit listener trims them first,
      // so a blank field adds no parameter.
      if ((phoneNumber != null) && (!phoneNumber.equals("")))
      {
        url = url + "&UserPhone=" + URLEncoder.encode(phoneNumber);
      }
      String requestUrl = (mail != null) && (!mail.equals("")) ? url + "&UserEmail=" + URLEncoder.encode(mail) : url;
      // The password travels in a separate argument of the request rather than in the URL.
      ApiResult result = new ApiResult(HttpHelper.request(regActivity, requestUrl, "PassWord=" + URLEncoder.encode(pass), 0, false, true));
      if (result.status.success)
      {
        AppConfig.loginString = result.loginString;
        SharedPreferences.Editor editor = this.owner.formView.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", result.loginString);
        editor.putString("username", this.username);
        // Only the login string and username are kept; the stored password is set to an empty
        // string.
        editor.putString("password", "");
        editor.commit();
        this.owner.formView.activity.setResult(Activity.RESULT_OK);
        this.owner.formView.activity.finish();
      }
      else
        RegActivity.showMessage(this.owner.formView.activity, result.status.message);
    }
    catch (Exception e)
    {
      // Any failure, including network or parse errors, shows the generic network_error string
      // rather than a server message.
      e.printStackTrace();
      RegActivity.showMessage(this.owner.formView.activity, this.owner.formView.activity.getString(R.string.network_error));
    }
  }
}
