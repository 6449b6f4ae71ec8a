/*
 * Opens OptionListActivity with the "isExtends" and "HideAccount" extras and drives its menu by
 * item id. The update tests set the served "update" version against the app's 1.0: a newer version
 * brings a dialog whose positive button opens the download address, and an equal one brings a
 * toast and no dialog. started clicks an entry and returns the class name of the activity it
 * opened.
 */
package cn.ralrotra.client2080341;

import static cn.ralrotra.client2080341.AppServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J12: the function entry's menu and the update check (the app is version 1.0). */
@RunWith(RobolectricTestRunner.class)
public class OptionListTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    static OptionListActivity open(boolean hideAccount) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OptionListActivity.class).putExtra("isExtends", true).putExtra("HideAccount", hideAccount);
        return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
    }

    static void click(OptionListActivity a, int value) {
        // Matching on getItemId rather than position lets a value reach its entry whatever rows
        // come before it. The click goes to a row view freshly built by getView.
        ListAdapter adapter = a.listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++)
            if (adapter.getItemId(i) == value) adapter.getView(i, null, a.listView).performClick();
    }

    static String started(OptionListActivity a, int value) {
        click(a, value);
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void updateCheckOffersTheNewerVersionForDownload() {
        OptionListActivity a = open(false);
        click(a, 3);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String text = shadowOf(dialog).getMessage().toString();
        assertTrue(text, text.contains("1.1") && text.contains("Faster loading and a new gallery"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent download = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(a.getString(R.string.server_url) + "/download/app.apk", download.getDataString());
    }

    @Test
    public void updateCheckWithTheCurrentVersionSaysThereIsNone() throws Exception {
        // Setting the served version to the app's own 1.0 before opening means the check finds
        // nothing newer.
        server.server.site().getJSONObject("update").put("version", "1.0");
        OptionListActivity a = open(false);
        click(a, 3);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You have the latest version", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void eachEntryDoesItsThing() {
        // With HideAccount the menu has five entries.
        assertEquals(5, open(true).listView.getAdapter().getCount());
        OptionListActivity a = open(false);
        assertEquals(ManageAccountActivity.class.getName(), started(a, 1));
        assertEquals(LocalSettingsActivity.class.getName(), started(a, 2));
        assertEquals(ShareActivity.class.getName(), started(a, 4));
        click(a, 5);
        // Entry 5 shows a dialog whose message ends with the app version 1.0, and entry 6 finishes
        // the activity.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("1.0"));
        click(a, 6);
        assertTrue(a.isFinishing());
    }
}
