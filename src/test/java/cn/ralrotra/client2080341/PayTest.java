/*
 * Opens PaylistActivity for an action of type 15 with source "vip" while AppServerRule runs, and
 * checks where each of the list's two pay options leads. open builds the activity and waits for
 * the list's adapter. choose clicks one row's view. payAnswer then waits for a dialog other than
 * the progress dialog and reads its message. AliPay.answer is static and shared, so the test that
 * changes it puts it back in finally.
 */
package cn.ralrotra.client2080341;

import static cn.ralrotra.client2080341.AppServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.alipay.android.app.sdk.AliPay;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;

/** J15: the pay list, the pay client download and the payment service's answer. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    PaylistActivity a;
    ListView list;

    void open() {
        ActionItem item = new ActionItem();
        item.actionType = 15;
        item.sourceId = "vip";
        a = Robolectric.buildActivity(PaylistActivity.class, new Intent().putExtra("ActionItem", item)).setup().get();
        // The list is the first child of the host_content frame; the cast fails if the layout puts
        // another view there.
        list = (ListView) ((FrameLayout) a.findViewById(R.id.host_content)).getChildAt(0);
        // Rows can be clicked only once an adapter is set, so waitFor holds the test until then.
        waitFor(() -> list.getAdapter() != null);
    }

    void choose(int option) {
        // A null convertView makes getView build a fresh row, and performClick runs that row's own
        // click listener, not the ListView's item-click listener.
        list.getAdapter().getView(option, null, list).performClick();
    }

    String payAnswer(int option) {
        choose(option);
        // The progress dialog can be the latest dialog while the request runs, so the wait ends
        // only when another dialog, the answer, has become the latest.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != PaylistActivity.getProgressDialog(a));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void payingOnlineIsReportedAsNotPaid() {
        open();
        assertEquals(2, list.getAdapter().getCount());
        // Option 1 goes through AliPay.pay, and the default answer gives the unpaid message.
        assertEquals(a.getString(R.string.pay_unpaid), payAnswer(1));
    }

    @Test
    public void clientOptionDownloadsAMissingClientElsePaysAndOnlyStatus9000IsPaid() {
        open();
        choose(0);
        // With no client installed, option 0 starts an activity: the installer for the downloaded
        // file, checked by its MIME type and by a non-empty file.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);

        PackageInfo client = new PackageInfo();
        client.packageName = "com.alipay.android.app";
        // Registering the package with the shadow package manager makes the client count as
        // installed, so option 0 now pays instead of downloading.
        shadowOf(a.getPackageManager()).installPackage(client);
        // The default answer has resultStatus 6001, which the app shows as unpaid.
        assertEquals(a.getString(R.string.pay_unpaid), payAnswer(0));
        String unpaid = AliPay.answer;
        // With resultStatus 9000 the activity shows the paid toast and finishes instead of showing
        // a dialog, so the test waits on isFinishing.
        AliPay.answer = "resultStatus={9000};memo={};result={}";
        try {
            choose(1);
            waitFor(a::isFinishing);
            assertEquals(a.getString(R.string.pay_paid), ShadowToast.getTextOfLatestToast());
        } finally {
            // Restoring in finally keeps the static answer from reaching later tests in the same
            // JVM, even when an assertion fails.
            AliPay.answer = unpaid;
        }
    }
}
