/*
 * List adapter for a person detail page that binds each PersonItem in the given list to a row
 * inflated from a layout resource. getView reuses a recycled row when its tag is a
 * PersonDetailHolder, then shows or hides each child according to whether the item's strings are
 * empty and whether it carries a PersonItemInfo. Image rows load pictures through the activity's
 * imageLoader and open ImageViewDialogActivity on click via ItemImageClickListener or
 * DetailImageClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.view.PersonDetailPageView;

import java.util.ArrayList;

/**
 * 人物详情页表格适配器Adapter
 */
public final class PersonDetailAdapter extends BaseAdapter {
	/**
	 * Every element must be a PersonItem or null; getView casts without checking.
	 */
	private ArrayList items;
	/**
	 * Package-private because the image click listeners start activities from it.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;

	public PersonDetailAdapter(PersonDetailPageView view, BaseActivity activity,
			ArrayList items) {
		this.items = items;
		this.activity = activity;
		this.inflater = (LayoutInflater) activity
				.getSystemService("layout_inflater");
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// The position doubles as the row ID.
		return i;
	}

	@Override
	public final View getView(int index, View view, ViewGroup parent) {
		View currentView = view;
		PersonItem item = (PersonItem) this.items.get(index);
		// A null entry returns the recycled view unchanged, which is null when nothing was
		// recycled.
		if (item == null) {
			return currentView;
		}
		PersonDetailHolder  holder;
		// A recycled row is reused only when its tag is a PersonDetailHolder; anything else gets a
		// fresh inflation whose child lookups are cached in a new holder.
		if (currentView == null || currentView.getTag() == null
				|| !(currentView.getTag() instanceof PersonDetailHolder)) {
			currentView = this.inflater.inflate(2130903064, null);
			holder = new PersonDetailHolder(this, (byte) 0);
			holder.avatarView = (ImageView) currentView
					.findViewById(2131296331);
			holder.nameView = (TextView) currentView
					.findViewById(2131296332);
			holder.contentView = (TextView) currentView
					.findViewById(2131296378);
			holder.imageView = (ImageView) currentView
					.findViewById(2131296380);
			holder.imageLayout = (RelativeLayout) currentView
					.findViewById(2131296381);
			holder.titleView = (TextView) currentView
					.findViewById(2131296382);
			holder.summaryView = (TextView) currentView
					.findViewById(2131296383);
			holder.thumbView = (ImageView) currentView
					.findViewById(2131296384);
			holder.textView = (TextView) currentView
					.findViewById(2131296387);
			holder.timeView = (TextView) currentView
					.findViewById(2131296385);
			holder.countView = (TextView) currentView
					.findViewById(2131296386);
			currentView.setTag(holder);
		} else {
			holder = (PersonDetailHolder) currentView.getTag();
		}
		// Each string field is compared with equals(""), so avatarUrl, name, text, imageUrl and
		// time must be non-null. Each branch sets the affected child's visibility explicitly so a
		// reused row does not show the previous item's value.
		if (!item.avatarUrl.equals("")) {
			holder.avatarView.setVisibility(View.VISIBLE);
			// The avatar is requested at 32 dp square, converted to pixels first.
			int size = DensityUtil.dipToPx(this.activity, 32f);
			this.activity.imageLoader.loadImage(this.activity,
							Logger.buildImageUrl(this.activity, item.avatarUrl,
									size, size), holder.avatarView,
							this.activity.defaultImage, 0,
							0, null, 0);
		} else {
			holder.avatarView.setVisibility(View.GONE);
		}
		if (!item.name.equals("")) {
			holder.nameView.setVisibility(View.VISIBLE);
			holder.nameView.setText(item.name);
		} else {
			holder.nameView.setVisibility(View.GONE);
		}
		if (!item.text.equals("")) {
			holder.contentView.setVisibility(View.VISIBLE);
			holder.contentView.setText(item.text);
		} else {
			holder.contentView.setVisibility(View.GONE);
		}
		// Three cases: a main image hides the info block; no image and no info hides both;
		// otherwise the info block shows with its own title, summary and thumbnail.
		if (!item.imageUrl.equals("")) {
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageLayout.setVisibility(View.GONE);
			int size = DensityUtil.dipToPx(this.activity, 150f);
			this.activity.imageLoader.loadImage(this.activity,
				Logger.buildImageUrl(this.activity, item.imageUrl, size, size), holder.imageView,
				this.activity.defaultImage, 0, 0, null, 0);
			holder.imageView.setOnClickListener(new ItemImageClickListener(this, item));
		} else if (item.info == null) {
			holder.imageLayout.setVisibility(View.GONE);
			holder.imageView.setVisibility(View.GONE);
		} else {
			holder.imageLayout.setVisibility(View.VISIBLE);
			holder.imageView.setVisibility(View.GONE);
			PersonItemInfo info = item.info;
			if (info != null) {
				// info's title, summary and imageUrl must also be non-null.
				if (!info.title.equals("")) {
					holder.titleView.setVisibility(View.VISIBLE);
					holder.titleView.setText(info.title);
				} else {
					holder.titleView.setVisibility(View.GONE);
				}
				if (!info.summary.equals("")) {
					holder.summaryView.setVisibility(View.VISIBLE);
					holder.summaryView.setText(info.summary);
				} else {
					holder.summaryView.setVisibility(View.GONE);
				}
				if (!info.imageUrl.equals("")) {
					holder.thumbView.setVisibility(View.VISIBLE);
					int size = DensityUtil.dipToPx(this.activity, 150f);
					this.activity.imageLoader.loadImage(
							this.activity,
							Logger.buildImageUrl(this.activity, info.imageUrl, size, size),
							holder.thumbView, this.activity.defaultImage, 0,
							0, null, 0);
					holder.thumbView.setOnClickListener(new DetailImageClickListener(this,info));
				} else {
					holder.thumbView.setVisibility(View.GONE);
				}
				// Time and count are always shown, each prefixed with a string resource.
				holder.timeView.setText(activity.getString(2131165214)
						+ info.time);
				holder.countView.setText(activity.getString(2131165213)
						+ info.count);
			}
		}
		if (!item.time.equals("")) {
			holder.textView.setVisibility(View.VISIBLE);
			holder.textView.setText(item.time);
		} else {
			holder.textView.setVisibility(View.GONE);
		}
		// New touch and click listeners are set on every bind, replacing those from the row's
		// previous item.
		currentView.setOnTouchListener(new PersonDetailTouchListener(this));
		currentView.setBackgroundColor(currentView.getResources().getColor(
				2131230752));
		currentView.setClickable(true);
		currentView.setOnClickListener(new PersonDetailClickListener(this, item));
		return currentView;
	}
}
