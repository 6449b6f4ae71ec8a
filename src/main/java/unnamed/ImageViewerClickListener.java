/*
 * Opens ImageViewerActivity for a regular row's cover. It passes the item's raw imageUrl as the
 * SourceID extra, not the sized URL used for the thumbnail.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2080341.ImageViewerActivity;

final class ImageViewerClickListener implements View.OnClickListener {
    private CListFullAdapter adapter;
    private ListItem item;

    ImageViewerClickListener(CListFullAdapter aAdapter, ListItem listItem) {
        adapter = aAdapter;
        item = listItem;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", item.imageUrl);
        adapter.activity.startActivity(intent);
    }
}
