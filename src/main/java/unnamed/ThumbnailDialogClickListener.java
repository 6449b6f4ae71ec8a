/*
 * Opens ImageViewDialogActivity for an unquoted weibo row's picture and passes the body's raw
 * pictureUrl as SourceID. The adapter sets this listener only when that URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2080341.ImageViewDialogActivity;

final class ThumbnailDialogClickListener implements View.OnClickListener {
    private CListFullAdapter adapter;
    private ListItem item;

    ThumbnailDialogClickListener(CListFullAdapter adapter, ListItem listItem) {
        this.adapter = adapter;
        item = listItem;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.content.body.pictureUrl);
        adapter.activity.startActivity(intent);
    }
}
