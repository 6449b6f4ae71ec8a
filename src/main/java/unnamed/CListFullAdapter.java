/*
 * Builds list rows from the ListItem objects of a CListFullView. getView picks one of two layouts:
 * items whose content kind is 2 get a weibo-style row that can reuse a recycled view through an
 * ItemHolder, and every other non-null item gets a freshly inflated regular row with thumbnail,
 * cover, texts and an action button. Images are loaded through the activity's image loader using
 * URLs from Logger.buildImageUrl. Taps go to small listener classes that read this adapter's
 * activity, listView and items fields. FooterItem rows become the "load more" entry while the view
 * is not busy.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.component.MyGridImageView;
import cn.ralrotra.client2080341.view.CListFullView;

import java.util.ArrayList;

public final class CListFullAdapter extends BaseAdapter {
	/**
	 * Package-visible so that click listeners, CListFullActionListener among them, can reach the
	 * owning view and rebuild the adapter.
	 */
	final CListFullView listView;
	BaseActivity activity;
	/**
	 * Raw list of ListItem rows, fetched from the view at construction. CListFullMergeTask
	 * reassigns it to the view's current list before calling notifyDataSetChanged.
	 */
	ArrayList items;
	private LayoutInflater inflater;

	CListFullAdapter(CListFullView aListView, BaseActivity aActivity) {
		listView = aListView;
		items = CListFullView.getListItems(listView);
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
		// Ids are plain positions, so a row's id shifts when a row before it is removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Starts as the recycled view. Only the weibo branch may keep it, and a null item returns
		// it unchanged, which may be null.
		View returnView = convertView;

		ListItem item = (ListItem) items.get(position);

		if (item != null) {
			boolean requireAdapt = true;
			if (item.content != null && item.content.kind != 0) {
				// create view for special item kinds
				switch (item.content.kind) {
				case 1: // nothing
					break;
				case 2:
					// weibo item
					ItemHolder holder;
					// A recycled view is reused only when its tag is an ItemHolder. Any other view
					// is discarded, and the weibo layout is inflated and its holder filled.
					if (returnView != null && returnView.getTag() != null && returnView.getTag() instanceof ItemHolder) {
						holder = (ItemHolder) returnView.getTag();
					} else {
						// The holder is stored as the view's tag, so a later reuse skips every
						// findViewById lookup.
						holder = new ItemHolder(this, (byte) 0);
						returnView = inflater.inflate(R.layout.component_clist_weibo_item_view, null);
						holder.avatar = (ImageView) returnView.findViewById(R.id.weibo_avatar_image);
						holder.picture = (ImageView) returnView.findViewById(R.id.weibo_item_picture);
						holder.headline = (TextView) returnView.findViewById(R.id.weibo_item_headline);
						holder.summary = (TextView) returnView.findViewById(R.id.weibo_item_summary);
						holder.caption = (TextView) returnView.findViewById(R.id.weibo_item_caption);
						holder.countA = (TextView) returnView.findViewById(R.id.weibo_count_a);
						holder.countB = (TextView) returnView.findViewById(R.id.weibo_count_b);
						holder.quoteLayout = (RelativeLayout) returnView.findViewById(R.id.weibo_item_quote_area);
						holder.quoteName = (TextView) returnView.findViewById(R.id.weibo_item_quote_name);
						holder.quoteText = (TextView) returnView.findViewById(R.id.weibo_item_quote_text);
						holder.quotePicture = (ImageView) returnView.findViewById(R.id.weibo_item_quote_picture);
						returnView.setTag(holder);
					}
					// set headline
					if (!item.content.body.headline.equals("")) {
						holder.headline.setVisibility(View.VISIBLE);
						holder.headline.setText(Html.fromHtml(item.content.body.headline));
					} else {
						holder.headline.setVisibility(View.GONE);
					}
					// set summary
					if (!item.content.body.summary.equals("")) {
						holder.summary.setVisibility(View.VISIBLE);
						holder.summary.setText(Html.fromHtml(item.content.body.summary));
					} else {
						holder.summary.setVisibility(View.GONE);
					}
					// set caption
					if (!item.content.body.caption.equals("")) {
						holder.caption.setVisibility(View.VISIBLE);
						holder.caption.setText(Html.fromHtml(item.content.body.caption));
					} else {
						holder.caption.setVisibility(View.GONE);
					}
					// set item count
					holder.countA.setText(activity.getString(R.string.text_clist_weibo_count_a) + item.content.body.countA);
					holder.countB.setText(activity.getString(R.string.text_clist_weibo_count_b) + item.content.body.countB);
					// load avatar image
					if (!item.content.body.image.equals("")) {
						holder.avatar.setVisibility(View.VISIBLE);
						// The avatar is requested at 32dp, converted to pixels, for both width and
						// height.
						int size = DensityUtil.dipToPx(activity, 32.0F);
						activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, item.content.body.image, size, size), holder.avatar, activity.avatarPlaceholder, 0, 0, null, 0);
					} else {
						holder.avatar.setVisibility(View.GONE);
					}
					// load quote or picture
					if (item.content.body.quote != null) {
						// item quoting another weibo
						holder.quoteLayout.setVisibility(View.VISIBLE);
						holder.picture.setVisibility(View.GONE);
						// 原微博信息
						holder.quoteName.setText("@" + item.content.body.quote.name + ":");
						holder.quoteText.setText(item.content.body.quote.text);
						if (!item.content.body.quote.imageUrl.equals("")) {
							holder.quotePicture.setVisibility(View.VISIBLE);
							// Quote images ask for 150dp width and 0 height, the same sizing used
							// for the unquoted picture below.
							int size = DensityUtil.dipToPx(activity, 150.0F);
							activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, item.content.body.quote.imageUrl, size, 0), holder.quotePicture, activity.thumbPlaceholder, 0, 0, null, 0);
							holder.quotePicture.setClickable(true);
							holder.quotePicture.setOnClickListener(new ImageDialogClickListener(this, item));
						} else {
							holder.quotePicture.setVisibility(View.GONE);
						}
					} else {
						// item without quote
						holder.quoteLayout.setVisibility(View.GONE);
						if (!item.content.body.pictureUrl.equals("")) {
							// image is set
							holder.picture.setVisibility(View.VISIBLE);
							int size = DensityUtil.dipToPx(activity, 150.0F);
							activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, item.content.body.pictureUrl, size, 0), holder.picture, activity.thumbPlaceholder, 0, 0, null, 0);
							holder.picture.setClickable(true);
							holder.picture.setOnClickListener(new ThumbnailDialogClickListener(this, item));
						} else {
							holder.picture.setVisibility(View.GONE);
						}
					}
					// skip the regular item view
					requireAdapt = false;
					break;
				default:
					break;
				}

				// All special rows use the odd interlace color, whatever their position. Kind 1 and
				// other kinds built no row here: the regular row below is made instead.
				if (!requireAdapt) {
					// Special rows get an ItemTouchListener with no position, while regular rows
					// below pass their position to RowTouchListener.
					returnView.setOnTouchListener(new ItemTouchListener(this));
					returnView.setBackgroundColor(returnView.getResources().getColor(R.color.item_interlace_odd));
				}
			}

			// Regular rows are always inflated anew and never recycled, and each build is logged.
			if (requireAdapt) {
				Logger.info("微博列表 view new");
				returnView = inflater.inflate(R.layout.component_clist_item_view, null);
				returnView.findViewById(R.id.list_item_progress_bar).setVisibility(View.GONE);
				returnView.findViewById(R.id.list_item_thumbnail_frame).setVisibility(View.VISIBLE);
				// With an avatar URL, the thumbnail frame switches to wrap-content so the loaded
				// image decides its size. Without one, it keeps the layout's own size and
				// drawable.
				if (!item.avatarUrl.equals("")) {// image is set
					ImageView imageView = (ImageView) returnView.findViewById(R.id.list_item_thumbnail_frame);
					imageView.getLayoutParams().width = FrameLayout.LayoutParams.WRAP_CONTENT;
					imageView.getLayoutParams().height = FrameLayout.LayoutParams.WRAP_CONTENT;
					activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, item.avatarUrl, 0, 0), imageView, activity.thumbPlaceholder, 0, 0, null, 0);
				}
				if (!item.imageUrl.equals("")) {// cover is set
					MyGridImageView coverView = (MyGridImageView) returnView.findViewById(R.id.list_item_cover);
					coverView.setVisibility(View.VISIBLE);
					// Covers are requested at 90 by 90, and a tap opens the full image viewer.
					activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, item.imageUrl, 90, 90), coverView, activity.thumbPlaceholder, 0, 0, null, 0);
					coverView.setClickable(true);
					coverView.setOnClickListener(new ImageViewerClickListener(this, item));
				} else {
					returnView.findViewById(R.id.list_item_cover).setVisibility(View.GONE);
				}
				TextView titleText = (TextView) returnView.findViewById(R.id.list_item_title);
				titleText.setVisibility(View.VISIBLE);
				titleText.setText(Html.fromHtml(item.title));
				// Subtitle and footer may be null or empty, and either case hides the view.
				if (item.subtitle != null && !item.subtitle.equals("")) {
					TextView subtitleText = (TextView) returnView.findViewById(R.id.list_item_subtitle);
					subtitleText.setText(Html.fromHtml(item.subtitle));
					subtitleText.setVisibility(View.VISIBLE);
				} else {
					returnView.findViewById(R.id.list_item_subtitle).setVisibility(View.GONE);
				}
				if (item.footer != null && !item.footer.equals("")) {
					TextView footerText = (TextView) returnView.findViewById(R.id.list_item_footer);
					footerText.setText(Html.fromHtml(item.footer));
					footerText.setVisibility(View.VISIBLE);
				} else {
					returnView.findViewById(R.id.list_item_footer).setVisibility(View.GONE);
				}
				// The first pass counts actions not flagged hidden, and the pass below binds the
				// first such action. Example: [hidden, Share, hidden] counts 1, so the button
				// reads Share and runs it on click.
				int visibleActionCount = 0;
				for (int i = 0; i < item.actions.size(); i++) {
					if (!((ActionItem) item.actions.get(i)).hidden) {
						visibleActionCount++;
					}
				}
				Button actionButton = (Button) returnView.findViewById(R.id.list_item_action_bar);
				// Two or more visible actions show a button for the full set. Exactly one is
				// bound directly, and zero hides the button.
				if (visibleActionCount >= 2) {
					// 2 or more actions
					actionButton.setVisibility(View.VISIBLE);
					actionButton.setOnClickListener(new MoreActionsListener(this, item));
				} else if (visibleActionCount == 1) {
					// only one action
					for (int i = 0; i < item.actions.size(); i++) {
						if (!((ActionItem) item.actions.get(i)).hidden) {
							actionButton.setVisibility(View.VISIBLE);
							actionButton.setText(((ActionItem) item.actions.get(i)).title);
							ActionItem action = (ActionItem) item.actions.get(i);
							actionButton.setOnClickListener(new CListFullActionListener(this, action, item));
							break;
						}
					}
				} else {
					actionButton.setVisibility(View.GONE);
				}

				// Rows are striped by index: position 3 gets item_interlace_odd and position 4
				// gets item_interlace_even.
				returnView.setOnTouchListener(new RowTouchListener(this, position));
				if (position % 2 == 1) {
					returnView.setBackgroundColor(returnView.getResources().getColor(R.color.item_interlace_odd));
				} else {
					returnView.setBackgroundColor(returnView.getResources().getColor(R.color.item_interlace_even));
				}
			}

			// Footer rows get the arrow icon and their title only while no load runs. While the
			// view is busy, they keep the row built above and get no footer click handler.
			if (item instanceof FooterItem) {
				if (!CListFullView.isBusy(listView)) {
	    			((ImageView) returnView.findViewById(R.id.list_item_thumbnail_frame)).setImageResource(R.drawable.ic_action_arrow_bottom_right);
	    			TextView titleText = (TextView) returnView.findViewById(R.id.list_item_title);
	    			titleText.setVisibility(View.VISIBLE);
	    			titleText.setText(Html.fromHtml(item.title));
	    			returnView.findViewById(R.id.list_item_subtitle).setVisibility(View.GONE);
					returnView.setOnClickListener(new FooterClickListener(this));
	    		}
			} else {
				// Every other row, weibo or regular, opens its item through ItemClickListener.
				returnView.setClickable(true);
				returnView.setOnClickListener(new ItemClickListener(this, item));
			}
		}

		return returnView;
	}
}
