package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2080341.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Adapter that turns a list of module entries into image tiles with optional titles. The
 * constructor fixes one tile width from the page width and column count, and one height from the
 * configured image ratio. getView applies these sizes to each new row and picks the image URL: the
 * entry's own, or else the linked content's cover or thumbnail. It then loads that image through
 * the page's image loader. The style argument and the config's hideTitle flag decide whether
 * titles show.
 */
public final class ModuleItemAdapter extends BaseAdapter {
    /**
     * Tile height in pixels, derived once from itemWidth and config.imageRatio. Rows never
     * recompute it.
     */
    private int itemHeight;
    private ModulePageLayout layout = null;
    private ArrayList items = null;
    private Context context = null;
    private LayoutInflater inflater = null;
    private int itemWidth = 0;
    private int style = 0;
    private ModuleConfig config = null;

    public ModuleItemAdapter(ModulePageLayout modulePageLayout, Context context, ArrayList arrayList, int style, ModuleConfig moduleConfig) {
        this.layout = modulePageLayout;
        this.items = arrayList;
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
        this.config = moduleConfig;
        // A column count of zero or less falls back to the full page width. For example, a
        // 720-wide page with 3 columns gives 240 per tile, and any remainder of the integer
        // division is dropped.
        if (moduleConfig.columns > 0) {
            this.itemWidth = ModulePageLayout.getPageWidth(modulePageLayout) / moduleConfig.columns;
        } else {
            this.itemWidth = ModulePageLayout.getPageWidth(modulePageLayout);
        }
        // Image height follows the configured aspect ratio
        switch (moduleConfig.imageRatio) {
            case 0:
            case 5:
                // Ratios 0 and 5 divide by about 1.618 using integer math, so a 240-wide tile is
                // 240*1000/1618 = 148 high. Unknown ratios fall to 3:4, the same as ratio 2.
                this.itemHeight = (this.itemWidth * 1000) / 1618;
                break;
            case 1:
                this.itemHeight = this.itemWidth;
                break;
            case 2:
                this.itemHeight = (this.itemWidth * 3) / 4;
                break;
            case 3:
                this.itemHeight = this.itemWidth / 2;
                break;
            case 4:
                this.itemHeight = (this.itemWidth * 9) / 16;
                break;
            case 6:
                // Ratio 6 gives a thin strip: a tile 240 wide is 40 high.
                this.itemHeight = this.itemWidth / 6;
                break;
            case 7:
                this.itemHeight = this.itemWidth / 3;
                break;
            default:
                this.itemHeight = (this.itemWidth * 3) / 4;
                break;
        }
        this.style = style;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // Ids are simply positions, so they change when the list is reordered.
        return i;
    }

    public final int getItemWidth() {
        return this.itemWidth;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ItemViewHolder itemViewHolder;
        String imageUrl;
        ModuleEntry moduleEntry = (ModuleEntry) this.items.get(position);
        // Rows are inflated and sized only when no recycled view is supplied. A recycled view
        // brings back its holder from the tag, and keeps the width, height and title visibility it
        // was given at setup.
        if (view == null) {
            itemViewHolder = new ItemViewHolder(this, (byte) 0);
            view = this.inflater.inflate(2130903097, null);
            itemViewHolder.image = (ImageView) view.findViewById(2131296495);
            itemViewHolder.image.getLayoutParams().width = this.itemWidth;
            itemViewHolder.image.getLayoutParams().height = this.itemHeight;
            itemViewHolder.title = (TextView) view.findViewById(2131296318);
            // Styles 0, 1 and 3 show the title at tile width unless hideTitle is set. Style 2
            // always hides it. Any other style leaves the layout's default.
            switch (this.style) {
                case 0:
                case 1:
                case 3:
                    if (!this.config.hideTitle) {
                        itemViewHolder.title.setVisibility(View.VISIBLE);
                        itemViewHolder.title.getLayoutParams().width = this.itemWidth;
                        break;
                    } else {
                        itemViewHolder.title.setVisibility(View.GONE);
                        break;
                    }
                case 2:
                    itemViewHolder.title.setVisibility(View.GONE);
                    break;
            }
            view.setTag(itemViewHolder);
        } else {
            itemViewHolder = (ItemViewHolder) view.getTag();
        }
        // Without an own image, fall back to the image of the linked content
        if (moduleEntry.target.type == 2 && moduleEntry.target.content != null && moduleEntry.imageUrl.equals("")) {
            // A cover object takes priority over the thumbnail even when its url is empty. In that
            // case the tile gets no image and the thumbnail is not tried.
            if (moduleEntry.target.content.cover != null) {
                if (!moduleEntry.target.content.cover.url.equals("")) {
                    imageUrl = moduleEntry.target.content.cover.url;
                } else {
                    imageUrl = "";
                }
            } else {
                if (!moduleEntry.target.content.thumbnail.equals("")) {
                    imageUrl = moduleEntry.target.content.thumbnail;
                } else {
                    imageUrl = "";
                }
            }
        } else {
            imageUrl = moduleEntry.imageUrl;
        }
        // An empty url loads nothing, and clears a recycled row's image.
        if (!imageUrl.equals("")) {
            // The tile width and height go with the URL to Logger.buildImageUrl, and the result is
            // loaded with the page's placeholder.
            ModulePageLayout.getImageLoader(this.layout).loadImage(this.context, Logger.buildImageUrl(this.context, imageUrl, this.itemWidth, this.itemHeight), itemViewHolder.image, ModulePageLayout.getPlaceholder(this.layout), 0, 0, null, 0);
        } else {
            itemViewHolder.image.setImageDrawable(null);
        }
        // Title text is set on each bind only for styles 0 and 1, and an empty title hides the
        // view. Style 3 keeps the visibility it got at setup, and its text is not set here.
        if (this.style <= 1 && !this.config.hideTitle) {
            if (!moduleEntry.title.equals("")) {
                itemViewHolder.title.setVisibility(View.VISIBLE);
                itemViewHolder.title.setText(Html.fromHtml(moduleEntry.title));
            } else {
                itemViewHolder.title.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
