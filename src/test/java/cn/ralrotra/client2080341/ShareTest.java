/*
 * Exercises ShareActivity's list of four share targets and where each choice leads: a form
 * activity, a refusal message from the server, or a WeChat request. choose builds the activity
 * once per test and reuses it, then clicks an item through the ListView. It waits until the
 * activity either finishes or shows a dialog other than its progress dialog, and returns that
 * dialog's message, or null if the activity finished. WXAPIFactory.wxAppInstalled and lastReq are
 * static and shared, so the test that sets them resets both in finally.
 */
package cn.ralrotra.client2080341;

import static cn.ralrotra.client2080341.AppServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2080341.wxapi.WXEntryActivity;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ShareResponse;

/** J14: share targets, the server's share form or message, WeChat. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    ShareActivity a;
    ListView list;

    String choose(int target) {
        // JUnit makes a new test instance for each test method, so a is null at the first choose
        // of each test and the activity is built once per test.
        if (a == null) {
            ActionItem item = new ActionItem();
            item.title = "Our app";
            a = Robolectric.buildActivity(ShareActivity.class, new Intent().putExtra("isExtends", true).putExtra("ActionItem", item)).setup().get();
            list = (ListView) ((FrameLayout) a.findViewById(R.id.host_content)).getChildAt(0);
        }
        // performItemClick goes through the ListView's item-click listener; it passes a null view
        // and uses the position as the id.
        list.performItemClick(null, target, target);
        waitFor(() -> a.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() != ShareActivity.getProgressDialog(a));
        // A finished activity has no dialog message to read, so it gives null.
        return a.isFinishing() ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void choosingATargetOpensTheServersForm() {
        // Target 2 is Weibo, as its label shows; the started form carries ShareType 3 and the
        // title "Weibo: " from the server's answer.
        choose(2);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(a.getString(R.string.share_weibo), ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.shareLabel)).getText());
        Intent form = shadowOf(a).getNextStartedActivity();
        assertEquals(3, form.getIntExtra("ShareType", 0));
        assertEquals("Weibo: ", ((ShareResponse) form.getSerializableExtra("ApiFormShowList")).title);
    }

    @Test
    public void refusalsAndWeChatOutcomesAreShown() throws Exception {
        // WeChat is not installed at this point, so target 0 answers with the not-installed
        // message instead of sending anything.
        String noWeChat = choose(0);
        assertEquals(a.getString(R.string.wx_not_installed), noWeChat);
        // The expected refusal text is read from the server's data under /content/share2aiidnew,
        // key "4", so the test follows that data if it changes. Key "4" goes with position 3 the
        // way ShareType 3 goes with Weibo's position 2.
        assertEquals(server.server.site().getJSONObject("/content/share2aiidnew").getJSONObject("4").getJSONObject("status").getString("message"), choose(3));
        // WXEntryActivity built with errcode -2 in its extras reports the share as cancelled with
        // a toast; the share activity plays no part in this.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtra("_wxapi_baseresp_errcode", -2)).setup();
        assertEquals(a.getString(R.string.wx_errcode_cancel), ShadowToast.getTextOfLatestToast());

        // with WeChat there, the message carries the thumbnail of an image given relative to the server
        WXAPIFactory.wxAppInstalled = true;
        try {
            // runAction is called directly with the share activity as its context; actionType 104
            // sends the WeChat message.
            ActionDispatcher.runAction(a, new ActionItem(new JSONObject("{actionType:104,title:Walk,sourceId:'https://example.org/walk',shareImageUrl:'/images/walk.png'}")), null);
            // The request shows up in lastReq some time after the call, so the test waits for it.
            waitFor(() -> WXAPIFactory.lastReq != null);
            assertNotNull(((SendMessageToWX.Req) WXAPIFactory.lastReq).message.thumbData);
        } finally {
            WXAPIFactory.wxAppInstalled = false;
            // Clearing lastReq as well keeps another test's wait from ending on this test's
            // request.
            WXAPIFactory.lastReq = null;
        }
    }
}
