/*
 * Adds one marker to the map for each list item whose detail has a parseable latitude and
 * longitude. The placed items are kept in the same order as the overlay's items, so a tap index
 * maps back to its item. A tap puts the marker's title in the shared popup, anchors the popup
 * above the marker and opens MapCardActivity with the item's detail and title.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client2080341.MapCardActivity;
import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * One marker per list item that has a location. A tap shows the item's name above its marker and opens its card.
 */
public final class CListMapOverlay extends ItemizedOverlay<OverlayItem>
{
  private CListMapView owner;
  private MapView mapView;
  /**
   * Grows in step with addItem, so index i here is overlay item i.
   */
  private ArrayList<ListItem> placed = new ArrayList<ListItem>();
  /**
   * The marker's height is used as an upward offset so the popup's bottom sits on top of the
   * marker.
   */
  private int markerHeight;

  public CListMapOverlay(CListMapView owner, Drawable marker, ArrayList items, MapView mapView)
  {
    super(marker, mapView);
    this.owner = owner;
    this.mapView = mapView;
    this.markerHeight = marker.getIntrinsicHeight();
    for (Object o : items)
    {
      ListItem item = (ListItem)o;
      // Items with no detail or no location are skipped, and they do not take up an index.
      if (item.detail == null || item.detail.location == null)
        continue;
      try
      {
        // Degrees are scaled to whole microdegrees and truncated; for example, latitude "39.915"
        // gives 39915000.
        GeoPoint point = new GeoPoint((int)(1000000.0D * Double.parseDouble(item.detail.location.latitude)),
          (int)(1000000.0D * Double.parseDouble(item.detail.location.longitude)));
        addItem(new OverlayItem(point, item.title, item.subtitle));
        // Added only after addItem succeeds, so a value that fails to parse leaves both lists in
        // step.
        placed.add(item);
      }
      catch (NumberFormatException e)
      {
        // An item without a usable location gets no marker.
      }
    }
  }

  @Override
  protected boolean onTap(int index)
  {
    // Items after the placed ones (the location item) are not places.
    if (index >= placed.size())
      return false;
    ListItem item = placed.get(index);
    View popup = CListMapView.getPopupView();
    // With no popup view the tap still opens the card.
    if (popup != null)
    {
      ((TextView)popup.findViewById(R.id.mapweb_point_name)).setText(getItem(index).getTitle());
      // x offset 0 and y offset -markerHeight, anchored at the bottom centre, place the popup just
      // above the marker's top.
      mapView.updateViewLayout(popup, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, getItem(index).getPoint(), 0, -this.markerHeight, MapView.LayoutParams.BOTTOM_CENTER));
      popup.setVisibility(View.VISIBLE);
    }
    Intent intent = new Intent(CListMapView.getActivity(owner), MapCardActivity.class);
    intent.putExtra("MapCard", item.detail);
    intent.putExtra("Title", item.title);
    CListMapView.getActivity(owner).startActivity(intent);
    return true;
  }
}
