/*
 * Binds ActionItem buttons for ImageViewerActivity, where each item's buttonType picks an icon, a
 * label and a click action. Type 100 returns to the main screen through OpenMainClickListener, and
 * type 105 reloads the image through ImageViewerLoadClickListener. These listeners reach back
 * through the activity and context fields.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2080341.ImageViewerActivity;

import java.util.ArrayList;

public final class ImageViewerAdapter extends BaseAdapter
{
  /**
   * ImageViewerLoadClickListener reads this to start the load for this activity.
   */
  final ImageViewerActivity activity;
  /**
   * OpenMainClickListener uses this to start the main screen.
   */
  Context context;
  private LayoutInflater inflater;
  private ArrayList<ActionItem> items;

  public ImageViewerAdapter(ImageViewerActivity activity, Context context, ArrayList<ActionItem> items)
  {
    this.activity = activity;
    this.context = context;
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // The position doubles as the id, so ids are not stable across changes to the list.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder holder;
    View itemView;
    // Only views tagged with a ViewHolder are reused; anything else is inflated afresh.
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ViewHolder)))
    {
      holder = (ViewHolder)convertView.getTag();
      itemView = convertView;
    }
    else
    {
      holder = new ViewHolder(this);
      itemView = this.inflater.inflate(2130903090, null);
      holder.icon = ((ImageView)itemView.findViewById(2131296485));
      holder.label = ((TextView)itemView.findViewById(2131296332));
      itemView.setTag(holder);
    }
    // Other buttonType values set nothing, so the view keeps whatever it had when inflated or
    // recycled.
    switch (this.items.get(position).buttonType)
    {
    case 100:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837577));
      holder.label.setText(this.activity.getResources().getString(2131165253));
      // Each bind sets a new listener, replacing the one from the view's previous use.
      itemView.setOnClickListener(new OpenMainClickListener(this));
      break;
    case 105:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(2130837585));
      holder.label.setText(this.activity.getResources().getString(2131165322));
      itemView.setOnClickListener(new ImageViewerLoadClickListener(this));
      break;
    default:
      break;
    }
    return itemView;
  }
}
