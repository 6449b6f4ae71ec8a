/*
 * Robolectric tests of login, logout, registration, renaming and password change, each run against
 * a local AppServer that the rule starts for every test. Each account screen is reached by tapping
 * a row of ManageAccountActivity and building the activity that the tap starts. Forms are filled
 * by view id and submitted by a click, and waitFor pumps the main looper until the app's
 * background requests finish. The tests check both the "login" preferences and
 * AppConfig.loginString, and that no recorded request contains a password as typed.
 */
package cn.ralrotra.client2080341;

import static cn.ralrotra.client2080341.AppServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

/** J11: accounts against the server stand-in, reached from the manage-account list. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Uses the default constructor, so a fresh server is started before each test and stopped
     * after it.
     */
    @Rule
    public AppServerRule server = new AppServerRule();

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
    }

    /**
     * Opens the manage-account list with isExtends set, clicks the row at the given position,
     * checks that the started intent names the expected class, and builds that activity from it.
     * The rows used here are 0 rename, 1 password, 2 login and 3 user info.
     */
    static <T extends Activity> T row(int position, Class<T> expected) {
        ManageAccountActivity m = Robolectric.buildActivity(ManageAccountActivity.class, new Intent().putExtra("isExtends", true)).setup().get();
        m.listView.performItemClick(null, position, position);
        Intent intent = shadowOf(m).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Sets each EditText in ids to the text at the same index, then clicks the button. texts needs
     * at least as many entries as ids.
     */
    static void fill(Activity a, int button, int[] ids, String... texts) {
        for (int i = 0; i < ids.length; i++) ((EditText) a.findViewById(ids[i])).setText(texts[i]);
        a.findViewById(button).performClick();
    }

    /**
     * Takes the toast count before submitting, so the wait ends only on a new toast and not on one
     * left from an earlier step.
     */
    static String toastAfter(Activity a, int button, int[] ids, String... texts) {
        int n = ShadowToast.shownToastCount();
        fill(a, button, ids, texts);
        waitFor(() -> ShadowToast.shownToastCount() > n);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Field ids per form, in the order the texts are passed: name then password for login and
     * registration, and current password then new value for rename and password change.
     */
    static final int[] LOGIN = {R.id.loginformview_1, R.id.loginformview_2}, REG = {R.id.reg_username, R.id.reg_password},
            RENAME = {R.id.changeusernameview_1, R.id.changeusernameview_2}, PSW = {R.id.changepasswordview_1, R.id.changepasswordview_2};

    /**
     * A login counts as successful only when the activity finishes with RESULT_OK.
     */
    static void login(String user, String password) {
        LoginActivity login = row(2, LoginActivity.class);
        fill(login, R.id.loginformview_3, LOGIN, user, password);
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }

    @Test
    public void loginIsShownInUserInfoAndLogoutClearsIt() {
        login("demo", "demo123");
        assertEquals("demo", prefs().getString("username", null));
        assertNotEquals("", AppConfig.loginString);
        assertEquals(AppConfig.loginString, prefs().getString("loginstr", null));

        UserInfoActivity info = row(3, UserInfoActivity.class);
        assertTrue(((TextView) info.findViewById(R.id.logininfoview_1)).getText().toString().endsWith("demo"));
        // Logout asks for confirmation first, and the dialog's positive button confirms it.
        info.findViewById(R.id.logininfoview_3).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(info::isFinishing);
        // Logout leaves empty strings in the preferences rather than removing the keys.
        assertEquals("", AppConfig.loginString);
        assertEquals("", prefs().getString("loginstr", null));
        assertEquals("", prefs().getString("username", null));
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStoresNothing() {
        LoginActivity login = row(2, LoginActivity.class);
        assertEquals("Wrong user name or password", toastAfter(login, R.id.loginformview_3, LOGIN, "demo", "wrong"));
        assertFalse(login.isFinishing());
        // contains is used because a failed login must not write the key at all.
        assertFalse(prefs().contains("loginstr"));
        assertEquals("", AppConfig.loginString);
    }

    @Test
    public void registerRefusesATakenName() {
        RegActivity reg = Robolectric.buildActivity(RegActivity.class, new Intent().putExtra("isExtends", true)).setup().get();
        // The taken name is refused first, then the same screen is reused with a free name, which
        // finishes it and stores that name.
        assertEquals("The name demo is taken", toastAfter(reg, R.id.reg_button, REG, "demo", "pw1"));
        assertFalse(prefs().contains("loginstr"));
        fill(reg, R.id.reg_button, REG, "alice", "pw1");
        waitFor(reg::isFinishing);
        assertEquals("alice", prefs().getString("username", null));
        assertEquals(AppConfig.loginString, prefs().getString("loginstr", null));
        login("alice", "pw1");
        // Checks every recorded request for the new password, across both registration and the
        // login that follows.
        for (String request : server.server.requests) assertFalse(request, request.contains("pw1"));
    }

    @Test
    public void renameAndPasswordChangeNeedTheCurrentPassword() {
        login("demo", "demo123");
        ChangeUsernameActivity rename = row(0, ChangeUsernameActivity.class);
        // A wrong current password leaves the stored name unchanged. The next submit from the same
        // screen, with the right password, renames the account to bob.
        assertEquals("Wrong password", toastAfter(rename, R.id.changeusernameview_3, RENAME, "bad", "bob"));
        assertEquals("demo", prefs().getString("username", null));
        assertEquals("Your user name is now bob", toastAfter(rename, R.id.changeusernameview_3, RENAME, "demo123", "bob"));
        waitFor(rename::isFinishing);
        assertEquals("bob", prefs().getString("username", null));

        ChangePasswordActivity psw = row(1, ChangePasswordActivity.class);
        assertEquals("Wrong password", toastAfter(psw, R.id.changepasswordview_3, PSW, "bad", "pw2"));
        assertEquals("Password changed", toastAfter(psw, R.id.changepasswordview_3, PSW, "demo123", "pw2"));
        waitFor(psw::isFinishing);
        // Logging in as bob with pw2 shows that both changes reached the server.
        login("bob", "pw2");
        // Neither the old password nor the new one may appear in any recorded request.
        for (String request : server.server.requests) assertFalse(request, request.contains("demo123") || request.contains("pw2"));
    }
}
