/*
 * Robolectric tests of ActionDispatcher and the BaseActivity page host against the test server.
 * They cover tapping home groups and grid items, auth-level checks before an action, server
 * actions by type, and device actions that start other activities. Actions finish on background
 * threads, so the helpers wait for the next started intent or the next shown non-progress dialog.
 * Each check then reads the title or the extras of what was started.
 */
package cn.ralrotra.client2080341;

import static cn.ralrotra.client2080341.AppServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.google.zxing.client.android.CaptureActivity;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

import cn.ralrotra.client2080341.component.AlertDialogActivity;
import cn.ralrotra.client2080341.view.BaseMenuBar;
import cn.ralrotra.client2080341.view.CListFullView;
import cn.ralrotra.client2080341.view.CListGridView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.HttpHelper;

/** J2: running an action (ActionDispatcher and its tasks) and the page host BaseActivity. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    static ActionItem item(String json) throws Exception {
        return new ActionItem(new JSONObject(json));
    }

    /**
     * Polls until the activity has started something; the one-element array carries the intent out
     * of the lambda.
     */
    static Intent next(Activity activity) {
        Intent[] out = new Intent[1];
        waitFor(() -> (out[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return out[0];
    }

    static String title(Intent intent) {
        return ((ActionItem) intent.getSerializableExtra("ActionItem")).title;
    }

    static AlertDialog dialog() {
        AlertDialog[] out = new AlertDialog[1];
        // Progress dialogs are skipped so that only a result dialog ends the wait. The reset
        // afterwards makes the next call wait for a fresh dialog instead of returning this one
        // again.
        waitFor(() -> (out[0] = ShadowAlertDialog.getLatestAlertDialog()) != null && out[0].isShowing() && !(out[0] instanceof ProgressDialog));
        ShadowAlertDialog.reset();
        return out[0];
    }

    static BaseActivity host() throws Exception {
        // A page host opened on the news list item, used only as an activity to run actions from.
        Intent intent = new Intent().putExtra("ActionItem", item("{actionType:10,viewType:0,title:News,sourceId:news}"));
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    @Test
    public void groupTapOpensThePageItsItemNamesWithTabsAndMenuBar() throws Exception {
        main home = HomeTest.launch();
        ((ListView) home.findViewById(R.id.home_group_list)).performItemClick(null, 0, 0);
        // Tapping the first home group starts BaseActivity. The page starts as a full list with
        // two tabs, and the second tab switches it to a grid.
        BaseActivity page = Robolectric.buildActivity(BaseActivity.class, next(home)).setup().get();
        ViewGroup content = (ViewGroup) page.findViewById(R.id.host_content), tabs = (ViewGroup) page.findViewById(R.id.host_tabs);
        assertTrue(content.getChildAt(0) instanceof CListFullView);
        assertEquals(2, tabs.getChildCount());
        tabs.getChildAt(1).performClick();
        assertTrue(content.getChildAt(0) instanceof CListGridView);
        // The bar's home button starts the main activity.
        page.findViewById(R.id.host_bar_home).performClick();
        assertEquals(main.class.getName(), next(page).getComponent().getClassName());

        // Back, or an entry, while the menu panel slides in leaves it closed
        View panel = BaseMenuBar.getMenu(MapTest.first(page, BaseMenuBar.class));
        ShadowChoreographer.setPaused(true); // frames come with the clock, so the 250 ms slide is under way
        page.findViewById(R.id.host_bar_menu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Back pressed 100 ms into the slide must not finish the page.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.findViewById(R.id.host_bar_menu).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        panel.getAnimation().setListenerHandler(panel.getHandler()); // as a drawn view's animation tells its listener
        // Picks a menu entry while the panel is sliding. 400 ms is past the 250 ms slide, after
        // which the panel must be GONE.
        page.findViewById(R.id.host_menu_options).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void authLevelAsksAnUnregisteredAccountToLogInAndLetsARegisteredOneIn() throws Exception {
        main home = HomeTest.launch();
        GridView grid = (GridView) home.findViewById(R.id.home_item_grid);
        // Cleared so that dialog() waits for the dialog this grid tap raises.
        ShadowAlertDialog.reset();
        // With no login, grid item 5 raises a dialog whose positive button starts LoginActivity.
        grid.getChildAt(5).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        // An action with authLevel 2 also leads to LoginActivity when no one is logged in.
        ActionDispatcher.runAction(home, item("{actionType:4,sourceId:sync,authLevel:2}"), null);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());

        // Logs in directly through HttpHelper and stores the returned loginString, so the same two
        // actions then run without the login prompt.
        AppConfig.loginString = new JSONObject(HttpHelper.request(home, AppConfig.getServerUrl(home, "") + "/passport/UserLogin."
                + AppConfig.pageExtension + "?u=demo&p=demo123", 0, false, true)).getString("loginString");
        grid.getChildAt(5).performClick();
        assertEquals("Members", title(next(home)));
        ActionDispatcher.runAction(home, item("{actionType:4,sourceId:sync,authLevel:2}"), null);
        assertEquals("Synced", shadowOf(dialog()).getMessage());
    }

    @Test
    public void serverActionsOpenTheirPageChooserAndResults() throws Exception {
        BaseActivity host = host();
        // Type 1 gets a page item from the server and opens it; here the item has viewType 2.
        ActionDispatcher.runAction(host, item("{actionType:1,sourceId:about}"), null);
        assertEquals(2, ((ActionItem) next(host).getSerializableExtra("ActionItem")).viewType);

        // Type 2 shows a chooser, and its second entry opens Photos.
        ActionDispatcher.runAction(host, item("{actionType:2,sourceId:more}"), null);
        shadowOf(dialog()).clickOnItem(1);
        assertEquals("Photos", title(next(host)));

        // Type 3 returns a code that AlertDialogActivity shows. The result of its action button,
        // fed back to the host, opens the follow-up item.
        ActionDispatcher.runAction(host, item("{actionType:3,sourceId:vote}"), null);
        Intent result = next(host);
        assertEquals("Thanks for your vote", result.getStringExtra("ReturnCode"));
        Activity alert = Robolectric.buildActivity(AlertDialogActivity.class, result).setup().get();
        alert.findViewById(R.id.home_alert_action).performClick();
        shadowOf(host).receiveResult(result, shadowOf(alert).getResultCode(), shadowOf(alert).getResultIntent());
        assertEquals("See the results", title(next(host)));

        // Type 4 shows the server's message in a dialog, and so does a closed type 1 action.
        ActionDispatcher.runAction(host, item("{actionType:4,sourceId:sync}"), null);
        assertEquals("Synced", shadowOf(dialog()).getMessage());
        ActionDispatcher.runAction(host, item("{actionType:1,sourceId:closed}"), null);
        assertEquals("This action is closed for now", shadowOf(dialog()).getMessage());

        // Loading by id 2 opens the Photos item here.
        ActionDispatcher.loadById(host, 2);
        assertEquals("Photos", title(next(host)));
    }

    @Test
    public void deviceActionsStartTheirActivities() throws Exception {
        BaseActivity host = host();
        // Type 100 starts an intent with sourceId as a tel: URI, and type 101 views sourceId as a
        // web address.
        ActionDispatcher.runAction(host, item("{actionType:100,sourceId:'10086'}"), null);
        assertEquals("tel:10086", next(host).getDataString());
        ActionDispatcher.runAction(host, item("{actionType:101,sourceId:'https://example.org/a'}"), null);
        Intent view = next(host);
        assertEquals(Intent.ACTION_VIEW + " https://example.org/a", view.getAction() + " " + view.getDataString());
        Class<?>[] targets = {ImageViewerActivity.class, PaylistActivity.class, CaptureActivity.class};
        // Types 11, 15 and 103 open the image viewer, PaylistActivity and the scanner, each
        // carrying the item's title.
        int[] types = {11, 15, 103};
        for (int i = 0; i < types.length; i++) {
            ActionDispatcher.runAction(host, item("{actionType:" + types[i] + ",title:t,sourceId:'/images/photo1.png'}"), null);
            Intent intent = next(host);
            assertEquals(targets[i].getName(), intent.getComponent().getClassName());
            assertEquals("t", title(intent));
        }
    }
}
