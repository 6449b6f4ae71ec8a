/*
 * Registers a device account automatically. In the background it calls the server's automatic
 * registration page with the device name and auth parameters. Back on the UI thread, a successful
 * result is stored and login starts: the login string goes into the app config and, with the user
 * id and password, into the login preferences. When the EULA string is empty, a dialog also shows
 * the new account details.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.main;

public final class RegisterTask extends AsyncTask {

    private boolean success = false;

    private Context context;
    private RegisterResponse response;
    private String statusMessage;

    public RegisterTask(Context context) {
        this.context = context;
    }

    /**
     * Returns the success flag as a Boolean; onPostExecute reads the field rather than its
     * argument.
     */
    protected final Object doInBackground(Object[] params) {
        try {
            String url = AppConfig.getServerUrl(context, "") + "/passport/UserRegAuto." + AppConfig.pageExtension + "?DevName=" + context.getString(R.string.MyDeviceName) + AppConfig.getAuthParams(context);
            response = new RegisterResponse(HttpHelper.request(context, url, 0, false, true));
            // If the request or parsing throws, success stays false and nothing is saved or shown.
            success = response.status.success;
            statusMessage = response.status.message;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    protected final void onPostExecute(Object result) {
        if (success) {
            AppConfig.loginString = response.loginStr;
            String password = response.password;
            if (context.getString(R.string.EULA).equals("")) {
                new AlertDialog.Builder(context).setIcon(R.drawable.fg).setTitle(statusMessage).
                        setMessage(context.getString(R.string.ZhuiAccountInfo) + "：\n\n" +
                                context.getString(R.string.UserID) + "：" + response.userId + context.getString(R.string.Password) + "：" + password +
                                "\n\n" + context.getString(R.string.reg_success)).show();
            }
            SharedPreferences.Editor editor = context.getSharedPreferences(
                    "login", Context.MODE_PRIVATE).edit();
            editor.putString("loginstr", response.loginStr);
            editor.putString("username", response.userId);
            editor.putString("password", password);
            // commit writes synchronously, so the saved credentials are on disk before login
            // starts.
            editor.commit();
            main.registered = true;
            Logger.info("reg success");
            main.startLogin(context);
        }
        super.onPostExecute(result);
    }

}
