/*
 * Binds one post to the detail page's views and wires the three tab listeners. Both list adapters
 * wrap the post's own comment and repost lists, and the comments show first as state 1. showList
 * swaps adapters when the other tab is tapped. A repeated tap on the shown tab stores that tab's
 * page item and runs the view's refresh runnable on a new thread behind the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.ImageViewDialogActivity;
import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.WeiboDetailPageView;

// Fills the detail page with a post (on the view's handler): author, time, text with links, picture, quoted post,
// counts, first page of comments; the count tabs switch between comments and reposts (tapping the shown one loads its
// next page), the share tab opens the post's options
public final class DetailPostTask implements Runnable {

    private WeiboDetailPageView view;
    private WeiboDetail detail;
    private BaseActivity activity;

    public DetailPostTask(WeiboDetailPageView view, WeiboDetail detail, BaseActivity activity) {
        this.view = view;
        this.detail = detail;
        this.activity = activity;
    }

    @Override
    public final void run() {
        RichTextParser parser = WeiboDetailPageView.getTextParser(view);
        // With no avatar URL, nothing is loaded and the avatar view keeps what it had.
        if (!detail.avatarUrl.equals("")) {
            int size = DensityUtil.dipToPx(activity, 40f);
            activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, detail.avatarUrl, size, size),
                    WeiboDetailPageView.getAvatarView(view), activity.avatarPlaceholder, 0, 0, null, 0);
        }
        WeiboDetailPageView.getNameView(view).setText(detail.name);
        WeiboDetailPageView.getTimeView(view).setText(detail.time);
        WeiboDetailPageView.setRichText(view, parser.parse(detail.text), WeiboDetailPageView.getContentView(view));
        showPicture(WeiboDetailPageView.getPicView(view), detail.pictureUrl);
        // A quoted post is shown as "@name: text" through the same parser; for example, name
        // "news" with text "hi" gives "@news: hi". Its picture goes in the thumbnail view.
        if (detail.quote != null) {
            WeiboDetailPageView.getPicLayout(view).setVisibility(View.VISIBLE);
            WeiboDetailPageView.setRichText(view, parser.parse("@" + detail.quote.name + ": " + detail.quote.text),
                    WeiboDetailPageView.getSourceView(view));
            showPicture(WeiboDetailPageView.getThumbView(view), detail.quote.pictureUrl);
        } else {
            WeiboDetailPageView.getPicLayout(view).setVisibility(View.GONE);
        }
        WeiboDetailPageView.getDateView(view).setText(detail.from);
        // Each count reads as its label, a space and the number, such as the reposts label
        // followed by " 12".
        WeiboDetailPageView.getRepostCountView(view).setText(activity.getString(R.string.detail_reposts) + " " + detail.repostCount);
        WeiboDetailPageView.getCommentCountView(view).setText(activity.getString(R.string.detail_comments) + " " + detail.commentCount);
        WeiboDetailPageView.getLikeCountView(view).setText(activity.getString(R.string.detail_likes) + " " + detail.likeCount);
        WeiboDetailPageView.getFavCountView(view).setText(activity.getString(R.string.detail_favs) + " " + detail.favCount);

        // page 1 of both lists comes with the post; later pages are numbered by currentPage / repostPage
        WeiboDetailPageView.setCommentAdapter(view, new CommentAdapter(view, detail.comments));
        WeiboDetailPageView.setRepostAdapter(view, new CommentAdapter(view, detail.reposts));
        WeiboDetailPageView.setCurrentPage(view, 2);
        WeiboDetailPageView.setRepostPage(view, 2);
        // State 1 marks the comment list as shown; showList compares taps against this value.
        WeiboDetailPageView.setState(view, (byte) 1);
        WeiboDetailPageView.getCommentListView(view).setAdapter(WeiboDetailPageView.getCommentAdapter(view));

        // This tab shows comments (state 1); with no action callback its page item is null, so a
        // repeated tap loads nothing.
        WeiboDetailPageView.getFavoriteLayout(view).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showList((byte) 1, detail.actionCallback != null ? detail.actionCallback.selectedItem : null);
            }
        });
        // This tab shows reposts (state 2), and repostItem is the item used to load their next
        // page.
        WeiboDetailPageView.getQuoteLayout(view).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showList((byte) 2, detail.repostItem);
            }
        });
        WeiboDetailPageView.getShareLayout(view).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // An empty ActionCallback still lets the options dialog open when the post has
                // none.
                ActionCallback options = detail.actionCallback != null ? detail.actionCallback : new ActionCallback();
                view.showOptionsDialog(activity, options);
            }
        });
    }

    private void showList(byte state, ActionItem pageItem) {
        // Switching tabs only swaps adapters; the lists already hold the pages loaded so far.
        if (WeiboDetailPageView.getState(view) != state) {
            WeiboDetailPageView.setState(view, state);
            WeiboDetailPageView.getCommentListView(view).setAdapter(state == 1
                    ? WeiboDetailPageView.getCommentAdapter(view) : WeiboDetailPageView.getRepostAdapter(view));
        } else if (pageItem != null) {
            // The selected item is set before the thread starts, so the refresh runnable loads
            // that tab's next page.
            WeiboDetailPageView.setSelectedItem(view, pageItem);
            WeiboDetailPageView.getProgressDialog(view).show();
            new Thread(WeiboDetailPageView.getRefreshRunnable(view)).start();
        }
    }

    private void showPicture(android.widget.ImageView imageView, final String url) {
        // An empty URL hides the view and attaches no tap listener.
        if (url.equals("")) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        // Pictures are requested at 150 dp square; at density 2.0 that is 300 px.
        int size = DensityUtil.dipToPx(activity, 150f);
        activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, url, size, size), imageView,
                activity.defaultImage, 0, 0, null, 0);
        // A tap opens the full image dialog, with the original URL passed as SourceID rather than
        // the resized one.
        imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(activity, ImageViewDialogActivity.class);
                intent.putExtra("SourceID", url);
                activity.startActivity(intent);
            }
        });
    }
}
