/*
 * Adapter that shows WeiboDetail entries as rows with an avatar, name, rich text and time. It
 * holds the list it is given, so addItems appends the next page into that same list and refreshes
 * the view. Rows reuse convertView when one is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.view.WeiboDetailPageView;

import java.util.ArrayList;

// Rows of a post's comments or reposts (WeiboDetail items), shown in person_detail_item rows
public final class CommentAdapter extends BaseAdapter {

    private WeiboDetailPageView view;
    private ArrayList items;
    private LayoutInflater inflater;

    public CommentAdapter(WeiboDetailPageView view, ArrayList items) {
        this.view = view;
        // The list is held by reference; DetailPostTask passes the post's comment and repost
        // lists, so addItems grows those lists.
        this.items = items;
        this.inflater = LayoutInflater.from(WeiboDetailPageView.getActivity(view));
    }

    public final void addItems(ArrayList more) {
        items.addAll(more);
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView : inflater.inflate(2130903064, null);
        WeiboDetail comment = (WeiboDetail) items.get(index);
        BaseActivity activity = WeiboDetailPageView.getActivity(view);
        ImageView avatar = (ImageView) row.findViewById(2131296331);
        // Visibility is set in both branches because a recycled row may keep the state left by its
        // previous comment.
        if (!comment.avatarUrl.equals("")) {
            avatar.setVisibility(View.VISIBLE);
            // A 32 dp avatar at density 1.5 is (int)(48 + 0.5) = 48 px square.
            int size = DensityUtil.dipToPx(activity, 32f);
            activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, comment.avatarUrl, size, size), avatar,
                    activity.avatarPlaceholder, 0, 0, null, 0);
        } else {
            avatar.setVisibility(View.GONE);
        }
        ((TextView) row.findViewById(2131296332)).setText(comment.name);
        // The view's parser turns the comment text into rich text before setRichText puts it in
        // the row's text view.
        WeiboDetailPageView.setRichText(view, WeiboDetailPageView.getTextParser(view).parse(comment.text),
                (TextView) row.findViewById(2131296378));
        // These two views are hidden on every row, recycled ones included.
        row.findViewById(2131296380).setVisibility(View.GONE);
        row.findViewById(2131296381).setVisibility(View.GONE);
        ((TextView) row.findViewById(2131296387)).setText(comment.time);
        return row;
    }
}
