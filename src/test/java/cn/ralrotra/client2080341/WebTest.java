/*
 * Tests the in-app browser page (type 8) and pages of types 20 and 21, which hand the URL to
 * HtmlModeActivity and PhoneGap. No page really loads, so the test works through Robolectric's
 * WebView shadow. It calls the download listener, chrome client and web view client the page
 * registered, and it plays the history entries itself. answer presses a button of the latest alert
 * dialog and then idles the main looper.
 */
package cn.ralrotra.client2080341;

import static cn.ralrotra.client2080341.MapTest.first;
import static cn.ralrotra.client2080341.MapTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebView;

import cn.ralrotra.client2080341.view.InnerWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppConfig;

/** J7: the in-app browser, the HTML mode page and the web app page. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    static AlertDialog answer(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        // The button's click can post work to the main looper; idling runs it before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void webPageLoadsConfirmsDownloadsAndBackClosesWithoutHistory() throws Exception {
        BaseActivity activity = open(8, "/web/page.html");
        InnerWebView page = first(activity, InnerWebView.class);
        WebView web = InnerWebView.getWebView(page);
        // AppConfig.getServerUrl resolves the relative path against the server address, and the
        // page loads that full URL.
        assertEquals(AppConfig.getServerUrl(activity, "/web/page.html"), shadowOf(web).getLastLoadedUrl());

        String apk = AppConfig.getServerUrl(activity, "/download/app.apk");
        // The page's own download listener gets an APK of length 20. It asks first, and after the
        // positive button it starts an activity whose data is the APK URL.
        shadowOf(web).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 20);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(apk, shadowOf(activity).getNextStartedActivity().getDataString());

        // the page's alert holds its script until the alert's button is pressed
        JsResult alert = new JsResult(result -> { });
        // onJsAlert returning true tells WebView that the app shows the alert itself.
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, apk, "Saved", alert));
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(alert.getResult());

        // after a second page a tap on back goes back; the next one closes
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        // Two entries let the WebView go back: the first tap finds canGoBack true and calls
        // goBack, which leaves one entry, so the second tap finds no history and closes the
        // activity.
        shadowOf(web).pushEntryToHistory(AppConfig.getServerUrl(activity, "/web/page.html?p=2"));
        for (int i = 0; i < 2; i++) {
            assertFalse(activity.isFinishing());
            // A down and then an up at (5, 5) make one full touch on the back button.
            InnerWebView.getBackButton(page).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
            InnerWebView.getBackButton(page).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void htmlModeAndWebAppPagesOpenInTheirOwnActivities() throws Exception {
        BaseActivity host = open(20, "/web/page.html");
        // Type 20 hands the page to HtmlModeActivity and finishes the host.
        assertTrue(host.isFinishing());
        HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = first(html, WebView.class);
        assertEquals(AppConfig.getServerUrl(html, "/web/page.html"), shadowOf(web).getLastLoadedUrl());
        // The shadow never ends a load by itself, so onPageFinished is called by hand. After it
        // the top bar is hidden until the show-bars button is pressed.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, HtmlModeActivity.getTopBar(html).getVisibility());
        HtmlModeActivity.getShowBarsButton(html).performClick();
        assertEquals(View.VISIBLE, HtmlModeActivity.getTopBar(html).getVisibility());

        host = open(21, "/web/page.html");
        PhoneGap app = Robolectric.buildActivity(PhoneGap.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals(AppConfig.getServerUrl(app, "/web/page.html"), shadowOf(first(app, WebView.class)).getLastLoadedUrl());
        // Back on the web app page asks for confirmation; the negative button closes the dialog
        // and keeps the activity open.
        app.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(answer(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertFalse(app.isFinishing());
    }
}
