/*
 * Click handler that PersonDetailAdapter attaches to an info thumbnail when info.imageUrl is
 * non-empty; it opens ImageViewDialogActivity from the adapter's activity with that URL as the
 * "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2080341.ImageViewDialogActivity;

final class DetailImageClickListener implements View.OnClickListener{
	private PersonDetailAdapter adapter;
	private PersonItemInfo info;
	DetailImageClickListener(PersonDetailAdapter personDetailAdapter,PersonItemInfo info) {
		this.adapter = personDetailAdapter;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", info.imageUrl);
		adapter.activity.startActivity(intent);
	}
}
