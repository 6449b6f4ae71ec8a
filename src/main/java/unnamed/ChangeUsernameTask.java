package unnamed;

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
            String s = clickListener.passwordField.getText().toString();
            String s1 = clickListener.newUsernameField.getText().toString();
            ChangeUsernameActivity changeusernameactivity = clickListener.parentView.activity;
            String s2 = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(changeusernameactivity, ""))))
                .append("/passport/UserNameEdit.").append(AppConfig.pageExtension).append("?NewUserName=")
                .append(URLEncoder.encode(s1)).append(AppConfig.getAuthParams(changeusernameactivity))
                .toString();
            ApiResult apiresult = new ApiResult(HttpHelper.request(changeusernameactivity, s2, "PassWord=" + URLEncoder.encode(s), 0, false, true));
            String s3 = apiresult.status.message;
            ChangeUsernameActivity.getHandler(clickListener.parentView.activity).post(new ChangeUsernameResultTask(this, s3));
            if(apiresult.status.success)
            {
                AppConfig.loginString = apiresult.loginString;
                SharedPreferences sharedpreferences = clickListener.parentView.activity.getSharedPreferences("login", 0);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("loginstr", apiresult.loginString);
                editor.putString("username", s1);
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
