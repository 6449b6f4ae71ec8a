/*
 * Shows a gallery view's page entries as fixed-size images. Each image is loaded asynchronously
 * from a URL built for the gallery's item width and height. The adapter keeps the list returned by
 * getPageEntries at construction. Each bind attaches a click listener that reloads the gallery for
 * that entry's link.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryImageAdapter extends BaseAdapter {
	private BaseActivity activity;
	ArrayList items;
	final CListGalleryView gallery;

	public GalleryImageAdapter(CListGalleryView galleryView,
			BaseActivity activity) {
		gallery = galleryView;
		items = CListGalleryView.getPageEntries(gallery);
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

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		PageEntry pageEntry;
		ImageView imageView;

		// A new ImageView, sized to the gallery's items and centered without scaling, is created
		// only when no view is recycled. A null entry at that point returns null.
		if (convertView == null) {
			if (items.get(position) == null)
				return null;
			imageView = new ImageView(activity);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					CListGalleryView.getItemWidth(gallery), CListGalleryView
							.getItemHeight(gallery)));
			imageView.setAdjustViewBounds(false);
			imageView.setScaleType(ImageView.ScaleType.CENTER);
			pageEntry = (PageEntry) items.get(position);
		} else {
			imageView = (ImageView) convertView;
			pageEntry = (PageEntry) items.get(position);
		}

		// The URL is rebuilt on every bind, so a recycled view fetches the image for its new
		// position.
		String imgUrl = Logger.buildImageUrl(activity, pageEntry.image, CListGalleryView
				.getItemWidth(gallery), CListGalleryView.getItemHeight(gallery));
		activity.imageLoader.loadImage(activity, imgUrl, imageView, activity.defaultImage, 0, 0, null, 0);
		imageView.setClickable(true);
		// A new listener on every bind ties the click to this position's entry, not to the entry
		// the recycled view showed before.
		imageView.setOnClickListener(new GalleryItemClickListener(this,
				pageEntry));
		return imageView;
	}
}
