package unnamed;

import android.content.SharedPreferences;

import cn.ralrotra.client2080341.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask
    implements Runnable
{

    ChangePasswordTask(ChangePasswordClickListener changepasswordclicklistener)
    {
        clickListener = changepasswordclicklistener;
    }

    public final void run()
    {
        try
        {
            String s = clickListener.oldPasswordField.getText().toString();
            String s1 = clickListener.newPasswordField.getText().toString();
            ChangePasswordActivity changepasswordactivity = clickListener.parentView.activity;
            String s2 = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(changepasswordactivity, ""))))
                .append("/passport/UserPswEdit.").append(AppConfig.pageExtension).append("?")
                .append(AppConfig.getAuthParams(changepasswordactivity))
                .toString();
            PasswordEditResponse passwordeditresponse = new PasswordEditResponse(HttpHelper.request(changepasswordactivity, s2, "OldPassWord=" + URLEncoder.encode(s) + "&NewPassWord=" + URLEncoder.encode(s1), 0, false, true));
            String s3 = passwordeditresponse.status.message;
            ChangePasswordActivity.getHandler(clickListener.parentView.activity).post(new ChangePasswordResultTask(this, s3));
            if(passwordeditresponse.status.success)
            {
                SharedPreferences sharedpreferences = clickListener.parentView.activity.getSharedPreferences("login", 0);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString("password", "");
                editor.commit();
                clickListener.parentView.activity.finish();
            }
        }
        catch(Exception exception)
        {
            ChangePasswordActivity.getHandler(clickListener.parentView.activity).post(new ChangePasswordErrorTask(this, exception));
        }
    }

    final ChangePasswordClickListener clickListener;
}
