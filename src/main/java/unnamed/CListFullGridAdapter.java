/*
 * Adapter that shows a CListFullView's page entries as rows built from the regular list item
 * layout. The cover, subtitle, footer, action bar and progress bar are hidden in each row. Each
 * row shows the entry's HTML title, and either a thumbnail or, for a HintItem, a fixed arrow icon.
 * Tapping an ordinary entry points the view's category at the entry's link and reloads the list.
 * Rows are inflated fresh on each call; a recycled row is reused only for a null entry.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.CListFullView;

import java.util.ArrayList;

// Adapter for pages that carry entries instead of items
public final class CListFullGridAdapter extends BaseAdapter {
	final CListFullView listView;
	BaseActivity activity;
	/** Starts as the view's grid items. The merge task swaps in a list before notifying. */
	ArrayList items;
	private LayoutInflater inflater;

	CListFullGridAdapter(CListFullView aListView, BaseActivity aActivity) {
		listView = aListView;
		// Shares the view's grid item list itself, so getCount and getView see whatever that list
		// or its replacement holds.
		items = CListFullView.getGridItems(listView);
		activity = aActivity;
		inflater = (LayoutInflater) aActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public final View getView(int position, View convertView, ViewGroup parent) {
		PageEntry entry = (PageEntry) items.get(position);
		// A null entry returns convertView unchanged, which is null when the list supplies no
		// recycled row.
		if (entry == null) {
			return convertView;
		}
		// Rows use the regular item layout, so the scroll listener finds the same footer views.
		View row = inflater.inflate(R.layout.component_clist_item_view, null);
		row.findViewById(R.id.list_item_progress_bar).setVisibility(View.GONE);
		row.findViewById(R.id.list_item_cover).setVisibility(View.GONE);
		row.findViewById(R.id.list_item_subtitle).setVisibility(View.GONE);
		row.findViewById(R.id.list_item_footer).setVisibility(View.GONE);
		row.findViewById(R.id.list_item_action_bar).setVisibility(View.GONE);
		ImageView imageView = (ImageView) row.findViewById(R.id.list_item_thumbnail_frame);
		TextView titleText = (TextView) row.findViewById(R.id.list_item_title);
		titleText.setText(Html.fromHtml(entry.title == null ? "" : entry.title));
		// Hint rows get the arrow icon and no click listener, so tapping them does not reload.
		if (entry instanceof HintItem) {
			imageView.setImageResource(R.drawable.ic_action_arrow_bottom_right);
		} else {
			if (entry.image != null && !entry.image.equals("")) {
				// The thumbnail is requested square at 48 dp; at density 2.0 that is (int)(96 +
				// 0.5) = 96 px for both width and height.
				int size = DensityUtil.dipToPx(activity, 48.0F);
				activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, entry.image, size, size), imageView, activity.thumbPlaceholder, 0, 0, null, 0);
			} else {
				// An entry with no image hides the thumbnail frame, so the title takes the row.
				imageView.setVisibility(View.GONE);
			}
			// An entry opens its link: the list restarts at page 1 of that link.
			row.setOnClickListener(new EntryClickListener(entry));
		}
		// Every row, hint rows included, gets the touch listener with its position.
		row.setOnTouchListener(new RowTouchListener(this, position));
		// Position 0 and other even positions use item_interlace_even; 1, 3 and so on use
		// item_interlace_odd.
		row.setBackgroundColor(row.getResources().getColor(position % 2 == 1 ? R.color.item_interlace_odd : R.color.item_interlace_even));
		return row;
	}

	private final class EntryClickListener implements View.OnClickListener {
		private PageEntry entry;

		EntryClickListener(PageEntry aEntry) {
			entry = aEntry;
		}

		@Override
		public final void onClick(View v) {
			// linkId must be set before reloadList so that the reload fetches the tapped entry's
			// link.
			CListFullView.getCategory(listView).linkId = entry.linkId;
			CListFullView.reloadList(listView);
		}
	}
}
