/*
 * Adapter for the image-text grid that reads its items from the grid view on every call, so it
 * always reflects the view's current list. Each cell is built fresh as a vertical layout: a square
 * image at the view's cell size with the item's title centred below it. A tap uses the item's
 * first action that is not hidden; an item whose actions are all hidden gets no click listener.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.component.MyGridImageView;
import cn.ralrotra.client2080341.view.CListGridImgTxtView;
import cn.ralrotra.client2080341.view.CListGridView;

// Cells of the image-text grid with the item's image and title; a tap chooses the item's action
public final class CListGridItemOwner extends BaseAdapter {
	final CListGridImgTxtView view;
	private BaseActivity activity;

	public CListGridItemOwner(CListGridImgTxtView gridView) {
		view = gridView;
		activity = CListGridView.getActivity(gridView);
	}

	@Override
	public final int getCount() {
		return CListGridView.getListItems(view).size();
	}

	@Override
	public final Object getItem(int position) {
		return CListGridView.getListItems(view).get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ListItem item = (ListItem) CListGridView.getListItems(view).get(position);
		// The view's cell size sets both the cell width and the image's width and height.
		int size = CListGridView.getCellSize(view);
		LinearLayout cell = new LinearLayout(activity);
		cell.setOrientation(LinearLayout.VERTICAL);
		cell.setGravity(Gravity.CENTER_HORIZONTAL);
		// The width is fixed at the cell size and the height wraps, so the title line adds to the
		// square image.
		cell.setLayoutParams(new AbsListView.LayoutParams(size, AbsListView.LayoutParams.WRAP_CONTENT));
		MyGridImageView imageView = new MyGridImageView(activity, true);
		cell.addView(imageView, new LinearLayout.LayoutParams(size, size));
		TextView titleText = new TextView(activity);
		titleText.setGravity(Gravity.CENTER_HORIZONTAL);
		titleText.setTextColor(activity.getResources().getColor(R.color.black));
		titleText.setText(item.title);
		cell.addView(titleText);
		// The image URL asks the server for the cell's pixel size; defaultImage shows until the
		// image loads.
		activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, item.imageUrl, size, size), imageView, activity.defaultImage, 0, 0, null, 0);
		// Only the first visible action is bound; the break stops later actions from replacing it.
		for (int i = 0; i < item.actions.size(); i++) {
			if (!item.actions.get(i).hidden) {
				cell.setOnClickListener(new CListGridActionListener(this, item.actions.get(i)));
				break;
			}
		}
		return cell;
	}
}
