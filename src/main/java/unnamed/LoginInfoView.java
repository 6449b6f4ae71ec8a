/*
 * Builds the user info panel. It inflates a layout, sets the activity header, and fills two text
 * views with the stored user name and password, each behind a label and a separator. A third text
 * view gets a click handler that offers logout when a login string is stored, or login and
 * registration when none is.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.UserInfoActivity;

public final class LoginInfoView extends RelativeLayout {
    /**
     * Left package-visible because the dialog listeners reach the activity through this view.
     */
    final UserInfoActivity activity;

    public LoginInfoView(UserInfoActivity userInfoActivity, Context context) {
        super(context);
        this.activity = userInfoActivity;
        inflate(context, 2130903058, this);
        userInfoActivity.setHeader(getResources().getString(2131165332), null);
        SharedPreferences sharedPreferences = userInfoActivity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String username = sharedPreferences.getString("username", "");
        String password = sharedPreferences.getString("password", "");
        ((TextView) findViewById(2131296324)).setText(String.valueOf(userInfoActivity.getString(2131165333)) + "\uff1a" + username);
        TextView textView = (TextView) findViewById(2131296325);
        // An empty stored password is shown as a string resource instead of being left blank.
        if ("".equals(password)) {
            password = userInfoActivity.getString(2131165383);
        }
        textView.setText(String.valueOf(userInfoActivity.getString(2131165335)) + "\uff1a" + password);
        TextView textView2 = (TextView) findViewById(2131296326);
        String loginString = userInfoActivity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        // With no stored login string, the third view's text is replaced from a resource;
        // otherwise it keeps the text from the layout.
        if (loginString.equals("")) {
            textView2.setText(getResources().getString(2131165224));
        }
        // The login string is read once here, so the listener chooses its dialog by the state at
        // construction, not at click time.
        textView2.setOnClickListener(new LogoutDialogListener(this, userInfoActivity, loginString));
    }
}
