package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

// gallery menu : views of a menu row
final class GalleryMenuViewHolder {
	TextView text;
	ImageView icon;

	GalleryMenuViewHolder(GalleryMenuAdapter adapter) {
	}
}
