/*
 * Opens ImageViewDialogActivity for a quoted post's image and passes its raw imageUrl under the
 * SourceID extra. The adapter attaches this listener only when the quote's image URL is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2080341.ImageViewDialogActivity;

final class ImageDialogClickListener implements View.OnClickListener {
    private CListFullAdapter adapter;
    private ListItem item;

    ImageDialogClickListener(CListFullAdapter aAdapter, ListItem listItem) {
        adapter = aAdapter;
        item = listItem;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID", item.content.body.quote.imageUrl);
        adapter.activity.startActivity(intent);
    }
}
