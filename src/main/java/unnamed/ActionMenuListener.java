/*
 * Handles a choice in the detail page's options dialog. The progress dialog is dismissed first in
 * every case. Indexes below the number of actions run that action through ActionDispatcher. The
 * index right after them reloads the page when the callback is not subscribed. Any other index
 * only clears the loading flag.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2080341.view.WeiboDetailPageView;

// The detail page's options dialog: an action runs it, the entry after the actions (shown when not subscribed)
// loads again, the last entry only closes
public final class ActionMenuListener implements DialogInterface.OnClickListener {

    private WeiboDetailPageView view;
    private ActionCallback callback;
    private Context context;
    private CharSequence[] labels;

    public ActionMenuListener(WeiboDetailPageView view, ActionCallback callback, Context context, CharSequence[] labels) {
        this.view = view;
        this.callback = callback;
        this.context = context;
        this.labels = labels;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WeiboDetailPageView.getProgressDialog(view).dismiss();
        // With 3 actions, choices 0 to 2 run an action, choice 3 reloads when not subscribed, and
        // choice 4, or 3 when subscribed, only closes.
        if (which < callback.actions.size()) {
            WeiboDetailPageView.setLoading(view, false);
            ActionDispatcher.runAction(WeiboDetailPageView.getActivity(view), callback.actions.get(which), null);
        } else if (which == callback.actions.size() && !callback.subscribed.booleanValue()) {
            DetailPageData data = WeiboDetailPageView.getPageData(view);
            // The quick refresh needs page data that loaded successfully and an avatar view. It
            // runs on a new thread while the progress dialog shows; otherwise the whole page load
            // starts again.
            if (data != null && data.result.success && WeiboDetailPageView.getAvatarView(view) != null) {
                WeiboDetailPageView.getProgressDialog(view).show();
                new Thread(WeiboDetailPageView.getRefreshRunnable(view)).start();
            } else {
                WeiboDetailPageView.setLoading(view, false);
                WeiboDetailPageView.startLoading(view, context);
            }
        } else {
            WeiboDetailPageView.setLoading(view, false);
        }
    }
}
