/*
 * Adapter for the option menu of OptionListActivity. Each row shows an option's name and an icon
 * looked up by row position. Each row also gets a click listener chosen by the option's value and
 * a touch listener bound to its index. The listeners reach the activity through the
 * package-visible activity field, for example to start settings or post an update check result.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2080341.OptionListActivity;

import java.util.ArrayList;

public final class OptionMenuAdapter extends BaseAdapter {
    final OptionListActivity activity;
    private LayoutInflater inflater;
    ArrayList items = new ArrayList();

    public OptionMenuAdapter(OptionListActivity optionListActivity, Context context, ArrayList arrayList) {
        this.activity = optionListActivity;
        this.items = arrayList;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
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
        // Item ids are option values, not positions, so two options with the same value report the
        // same id.
        return ((OptionItem) this.items.get(i)).value;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        OptionViewHolder optionViewHolder;
        View row;
        OptionItem optionItem = (OptionItem) this.items.get(position);
        // A null entry returns the supplied view unchanged, which may itself be null.
        if (optionItem == null) {
            row = view;
        } else {
            // A recycled row without a tag is treated as new and inflated again.
            if (view != null && view.getTag() != null) {
                optionViewHolder = (OptionViewHolder) view.getTag();
                row = view;
            } else {
                optionViewHolder = new OptionViewHolder(this);
                row = this.inflater.inflate(2130903119, null);
                optionViewHolder.textView = (TextView) row.findViewById(2131296318);
                optionViewHolder.imageView = (ImageView) row.findViewById(2131296495);
                row.setTag(optionViewHolder);
            }
            optionViewHolder.textView.setText(optionItem.name);
            // Icons are matched by name from the position, so the row at position 2 uses the
            // resource named icon_menu2. Icon order therefore follows list order, not option
            // values.
            optionViewHolder.imageView.setImageResource(DensityUtil.getResourceId(this.activity, "icon_menu" + position));
            // The item value selects the action of the menu entry
            switch (optionItem.value) {
                case 1:
                    row.setOnClickListener(new FirstOptionListener(this));
                    break;
                case 2:
                    row.setOnClickListener(new OpenSettingsListener(this));
                    break;
                case 3:
                    row.setOnClickListener(new CheckUpdateClickListener(this));
                    break;
                case 4:
                    row.setOnClickListener(new FourthOptionListener(this));
                    break;
                case 5:
                    row.setOnClickListener(new FifthOptionListener(this));
                    break;
                case 6:
                    row.setOnClickListener(new SixthOptionListener(this));
                    break;
                default:
                    break;
            }
            // A new touch listener is attached on every bind, replacing the one a recycled row
            // carried.
            row.setOnTouchListener(new OptionTouchListener(this, position));
            // Each bind also sets the activity's menu panel background to the same resource.
            this.activity.menuPanel.setBackgroundResource(2130837668);
        }
        return row;
    }
}
