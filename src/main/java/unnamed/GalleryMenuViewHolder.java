package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

// Views of a menu row
final class GalleryMenuViewHolder {
	TextView text;
	ImageView icon;

	GalleryMenuViewHolder(GalleryMenuAdapter adapter) {
	}
}
