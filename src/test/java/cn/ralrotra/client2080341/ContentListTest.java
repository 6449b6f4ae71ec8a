/*
 * Robolectric tests of the content list page opened through ActionDispatcher. They cover the
 * first-page load, the row action chooser, paging by scrolling to the end, keyword search, reload,
 * an incomplete result and the error dialog. open runs an action from a bare activity and builds
 * BaseActivity from the intent that action starts, and page takes the first child of host_content
 * as the page view. Rows exist as child views only after a layout, so lay sizes the page before
 * any child is read.
 */
package cn.ralrotra.client2080341;

import static cn.ralrotra.client2080341.AppServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2080341.view.CListFullView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ListItem;

/** J3: the content list page, opened the way ActionDispatcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class ContentListTest {

    /**
     * Not started by the rule. Each test calls start itself, so loadErrorOffersRetryAndExit can
     * let the first load fail before starting it.
     */
    @Rule
    public AppServerRule server = new AppServerRule(false);

    static BaseActivity open(String item) throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActionDispatcher.runAction(from, new ActionItem(new JSONObject(item)), null);
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T page(BaseActivity activity) {
        // Takes the first child of host_content as the page; the caller fixes its type through the
        // assignment.
        return (T) ((ViewGroup) activity.findViewById(R.id.host_content)).getChildAt(0);
    }

    /**
     * A fixed 320x200 size makes the list create child views for its visible rows; without a
     * layout getChildAt returns null.
     */
    static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 320, 200);
    }

    /** A user scroll to the last row: the scroll listener sees it at the next layout. */
    static void scrollToEnd(View page, AbsListView list) {
        lay(page);
        list.setSelection(list.getAdapter().getCount() - 1);
        lay(page);
    }

    /**
     * A list with no adapter yet counts as empty, so a wait can begin before the first load sets
     * one.
     */
    static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    static String title(ListView list, int i) {
        return ((TextView) list.getChildAt(i).findViewById(R.id.list_item_title)).getText().toString();
    }

    @Test
    public void listLoadsNextPageSearchesAndRunsARowsAction() throws Exception {
        server.start();
        BaseActivity activity = open("{actionType:10,viewType:0,title:'News',sourceId:'news'}");
        CListFullView view = page(activity);
        ListView list = CListFullView.getListView(view);
        // 11 rows: ten items plus the load-more row, which is checked below at index 10.
        waitFor(() -> rows(list) == 11);
        lay(view);
        assertEquals("News item 1", title(list, 0));
        // the row's cover is its own image; its two actions are offered by the row's button
        waitFor(() -> server.server.requests.contains("/images/cover1.png?w=90&h=90"));
        View actions = list.getChildAt(0).findViewById(R.id.list_item_action_bar);
        assertEquals(View.VISIBLE, actions.getVisibility());
        actions.performClick();
        assertEquals(3, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems().length);
        assertEquals(activity.getString(R.string.text_clist_load_more_items), ((ListItem) list.getAdapter().getItem(10)).title);

        scrollToEnd(view, list);
        // The second page adds ten more items and keeps one load-more row, giving 21.
        waitFor(() -> rows(list) == 21);
        assertEquals("News item 20", ((ListItem) list.getAdapter().getItem(19)).title);

        EditText keyword = (EditText) view.findViewById(R.id.find_edittext);
        // The search starts when the keyword field's parent view is clicked, and its result
        // replaces the paged rows.
        keyword.setText("item 2");
        ((View) keyword.getParent()).performClick();
        waitFor(() -> rows(list) == 7);
        // the menu's Reload loads the same search again, in the same page
        activity.findViewById(R.id.host_menu_reload).performClick();
        // The reload is done once two requests have carried the keyword, the search and its
        // reload, and the view is no longer busy.
        waitFor(() -> server.server.requests.stream().filter(r -> r.contains("Keyword=item+2")).count() == 2 && !CListFullView.isBusy(view));
        // The reload keeps the same page object in host_content rather than replacing it.
        assertEquals(view, page(activity));
        assertEquals(7, rows(list));
        lay(view);
        assertEquals("News item 2", title(list, 0));
        // Clicking the first row runs that row's own action, whose title is then read from the
        // started intent.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("Read item 2", ((ActionItem) next.getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void pagingStopsAtTheLastPage() throws Exception {
        server.start();
        CListFullView view = page(open("{actionType:10,title:'News',sourceId:'news'}"));
        ListView list = CListFullView.getListView(view);
        waitFor(() -> rows(list) == 11);
        scrollToEnd(view, list);
        waitFor(() -> rows(list) == 21);
        scrollToEnd(view, list);
        // The third page brings the row count to 25.
        waitFor(() -> rows(list) == 25);
        // One more scroll after the last page loads nothing: the page number stays 3 and the count
        // stays 25.
        scrollToEnd(view, list);
        waitFor(() -> !CListFullView.isBusy(view));
        assertEquals(3, CListFullView.getPage(view));
        assertEquals(25, rows(list));
    }

    @Test
    public void incompleteResultShowsItsMessageInsteadOfRows() throws Exception {
        server.start();
        CListFullView view = page(open("{actionType:10,title:'Closed',sourceId:'closed'}"));
        ListView list = CListFullView.getListView(view);
        // A single row shows the server's message instead of list items.
        waitFor(() -> rows(list) == 1);
        lay(view);
        assertEquals("This list is closed for now", ((TextView) list.getChildAt(0).findViewById(R.id.text_message)).getText().toString());
    }

    @Test
    public void loadErrorOffersRetryAndExit() throws Exception {
        // No server is running yet, so this first load fails and raises an alert.
        BaseActivity activity = open("{actionType:10,title:'News',sourceId:'news'}");
        ListView list = CListFullView.getListView(page(activity));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        server.start();
        // The positive button retries the load, which now succeeds against the started server.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows(list) == 11);

        // Stopping the server and nulling the field keeps the rule's after() from stopping it a
        // second time.
        server.server.stop();
        server.server = null;
        // Resets the dialogs so the wait below sees only the new error dialog, not the earlier
        // one.
        ShadowAlertDialog.reset();
        activity.reload();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The negative button gives up and finishes the page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(activity::isFinishing);
    }
}
