/*
 * Runs the username change on a background thread. The new name goes URL-encoded in the query
 * string and the password in the form body. The server's message is posted to the activity's
 * handler either way. On success the returned login string replaces AppConfig.loginString, and
 * both it and the new name are saved before the activity finishes. Exceptions are posted to the
 * handler as ChangeUsernameErrorTask.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2080341.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask
    implements Runnable
{

    ChangeUsernameTask(ChangeUsernameClickListener changeusernameclicklistener)
    {
        clickListener = changeusernameclicklistener;
    }

    public final void run()
    {
        try
        {
            String password = clickListener.passwordField.getText().toString();
            String newUsername = clickListener.newUsernameField.getText().toString();
            ChangeUsernameActivity changeusernameactivity = clickListener.parentView.activity;
            String url = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(changeusernameactivity, ""))))
                .append("/passport/UserNameEdit.").append(AppConfig.pageExtension).append("?NewUserName=")
                .append(URLEncoder.encode(newUsername)).append(AppConfig.getAuthParams(changeusernameactivity))
                .toString();
            ApiResult apiresult = new ApiResult(HttpHelper.request(changeusernameactivity, url, "PassWord=" + URLEncoder.encode(password), 0, false, true));
            String message = apiresult.status.message;
            ChangeUsernameActivity.getHandler(clickListener.parentView.activity).post(new ChangeUsernameResultTask(this, message));
            if(apiresult.status.success)
            {
                // The shared login string is updated in memory as well as in preferences, so later
                // requests in this process use the new value.
                AppConfig.loginString = apiresult.loginString;
                SharedPreferences sharedpreferences = clickListener.parentView.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("loginstr", apiresult.loginString);
                editor.putString("username", newUsername);
                editor.commit();
                clickListener.parentView.activity.finish();
            }
        }
        catch(Exception exception)
        {
            ChangeUsernameActivity.getHandler(clickListener.parentView.activity).post(new ChangeUsernameErrorTask(this, exception));
        }
    }

    final ChangeUsernameClickListener clickListener;
}
