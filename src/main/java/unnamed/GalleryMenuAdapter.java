/*
 * Renders a gallery view's action menu. Each row is inflated from list_action_item and shows an
 * action item's title, red when its position matches the gallery's selected index and black
 * otherwise. Rows keep a view holder in their tag. Each bind wires the title to a listener that
 * makes that row's action the gallery's selected action and runs it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.CListGalleryView;

import java.util.ArrayList;

public final class GalleryMenuAdapter
  extends BaseAdapter
{
  private LayoutInflater inflater;
  private ArrayList items;
  final CListGalleryView gallery;

  public GalleryMenuAdapter(CListGalleryView galleryView,ArrayList arrayList)
  {
	  gallery=galleryView;
    items = arrayList;
    // The inflater is taken from the gallery's activity, so the gallery must already have one when
    // this adapter is built.
    inflater = ((LayoutInflater)CListGalleryView.getActivity(galleryView).getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent)
  {
    ActionItem actionItem = (ActionItem)items.get(position);
    // A null item hands back the given view unchanged, which may itself be null.
    if (actionItem == null)
      return view;
	else {
		View convertView;
		GalleryMenuViewHolder viewHolder;
		// A recycled view without a tag is not reused; a fresh row is inflated with a new holder
		// instead.
		if ((view == null) || (view.getTag() == null)) {
			viewHolder=new GalleryMenuViewHolder(this);
			convertView = inflater.inflate(R.layout.list_action_item, null);
			viewHolder.text = (TextView)convertView.findViewById(R.id.grid_action_text);
			viewHolder.icon = ((ImageView)convertView.findViewById(R.id.grid_icon));
			convertView.setTag(viewHolder);
        } else {
		
        	convertView=view;
        	viewHolder =(GalleryMenuViewHolder)view.getTag();
        }
		 // Highlight the selected entry
		 if (CListGalleryView.getSelectedIndex(gallery) == position){
	        viewHolder.text.setTextColor(gallery.getResources().getColor(R.color.red));
		 } else {
	        viewHolder.text.setTextColor(gallery.getResources().getColor(R.color.black));
	     }
	      
	     // Only types 10 and 11 have an icon. Any other type clears a recycled row's icon.
	     if (actionItem.actionType == 10){
	        viewHolder.icon.setImageResource(R.drawable.img_return);
	     } else if (actionItem.actionType == 11){
	        viewHolder.icon.setImageResource(R.drawable.img_act_home);
	     } else {
	        viewHolder.icon.setImageDrawable(null);
	     }
	       
	      viewHolder.text.setText(actionItem.title);
	      // Only the title text is clickable. A new listener on each bind keeps a recycled row
	      // from running its previous item's action.
	      viewHolder.text.setOnClickListener(new GalleryMenuClickListener(this,actionItem));
	      return convertView;
	}
    
  }
}
