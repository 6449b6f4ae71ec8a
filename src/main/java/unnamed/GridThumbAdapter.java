/*
 * Shows a grid view's page entries as square, centered, unscaled thumbnails of the grid's cell
 * size. The adapter keeps the list from getPageEntries. For later pages GridRefreshTask replaces
 * that list and notifies. Each bind loads a thumbnail URL built for the cell size and attaches a
 * GridThumbClickListener for that entry's link.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.component.MyGridImageView;
import cn.ralrotra.client2080341.view.CListGridView;

import java.util.ArrayList;

public final class GridThumbAdapter
  extends BaseAdapter
{
  ArrayList items;
private BaseActivity activity;
  final CListGridView grid;

  /**
   * The constructor is package-private, so only code in this package, such as GridRefreshTask,
   * creates it.
   */
  GridThumbAdapter(CListGridView grid,BaseActivity activity)
  {
    this.grid = grid;
    items = CListGridView.getPageEntries(grid);
    this.activity = activity;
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
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MyGridImageView imageView;
    PageEntry pageEntry;
    // A new view is built only when none is recycled. A null entry at that point returns null.
    if (convertView == null)
    {
      if (items.get(position) == null)
        return null;
      imageView = new MyGridImageView(activity, true);
      imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getCellSize(grid), CListGridView.getCellSize(grid)));
      imageView.setAdjustViewBounds(false);
      imageView.setScaleType(ImageView.ScaleType.CENTER);
      pageEntry = (PageEntry)items.get(position);
    }
    else
    {
      imageView = (MyGridImageView)convertView;
      pageEntry = (PageEntry)items.get(position);
    }
    
    // Unlike the image adapters, the thumbnail URL takes a single size, the cell edge.
    String imgSrc=Logger.buildThumbUrl(activity, pageEntry.image, CListGridView.getCellSize(grid)); 
    activity.imageLoader.loadImage(activity, imgSrc,imageView, activity.defaultImage, 0, 0, null, 0);
    
    imageView.setClickable(true);
    imageView.setOnClickListener(new GridThumbClickListener(this, pageEntry));
    return imageView;
  }
}
