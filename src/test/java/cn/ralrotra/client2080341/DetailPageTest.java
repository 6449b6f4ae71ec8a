/*
 * Robolectric tests of the post detail page (viewType 9, detail id p1) loaded from the test
 * server. They cover its linked text, comment paging, a mention link that opens a person page, and
 * retry after a failed load. loaded finds the WeiboDetailPageView in the window, waits until its
 * comment adapter exists, and checks that the author name is bob.
 */
package cn.ralrotra.client2080341;

import static cn.ralrotra.client2080341.AppServerRule.waitFor;
import static cn.ralrotra.client2080341.FormPageTest.all;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2080341.view.WeiboDetailPageView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** J9: the post page with its comments paged to the end; a mention opens the person page, paged to the end. */
@RunWith(RobolectricTestRunner.class)
public class DetailPageTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    static WeiboDetailPageView loaded(BaseActivity activity) {
        WeiboDetailPageView view = all(activity.getWindow().getDecorView(), WeiboDetailPageView.class).get(0);
        waitFor(() -> WeiboDetailPageView.getCommentAdapter(view) != null);
        assertEquals("bob", WeiboDetailPageView.getNameView(view).getText().toString());
        return view;
    }

    @Test
    public void postShowsLinksAndPagesCommentsUntilTheEnd() {
        BaseActivity activity = FormPageTest.open(9, "", "p1");
        WeiboDetailPageView view = loaded(activity);
        TextView content = WeiboDetailPageView.getContentView(view);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        List<String> linked = new ArrayList<>();
        // Collects the text under each clickable span in the order getSpans returns them; the
        // mention clicked later is links[1].
        for (ClickableSpan s : links) linked.add(text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString());
        assertEquals("[#Spring walk#, @alice, http://example.org/walk]", linked.toString());

        ListView comments = WeiboDetailPageView.getCommentListView(view);
        // Each click on the favorite layout asks for the next comments page, so the count grows 2,
        // 4, 5. The click made after 5 goes past the last page.
        for (int expected : new int[] {2, 4, 5}) {
            waitFor(() -> comments.getAdapter().getCount() == expected);
            WeiboDetailPageView.getFavoriteLayout(view).performClick();
        }
        // past the last page: the server's failed result is offered, the comments stay
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals(5, comments.getAdapter().getCount());

        // the mention opens alice's page, which loads pages while scrolled to the end and stops after the last
        links[1].onClick(content);
        BaseActivity person = Robolectric.buildActivity(BaseActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = all(person.getWindow().getDecorView(), ListView.class).get(0);
        // The list is laid out again on every check, at 480x4000, so all rows get created and
        // paging at the end of the list can fire. Three children mean both pages have arrived.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            return list.getChildCount() == 3;
        });
        assertEquals("Third walk", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.persondetailadapter_2)).getText().toString());
        // Exactly two person-page requests: the second page was the last, so no third one is sent.
        assertEquals(2, server.server.requests.stream().filter(r -> r.startsWith("/content/PersonDetail.")).count());
    }

    @Test
    public void failedLoadOffersRetryThatShowsThePost() throws Exception {
        // The rule has already started the server, so stopping it makes the first load fail.
        server.server.stop();
        BaseActivity activity = FormPageTest.open(9, "", "p1");
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        server.start();
        // The failure dialog's positive button is labelled Refresh, and clicking it loads the post
        // again.
        assertEquals("Refresh", ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        loaded(activity);
    }
}
