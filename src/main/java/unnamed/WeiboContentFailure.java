/*
 * Reads the parsed page and the view's state through WeiboDetailPageView's static accessors. It
 * creates the matching CommentAdapter on first use and appends the page's items. It then advances
 * that list's page counter, points the shared list view at the adapter and closes the progress
 * dialog.
 */
package unnamed;

import cn.ralrotra.client2080341.view.WeiboDetailPageView;

// Runs on the view's handler after WeiboContentLoader got a page: appends it to the comments (state 1) or
// reposts (state 2) and moves that list's page number on
final class WeiboContentFailure implements Runnable {
    private WeiboContentLoader loader;

    WeiboContentFailure(WeiboContentLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        WeiboDetailPageView view = loader.view;
        RichTextParser page = WeiboDetailPageView.getTextParser(view);
        // Any state other than 2 is handled as comments.
        if (WeiboDetailPageView.getState(view) == 2) {
            if (WeiboDetailPageView.getRepostAdapter(view) == null)
                WeiboDetailPageView.setRepostAdapter(view, new CommentAdapter(view, new java.util.ArrayList()));
            WeiboDetailPageView.getRepostAdapter(view).addItems(page.items);
            WeiboDetailPageView.setRepostPage(view, WeiboDetailPageView.getRepostPage(view) + 1);
            // Comments and reposts share one list view, so setting the adapter switches the
            // display to the list just extended.
            WeiboDetailPageView.getCommentListView(view).setAdapter(WeiboDetailPageView.getRepostAdapter(view));
        } else {
            if (WeiboDetailPageView.getCommentAdapter(view) == null)
                WeiboDetailPageView.setCommentAdapter(view, new CommentAdapter(view, new java.util.ArrayList()));
            WeiboDetailPageView.getCommentAdapter(view).addItems(page.items);
            WeiboDetailPageView.setCurrentPage(view, WeiboDetailPageView.getCurrentPage(view) + 1);
            WeiboDetailPageView.getCommentListView(view).setAdapter(WeiboDetailPageView.getCommentAdapter(view));
        }
        WeiboDetailPageView.getProgressDialog(view).dismiss();
    }
}
