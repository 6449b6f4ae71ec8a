/*
 * Shows a centred hint text and, on each shake, fetches the first page of items for the given
 * ActionItem and runs the first action found. The ShakeDetector calls onShake. onShake does the
 * fetch on a new thread and posts the result back through the Handler, where the hint is updated
 * and ActionDispatcher runs the action. The loading flag keeps to one fetch at a time and is
 * cleared in the posted runnable. Listening follows window visibility: ShakeHelper starts it when
 * the window is visible, and the detector is stopped when the window is hidden or the view is
 * detached.
 */
package cn.ralrotra.client2080341.view;

import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.R;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ListItem;
import unnamed.Logger;
import unnamed.PageData;
import unnamed.ShakeDetector;
import unnamed.ShakeHelper;

// Shake page: each shake loads the page the ActionItem names and runs the first action it holds.
public class CShakeView extends LinearLayout
{

    public CShakeView(BaseActivity aActivity, ActionItem actionItem)
    {
        super(aActivity);
        activity = aActivity;
        this.actionItem = actionItem;
        // Handler() binds to the looper of the thread that builds this view, so the runnable
        // posted from the fetch thread runs on that thread.
        handler = new Handler();
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(aActivity, R.layout.host_shake, this);
        hintView = (TextView)findViewById(R.id.host_shake_text);
        shakeDetector = new ShakeDetector(aActivity, new Runnable() {
            public void run()
            {
                onShake();
            }
        });
        shakeHelper = new ShakeHelper(this);
    }

    // The detector listens only while the page's window is visible.
    protected void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
        if(visibility == VISIBLE)
            shakeHelper.startShake();
        else
            shakeDetector.stop();
    }

    protected void onDetachedFromWindow()
    {
        shakeDetector.stop();
        super.onDetachedFromWindow();
    }

    private void onShake()
    {
        // A shake during a fetch is dropped, so a burst of shakes gives one fetch and one action.
        if(loading)
            return;
        loading = true;
        hintView.setText(R.string.host_shake_busy);
        new Thread(new Runnable() {
            public void run()
            {
                ActionItem found = null;
                try
                {
                    PageData page = Logger.fetchPage(activity, actionItem, "", 1, 0, "");
                    // The loop stops at the first item whose actions list is non-empty. For
                    // example, items [no actions, [a, b], [c]] give a.
                    for(int i = 0; found == null && i < page.items.size(); i++)
                    {
                        ListItem item = page.items.get(i);
                        if(item.actions != null && item.actions.size() > 0)
                            found = item.actions.get(0);
                    }
                }
                catch(Exception exception)
                {
                    // Any failure leaves found null, so the user sees the "nothing" text instead
                    // of an error.
                    Logger.debug("CShakeView", String.valueOf(exception));
                }
                final ActionItem action = found;
                handler.post(new Runnable() {
                    public void run()
                    {
                        // Cleared before the null check, so the next shake can fetch again whether
                        // or not this one found an action.
                        loading = false;
                        if(action == null)
                        {
                            hintView.setText(R.string.host_shake_nothing);
                            return;
                        }
                        hintView.setText(R.string.host_shake_hint);
                        ActionDispatcher.runAction(activity, action, null);
                    }
                });
            }
        }).start();
    }

    public static ShakeDetector getShakeDetector(CShakeView view)
    {
        return view.shakeDetector;
    }

    private BaseActivity activity;
    private ActionItem actionItem;
    private Handler handler;
    private TextView hintView;
    private ShakeDetector shakeDetector;
    private ShakeHelper shakeHelper;
    /**
     * True from the start of onShake until the posted result runs.
     */
    private boolean loading;
}
