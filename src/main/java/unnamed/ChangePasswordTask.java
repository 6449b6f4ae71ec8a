/*
 * Runs the password change on a background thread. It reads both fields and sends them URL-encoded
 * in a form body to the passport edit endpoint. It then posts the server's message to the
 * activity's handler. On success it also clears the saved password and finishes the activity. Any
 * exception is posted to the handler as ChangePasswordErrorTask instead.
 */
package unnamed;

import android.content.Context;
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
            String oldPassword = clickListener.oldPasswordField.getText().toString();
            String newPassword = clickListener.newPasswordField.getText().toString();
            ChangePasswordActivity changepasswordactivity = clickListener.parentView.activity;
            String url = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(changepasswordactivity, ""))))
                .append("/passport/UserPswEdit.").append(AppConfig.pageExtension).append("?")
                .append(AppConfig.getAuthParams(changepasswordactivity))
                .toString();
            PasswordEditResponse passwordeditresponse = new PasswordEditResponse(HttpHelper.request(changepasswordactivity, url, "OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword), 0, false, true));
            String message = passwordeditresponse.status.message;
            // The message is posted before the success check, so the user sees it whether the
            // change worked or not.
            ChangePasswordActivity.getHandler(clickListener.parentView.activity).post(new ChangePasswordResultTask(this, message));
            if(passwordeditresponse.status.success)
            {
                SharedPreferences sharedpreferences = clickListener.parentView.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                // The stored password is overwritten with an empty string rather than removed.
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
