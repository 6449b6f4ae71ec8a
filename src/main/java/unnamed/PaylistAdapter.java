/*
 * List adapter over the activity's payItems, showing one row per payment method with a logo and a
 * name. Each row gets its own PaylistItemClickListener bound to that row's position, and that
 * listener starts the payment for the entry. The listener reaches the list, activity and context
 * through this adapter's fields.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2080341.PaylistActivity;
import cn.ralrotra.client2080341.R;

import java.util.ArrayList;

public final class PaylistAdapter extends BaseAdapter
{
    final PaylistActivity activity;
    /**
     * Holds the list reference taken from payItems at construction, not a copy of it.
     */
    ArrayList items;
    Context context;
    private LayoutInflater inflater;
    
    public PaylistAdapter(PaylistActivity paylistActivity, Context context)
    {
      super();
      this.activity = paylistActivity;
      this.items = paylistActivity.payItems;
      this.context = context;
      // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
      this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
    }

    public final int getCount()
    {
      return this.items.size();
    }

    public final Object getItem(int position)
    {
      return this.items.get(position);
    }

    public final long getItemId(int position)
    {
      return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
      // A new row is inflated on every call and convertView is ignored, so no row view is reused.
      View view = this.inflater.inflate(R.layout.item_pay, null);
      ImageView imageView = (ImageView)view.findViewById(R.id.item_paylog);
      TextView textView = (TextView)view.findViewById(R.id.item_payname);
      Resources resources = this.activity.getResources();
      // Looks up a drawable named paylogo_ followed by the pay type; for example, type 2 resolves
      // paylogo_2. getIdentifier returns 0 when no such drawable exists.
      int logoId = resources.getIdentifier("paylogo_" + ((PaylistItem)this.items.get(position)).payType, "drawable", this.activity.getPackageName());
      imageView.setImageResource(logoId);
      CharSequence name = ((PaylistItem)this.items.get(position)).name;
      textView.setText(name);
      // Binding the position into the listener lets a click find the matching PaylistItem again.
      view.setOnClickListener(new PaylistItemClickListener(this, position));
      return view;
    }
}
