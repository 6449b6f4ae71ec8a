/*
 * Builds the viewer in code: a black FrameLayout with a WebView showing the image, a translucent
 * title bar at the top and a two-button grid at the bottom. Controls owns both bars and uses the
 * activity's Handler. keepShown shows the bars and restarts a 5-second hide timer, while toggle
 * hides them at once or shows them with the timer. onDestroy clears everything posted to the
 * Handler, so the pending hide cannot run after the activity is gone.
 */
package cn.ralrotra.client2080341;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ImageViewerActionListener;
import unnamed.ImageViewerAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;
import unnamed.Logger;

// The full image page (extra "SourceID" = image url, or the "ActionItem"'s sourceId): the image in a zoomable web view,
// a top bar (title hides the controls, close) and a bottom bar (home, save) that a touch on the image brings back
public class ImageViewerActivity extends Activity
{
    // The two bars over the image: shown on touch, hidden again after a while or by toggle()
    public final class Controls
    {
        /**
         * Index 0 is the top bar and index 1 the bottom grid, set together by setShown.
         */
        private View bars[];
        private boolean shown;
        private Runnable hide = new Runnable() {
            public void run()
            {
                setShown(false);
            }
        };

        /**
         * Starts as shown, matching the bars' initial visibility; onCreate then calls keepShown to
         * start the timer.
         */
        Controls(View top, View bottom)
        {
            bars = new View[] { top, bottom };
            shown = true;
        }

        /**
         * Each call pushes the hide back: calls at 0 s and 3 s hide the bars at 8 s.
         */
        public void keepShown()
        {
            setShown(true);
            handler.removeCallbacks(hide);
            handler.postDelayed(hide, 5000L);
        }

        public void toggle()
        {
            if(shown)
            {
                // Drops the pending timer so the explicit hide is the only one.
                handler.removeCallbacks(hide);
                setShown(false);
            } else
            {
                keepShown();
            }
        }

        private void setShown(boolean visible)
        {
            shown = visible;
            for(int i = 0; i < bars.length; i++)
                bars[i].setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public Controls controls;
    private String sourceId;
    private Handler handler = new Handler();
    private WebView webView;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, which comes later in onCreate.
        requestWindowFeature(Window.FEATURE_PROGRESS);
        sourceId = getIntent().getStringExtra("SourceID");
        ActionItem item = (ActionItem)getIntent().getSerializableExtra("ActionItem");
        // The SourceID extra wins, and the ActionItem's sourceId is used only when that extra is
        // missing or empty.
        if((sourceId == null || sourceId.equals("")) && item != null)
            sourceId = item.sourceId;
        if(sourceId == null)
            sourceId = "";

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xff000000);
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        // A wide viewport with overview mode opens the image zoomed out to the view's width, and
        // pinch zoom stays available.
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new ImageViewerWebClient(this));
        webView.setWebChromeClient(new ImageViewerChromeClient(this));
        webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout top = new LinearLayout(this);
        top.setBackgroundColor(0x99000000);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setTextColor(0xffffffff);
        // A missing item or title leaves the title text empty.
        title.setText(item != null && item.title != null ? item.title : "");
        title.setOnClickListener(new ImageViewerActionListener(this));
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button close = new Button(this);
        close.setText(2131165220);
        close.setOnClickListener(new ImageViewerCloseListener(this));
        top.addView(close);
        root.addView(top, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        // Only buttonType is set on these two items, and the adapter builds the grid's cells from
        // this list.
        ArrayList actions = new ArrayList();
        ActionItem home = new ActionItem();
        home.buttonType = 100;
        actions.add(home);
        ActionItem save = new ActionItem();
        save.buttonType = 105;
        actions.add(save);
        GridView bottom = new GridView(this);
        // One column per action, so the two buttons sit side by side in a single row.
        bottom.setNumColumns(actions.size());
        bottom.setGravity(Gravity.CENTER);
        bottom.setBackgroundColor(0x99000000);
        bottom.setAdapter(new ImageViewerAdapter(this, this, actions));
        bottom.setOnTouchListener(new ImageViewerTouchListener(this));
        root.addView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        setContentView(root);
        controls = new Controls(top, bottom);
        // Starts the 5-second timer right away, so the bars hide 5 s after opening unless
        // keepShown runs again.
        controls.keepShown();
        webView.loadUrl(Logger.buildImageUrl(this, sourceId, 0, 0));
    }

    @Override
    protected void onDestroy()
    {
        // A null token removes every pending callback and message, the hide runnable included.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public static String getSourceId(ImageViewerActivity activity)
    {
        return activity.sourceId;
    }
}
