/*
 * List adapter that shows each ShareItem as an icon and a label. Row views are recycled, with a
 * ShareViewHolder kept in each view's tag, so child lookups happen only when a row is first
 * inflated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.ShareActivity;

import java.util.List;

public final class ShareAdapter extends BaseAdapter
{
  private Context context;
  private List<ShareItem> items;
  private LayoutInflater inflater;
  private ShareActivity activity;

  public ShareAdapter(ShareActivity shareActivity, Context context, List<ShareItem> items)
  {
    this.activity = shareActivity;
    this.context = context;
    this.items = items;
    this.inflater = LayoutInflater.from(this.context);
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
    ShareViewHolder holder;
    View view;

    // A null convertView means there is no recycled row, so one is inflated and its children are
    // cached in a new holder; otherwise the holder is taken from the tag.
    if (convertView == null)
    {
      holder = new ShareViewHolder(this.activity);
      view = this.inflater.inflate(R.layout.item_share, null);
      holder.icon = (ImageView)view.findViewById(R.id.shareIcon);
      holder.label = (TextView)view.findViewById(R.id.shareLabel);
      view.setTag(holder);
    }
    else
    {
      holder = (ShareViewHolder)convertView.getTag();
      view = convertView;
    }

    // Both values are set on every call because a recycled view still shows the previous row's
    // data.
    holder.icon.setImageResource(this.items.get(position).iconRes.intValue());
    holder.label.setText(this.items.get(position).label);
    return view;
  }
}
