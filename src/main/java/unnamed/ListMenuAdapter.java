/*
 * Renders the grid view's action menu. Each row is inflated from list_action_item and shows an
 * action title, red when its position equals the grid's selected index and black otherwise. Rows
 * keep a ViewHolder in their tag. Each bind wires the title to a ListMenuClickListener that
 * selects and runs that row's action.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.CListGridView;

import java.util.ArrayList;

public final class ListMenuAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList items;
	final CListGridView grid;

	public ListMenuAdapter(CListGridView grid, ArrayList arrayList) {
		this.grid = grid;
		items = arrayList;
		// The grid must already have an activity, because the inflater is taken from it here.
		inflater = (LayoutInflater) CListGridView.getActivity(grid).getSystemService(
				"layout_inflater");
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
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ActionItem actionItem = (ActionItem) items.get(position);
		// A null item returns the given view as it is, possibly null.
		if (actionItem == null)
			return convertView;
		else {
			ViewHolder viewHolder;
			// A recycled view without a tag is discarded, and a new row is inflated with its own
			// holder.
			if ((convertView == null) || (convertView.getTag() == null)) {
				viewHolder = new ViewHolder(this);
				convertView = inflater.inflate(R.layout.list_action_item, null);
				viewHolder.text = ((TextView) convertView
						.findViewById(R.id.grid_action_text));
				viewHolder.icon = ((ImageView) convertView
						.findViewById(R.id.grid_icon));
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Highlight the selected entry
			if (CListGridView.getSelectedIndex(grid) == position) {
				viewHolder.text
						.setTextColor(grid.getResources().getColor(R.color.red));
			} else {
				viewHolder.text.setTextColor(grid.getResources().getColor(
						R.color.black));
			}
			// Only types 10 and 11 have an icon. Any other type clears a recycled row's icon.
			if (actionItem.actionType == 10) {
				viewHolder.icon.setImageResource(R.drawable.img_return);
			} else if (actionItem.actionType == 11) {
				viewHolder.icon.setImageResource(R.drawable.img_act_home);
			} else {
				viewHolder.icon.setImageDrawable(null);
			}
			viewHolder.text.setText(actionItem.title);
			// Only the title text is clickable. A new listener on each bind stops a recycled row
			// from running its old action.
			viewHolder.text.setOnClickListener(new ListMenuClickListener(this,
					actionItem));
			return convertView;
		}

	}
}
