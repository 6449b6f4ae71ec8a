/*
 * Opens module pages, view type 6, through MapTest.open and checks them part by part. The grid,
 * list and search box modules start activities, and the test inspects their "ActionItem" and
 * "InnerItem" extras. The banner and gallery stepping runnables run on their own threads. The web
 * test checks the WebView's loaded address and calls its WebViewClient directly, since Robolectric
 * renders no real page. started takes the next started intent off the queue, so each call uses one
 * up.
 */
package cn.ralrotra.client2080341;

import static cn.ralrotra.client2080341.AppServerRule.waitFor;
import static cn.ralrotra.client2080341.MapTest.first;
import static cn.ralrotra.client2080341.MapTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import cn.ralrotra.client2080341.component.ModulePageLayout;
import cn.ralrotra.client2080341.view.CListFullView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.AutoScrollRunnable;
import unnamed.GalleryAutoScrollRunnable;
import unnamed.InnerItem;
import unnamed.ListItem;
import unnamed.ModuleBannerView;
import unnamed.ModuleConfig;
import unnamed.ModuleGalleryView;
import unnamed.ModuleGridView;
import unnamed.ModuleListView;
import unnamed.ModuleSearchBox;

/** J6: module pages, built of modules or a web page. */
@RunWith(RobolectricTestRunner.class)
public class ModuleTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    static ActionItem started(BaseActivity activity) {
        return (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
    }

    @Test
    public void moduleEntryTapRunsItsDefaultAction() throws Exception {
        BaseActivity activity = open(6, "home");
        waitFor(() -> first(activity, ModulePageLayout.class) != null);
        ModuleGridView grid = first(activity, ModuleGridView.class);
        assertEquals(3, grid.grid.getAdapter().getCount());
        // The "home" page's grid has three entries, and the one at position 2 starts the shops
        // action.
        grid.grid.performItemClick(null, 2, 2);
        assertEquals("shops", started(activity).sourceId);

        // of several actions the default one runs, with the entry's actions for its tabs
        first(activity, ModuleListView.class).list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertTrue(((ActionItem) intent.getSerializableExtra("ActionItem")).isDefault);
        // The InnerItem extra carries the entry's actions, two here, which the opened page uses
        // for its tabs.
        assertEquals(2, ((InnerItem) intent.getSerializableExtra("InnerItem")).getActions().size());

        ModuleSearchBox search = first(activity, ModuleSearchBox.class);
        // the whole word reaches the server; the list shows the page's title in its header
        search.input.setText("Rye House &");
        search.getChildAt(1).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        // The keyword is form-encoded, with spaces as '+' and '&' as %26, so the ampersand cannot
        // split the query parameter.
        assertEquals("&Keyword=Rye+House+%26", ((ActionItem) intent.getSerializableExtra("ActionItem")).actionParam);
        // The search intent is built into a real activity to check the server's answer: one row
        // whose title holds the full phrase, and a header with the page title.
        BaseActivity found = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        ListView list = CListFullView.getListView(ContentListTest.page(found));
        waitFor(() -> ContentListTest.rows(list) > 0);
        assertEquals(1, ContentListTest.rows(list));
        assertEquals("The Rye House & Crumb", ((ListItem) list.getAdapter().getItem(0)).title);
        assertEquals("Pubs", ((TextView) found.findViewById(R.id.itemheaderview_1)).getText().toString());
        // the banner's and the gallery's stepping threads end when interrupted
        ModulePageLayout layout = first(activity, ModulePageLayout.class);
        // Two items give each runnable something to step through.
        ArrayList<Object> two = new ArrayList<>(Arrays.asList(1, 2));
        for (Runnable stepper : new Runnable[] {new AutoScrollRunnable(layout, first(activity, ModuleBannerView.class), two),
                new GalleryAutoScrollRunnable(layout, first(activity, ModuleGalleryView.class), two, new ModuleConfig(new JSONObject("{columns:1}")))}) {
            Thread thread = new Thread(stepper);
            thread.start();
            // Interrupting at once and then joining for at most two seconds shows whether each
            // stepping loop leaves on interrupt; a loop that kept running would fail the isAlive
            // check.
            thread.interrupt();
            thread.join(2000);
            assertFalse(thread.isAlive());
        }
    }

    @Test
    public void webModulePageLoadsItsUrlAndRoutesAppLinks() throws Exception {
        BaseActivity activity = open(6, "web");
        waitFor(() -> first(activity, WebView.class) != null);
        WebView web = first(activity, WebView.class);
        String url = AppConfig.getServerUrl(activity, "/web/page.html");
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // onPageFinished is called by hand, and after it the header takes the page's title.
        client.onPageFinished(web, url);
        waitFor(() -> ((TextView) activity.findViewById(R.id.itemheaderview_1)).getText().toString().equals("Our page"));

        // A link to a page on the app's own server returns false, so the WebView loads it itself.
        // A tel: link returns true and starts a dial intent instead.
        assertFalse(client.shouldOverrideUrlLoading(web, AppConfig.getServerUrl(activity, "/web/news1.html")));
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:10001"));
        assertEquals("tel:10001", shadowOf(activity).getNextStartedActivity().getDataString());
        // "actionitems:<id>" runs the action the server keeps under that id
        assertTrue(client.shouldOverrideUrlLoading(web, "actionitems:1"));
        // The action stored under the id is fetched asynchronously, so the test waits for a
        // started activity before reading it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("shops", started(activity).sourceId);
    }
}
