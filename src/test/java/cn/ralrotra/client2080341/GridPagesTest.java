/*
 * Drives the grid, image-text grid and gallery pages in Robolectric. Each test opens a page from a
 * JSON action description with ContentListTest.open, gets its view with page, and polls with
 * waitFor until the adapter holds the expected number of cells. Clicks on laid-out children act as
 * taps, and the next started activity's "ActionItem" extra shows which action a cell ran. The
 * error test opens its page before starting the server, so the first load fails and shows a
 * dialog; it then starts the server and retries.
 */
package cn.ralrotra.client2080341;

import static cn.ralrotra.client2080341.AppServerRule.waitFor;
import static cn.ralrotra.client2080341.ContentListTest.lay;
import static cn.ralrotra.client2080341.ContentListTest.open;
import static cn.ralrotra.client2080341.ContentListTest.page;
import static cn.ralrotra.client2080341.ContentListTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2080341.view.CListGridView;
import unnamed.ActionItem;
import unnamed.CListGridItemOwner;

/** J4: grid, image-text grid and gallery pages. */
@RunWith(RobolectricTestRunner.class)
public class GridPagesTest {

    @Rule
    public AppServerRule server = new AppServerRule(false);

    /**
     * Reads the count through the adapter and gives 0 while none is set, so waitFor can poll
     * before the first load has finished without throwing.
     */
    static int cells(AdapterView<?> view) {
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    /**
     * A ProgressDialog is itself an AlertDialog, so it is filtered out together with a missing or
     * dismissed dialog; waiting on dialog() therefore waits for an error or message dialog, not
     * the loading spinner.
     */
    static AlertDialog dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d instanceof ProgressDialog || d == null || !d.isShowing() ? null : d;
    }

    @Test
    public void gridDrillsIntoALinkLoadsMorePagesAndRunsACell() throws Exception {
        server.start();
        BaseActivity activity = open("{actionType:10,viewType:2,title:'Albums',sourceId:'albums'}");
        CListGridView view = page(activity);
        GridView grid = CListGridView.getGridView(view);
        waitFor(() -> cells(grid) == 2);
        // A GridView has no children until it is laid out, so layout comes before clicking child
        // 0. Drilling into the first album's link grows the grid from 2 to 9 cells.
        lay(view);
        grid.getChildAt(0).performClick();
        waitFor(() -> cells(grid) == 9);
        // the menu's Reload loads the link's page again, in the same page
        activity.findViewById(R.id.host_menu_reload).performClick();
        // Two requests for page 1 of the photos link mean both the drill-in and the reload reached
        // the server. Waiting for isLoading to clear keeps the 9-cell check from racing the
        // reload.
        waitFor(() -> server.server.requests.stream().filter(r -> r.contains("LinkID=photos&Page=1")).count() == 2 && !CListGridView.isLoading(view));
        assertEquals(view, page(activity));
        assertEquals(9, cells(grid));
        // The first scroll to the end loads the next page, so 9 cells become 12. The index is
        // checked after a second scroll, and it must still be 2 once the last page is in.
        scrollToEnd(view, grid);
        waitFor(() -> cells(grid) == 12 && !CListGridView.isLoading(view));
        scrollToEnd(view, grid);
        assertEquals(2, CListGridView.getPageIndex(view));
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("View photo 12", ((ActionItem) next.getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void imageTextGridAndGalleryShowTheirCells() throws Exception {
        server.start();
        BaseActivity photos = open("{actionType:10,viewType:3,title:'Photos',sourceId:'photos'}");
        GridView grid = CListGridView.getGridView(page(photos));
        waitFor(() -> grid.getAdapter() instanceof CListGridItemOwner);
        assertEquals(9, cells(grid));
        lay((ViewGroup) grid.getParent());
        // In an image-text cell the caption is the cell's second child, at index 1.
        assertEquals("Photo 1", ((TextView) ((ViewGroup) grid.getChildAt(0)).getChildAt(1)).getText().toString());
        // a cell's action runs; the navigation menu stays
        grid.getChildAt(0).performClick();
        assertEquals("View photo 1", ((ActionItem) shadowOf(photos).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
        assertEquals(View.VISIBLE, MapTest.first(page(photos), ListView.class).getVisibility());

        ViewGroup gallery = page(open("{actionType:10,viewType:4,title:'Albums',sourceId:'albums'}"));
        // The gallery's image strip is the page's second child. Tapping the first album loads its
        // photos, so 2 cells become 12.
        AdapterView<?> images = (AdapterView<?>) gallery.getChildAt(1);
        waitFor(() -> cells(images) == 2);
        lay(gallery);
        images.getChildAt(0).performClick();
        waitFor(() -> cells(images) == 12);
    }

    @Test
    public void gridLoadErrorRetriesAndIncompleteResultShowsItsMessage() throws Exception {
        // No server is running yet, so this load fails and the retry dialog appears.
        GridView grid = CListGridView.getGridView(page(open("{actionType:10,viewType:2,title:'Photos',sourceId:'photos'}")));
        waitFor(() -> dialog() != null);
        server.start();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> cells(grid) == 9);

        open("{actionType:10,viewType:2,title:'Closed',sourceId:'closed'}");
        waitFor(() -> dialog() != null);
        // The "closed" source gives an incomplete result, and its message becomes the dialog's
        // title instead of list cells.
        assertEquals("This list is closed for now", shadowOf(dialog()).getTitle().toString());
    }
}
