/*
 * Shows a grid view's list items as square images of the grid's cell size. Each image is loaded
 * from a URL sized to that cell. The adapter keeps the list from getListItems. For later pages
 * GridRefreshTask reassigns items and calls notifyDataSetChanged. Each bind attaches a
 * GridItemClickListener for its item.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.component.MyGridImageView;
import cn.ralrotra.client2080341.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter {
	private CListGridView grid;
	ArrayList items;
	BaseActivity activity;

	public GridImageAdapter(CListGridView grid, BaseActivity activity) {
		this.grid = grid;
		items = CListGridView.getListItems(grid);
		this.activity = activity;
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

	// Rebinds the cells when the given item is one of this grid's items.
	public final void refresh(ListItem item) {
		// Membership is tested with equals, so a null item or one from another list causes no
		// redraw.
		if (item != null && items.contains(item)) {
			notifyDataSetChanged();
		}
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ListItem item = (ListItem) items.get(position);
		MyGridImageView imageView;
		// A fresh square view is created only when no view is recycled. A null item at that point
		// returns null.
		if (convertView == null) {
			if (item == null)
				return null;
			imageView = new MyGridImageView(activity, true);
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					CListGridView.getCellSize(grid), CListGridView.getCellSize(grid)));
			imageView.setAdjustViewBounds(false);
		} else {
			imageView = (MyGridImageView) convertView;
		}

		// Width and height are both the cell size, so the URL asks for a square image.
		String imgSrc = Logger.buildImageUrl(activity, item.imageUrl, CListGridView.getCellSize(grid), CListGridView.getCellSize(grid));
		activity.imageLoader.loadImage(activity,imgSrc,imageView,activity.defaultImage,0,0,null,0);

		imageView.setClickable(true);
		imageView.setOnClickListener(new GridItemClickListener(this, item));
		return imageView;
	}
}
