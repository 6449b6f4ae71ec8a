/*
 * Tests the main activity's start-up and first run. launch builds the activity, then measures and
 * lays out the home grid 480 px wide on every poll until cells exist and the home data has
 * arrived, because a GridView creates no children without layout. The first test compares the
 * shown titles with the server's "/content/Home" JSON and checks the timed banner, the group list
 * and the stored login. The second test starts with no server, so the load fails, then starts it
 * and retries from the dialog.
 */
package cn.ralrotra.client2080341;

import static cn.ralrotra.client2080341.AppServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppConfig;

/** J1: the home screen and the first run, against the app-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public AppServerRule server = new AppServerRule(false);

    /**
     * Lists only the cells that layout created, reading each one's R.id.user_gallery_item text.
     */
    static List<String> titles(GridView grid) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++)
            out.add(((TextView) grid.getChildAt(i).findViewById(R.id.user_gallery_item)).getText().toString());
        return out;
    }

    static main launch() {
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        main activity = controller.get();
        GridView grid = (GridView) activity.findViewById(R.id.home_item_grid);
        waitFor(() -> {
            // Measuring happens inside the poll because cells arrive asynchronously. The tall
            // AT_MOST bound of 4000 lets cells beyond the first screen be laid out and counted.
            grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            grid.layout(0, 0, 480, grid.getMeasuredHeight());
            return grid.getChildCount() > 0 && main.getHomeData(activity) != null;
        });
        return activity;
    }

    @Test
    public void firstRunRegistersAndShowsTheHomeItems() throws Exception {
        server.start();
        main activity = launch();

        JSONArray items = server.server.site().getJSONObject("/content/Home").getJSONArray("items");
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) expected.add(items.getJSONObject(i).getString("title"));
        // The grid shows the server's items followed by one extra entry titled R.string.func,
        // which is why the retry test expects items.length() + 1.
        expected.add(activity.getString(R.string.func));
        assertEquals(expected, titles((GridView) activity.findViewById(R.id.home_item_grid)));

        // the banner shows once its icon has loaded, and hides after its duration
        waitFor(() -> main.getBannerView(activity).getVisibility() == View.VISIBLE);
        // Moving the main looper's clock forward by the banner's own duration runs its hiding step
        // without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(main.getHomeData(activity).banner.duration));
        assertEquals(View.GONE, main.getBannerView(activity).getVisibility());

        ListView groups = (ListView) activity.findViewById(R.id.home_group_list);
        assertEquals(server.server.site().getJSONObject("/content/Home").getJSONArray("groups").length(), groups.getAdapter().getCount());

        // the device account was registered and stored, and its login string is in use
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        // "" is the fallback when "loginstr" is absent, so a non-empty value shows that
        // registration stored a login string.
        assertNotEquals("", stored);
        assertEquals(stored, AppConfig.loginString);
        // it logged in with the stored password in the request's body, not in its address
        assertTrue(server.server.requests.stream().anyMatch(r -> r.startsWith("/passport/UserLogin.")));
        assertTrue(server.server.requests.stream().noneMatch(r -> r.contains("&p=")));
    }

    @Test
    public void failedLoadOffersRetryThatLoadsTheHome() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // With no server started, the home load fails and a dialog offers a retry.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        server.start();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        GridView grid = (GridView) activity.findViewById(R.id.home_item_grid);
        waitFor(() -> main.getHomeData(activity) != null);
        assertNotNull(grid.getAdapter());
        assertEquals(server.server.site().getJSONObject("/content/Home").getJSONArray("items").length() + 1, grid.getAdapter().getCount());
    }
}
