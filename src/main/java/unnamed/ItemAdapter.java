/*
 * Feeds a grid of home items. Each position shows an action item's icon and title and runs that
 * item when tapped, while the last position is always a fixed options tile that opens the options
 * list. Views are recycled through a holder kept in the view's tag, and icons are fetched through
 * the activity's shared image loader.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.main;

import java.util.ArrayList;

public final class ItemAdapter extends BaseAdapter {

    final main activity;

    Context context;
    private LayoutInflater inflater;
    /**
     * Backing list. Its last element is never drawn as an item, but it must still be an
     * ActionItem, because getView casts it before the last-position check.
     */
    private ArrayList items;

    public ItemAdapter(main mainActivity, Context context, ArrayList items) {
        activity = mainActivity;

        this.context = context;
        this.items = items;
        this.inflater = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        View view;

        ActionItem item = (ActionItem) this.items.get(position);

        // A new holder and view are made when there is no view to reuse or its tag is not a
        // holder, so views from other layouts are never reused.
        if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof ItemViewHolder))) {
            holder = new ItemViewHolder(ItemAdapter.this);
            view = this.inflater.inflate(R.layout.image_list_gallery_item, null);
            holder.image = ((ImageView) view.findViewById(R.id.img_gallery_item));
            holder.title = ((TextView) view.findViewById(R.id.user_gallery_item));
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
            view = convertView;
        }

        if (position != this.items.size() - 1) {
            // pick the icon size that fits the screen density
            DisplayMetrics dm = new DisplayMetrics();
            this.activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            String iconUrl = item.iconUrl;
            // Only exact density matches change the 32x32 token in the URL. For example, density
            // 1.5 turns .../32x32/a.png into .../96x96/a.png, while an unlisted density such as
            // 3.0 falls back to 64x64.
            if (dm.density == 0.75) {
                iconUrl = iconUrl.replace("32x32", "48x48");
            } else if (dm.density == 1.0) {
                iconUrl = iconUrl.replace("32x32", "64x64");
            } else if (dm.density == 1.5) {
                iconUrl = iconUrl.replace("32x32", "96x96");
            } else if (dm.density == 2.0) {
                iconUrl = iconUrl.replace("32x32", "128x128");
            } else {
                iconUrl = iconUrl.replace("32x32", "64x64");
            }
            this.activity.imageLoader.loadImage(this.context, Logger.buildImageUrl(this.context,
                    iconUrl, 0, 0), holder.image, null, 0, 0,
                    null, 0);
            holder.title.setText(item.title);
            // A fresh listener is set on every bind, so a recycled view runs the item now shown in
            // it rather than an earlier one.
            view.setOnClickListener(new ItemClickListener(ItemAdapter.this, item));
        } else {
            holder.image.setImageResource(R.drawable.fm);
            holder.title.setText(this.activity.getResources().getString(R.string.func));
            view.setOnClickListener(new OptionsClickListener(ItemAdapter.this));
        }
        return view;
    }

}
