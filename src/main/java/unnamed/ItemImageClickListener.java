/*
 * Click handler for a person detail row's main image; PersonDetailAdapter attaches it when the
 * item's imageUrl is non-empty, and it opens ImageViewDialogActivity with that URL as the
 * "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2080341.ImageViewDialogActivity;

final class ItemImageClickListener implements View.OnClickListener {
	private PersonDetailAdapter adapter;
	private PersonItem item;
	ItemImageClickListener(final PersonDetailAdapter personDetailAdapter, PersonItem item) {
		this.adapter = personDetailAdapter;
		this.item = item;
	}

	@Override
	public final void onClick(final View view) {
		Intent intent = new Intent(this.adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.item.imageUrl);
		this.adapter.activity.startActivity(intent);
	}
}
