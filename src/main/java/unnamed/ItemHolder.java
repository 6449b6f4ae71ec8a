/*
 * Holds references to one row's image and text views and its quote layout, which the adapter that
 * creates it fills in.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

// Views of a weibo row
final class ItemHolder {
	ImageView avatar;
	ImageView picture;
	TextView headline;
	TextView summary;
	TextView caption;
	TextView countA;
	TextView countB;
	RelativeLayout quoteLayout;
	TextView quoteName;
	TextView quoteText;
	ImageView quotePicture;
	private CListFullAdapter adapter;

	/**
	 * The byte argument is ignored, and only the adapter is stored.
	 */
	ItemHolder(CListFullAdapter aAdapter, byte unused) {
		adapter = aAdapter;
	}
}
