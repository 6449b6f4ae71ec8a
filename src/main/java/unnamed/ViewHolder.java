package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

// views of a menu row (ListMenuAdapter) or a viewer button (ImageViewerAdapter)
final class ViewHolder {
	TextView text;
	ImageView icon;
	TextView label;

	ViewHolder(ListMenuAdapter adapter) {
	}

	ViewHolder(ImageViewerAdapter adapter) {
	}
}
