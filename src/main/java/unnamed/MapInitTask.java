/*
 * Sets up the map view for the current page. It centers the map on the first item's location, adds
 * an overlay holding all page items plus the location item, and attaches a hidden popup view. The
 * page data needs at least one item whose latitude and longitude strings parse as doubles;
 * otherwise get or parseDouble throws.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

public  final  class MapInitTask
  implements Runnable
{
  private CListMapView mapView;

  public MapInitTask(CListMapView mapView)
  {
	this.mapView = mapView;
  }

  @Override
  public final void run()
  {
    // Center the map on the first item's coordinates (microdegrees)
    GeoPoint geoPoint = new GeoPoint((int)(1000000.0D * Double.parseDouble(((ListItem)CListMapView.getPageData(mapView)
      .items.get(0)).detail.location.latitude)), (int)(1000000.0D * Double.parseDouble(((ListItem)CListMapView.getPageData(mapView)
      .items.get(0)).detail.location.longitude)));
    // The point above scales degrees by one million, so a latitude of "39.5" becomes 39500000. The
    // int cast drops any part finer than a microdegree.
    CListMapView.getMapController(mapView).setZoom(14);
    CListMapView.getMapController(mapView).setCenter(geoPoint);
    CListMapView.getMapController(mapView).enableClick(true);
    CListMapView.getMapView().setBuiltInZoomControls(true);
    Drawable drawable = mapView.getResources().getDrawable(R.drawable.map_icon_set);
    // A Drawable's bounds start empty, so without this call the markers would draw nothing.
    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
      drawable.getIntrinsicHeight());
    CListMapView.setItemOverlay(mapView, new CListMapOverlay(mapView, drawable, CListMapView.getPageData(mapView).items,
      CListMapView.getMapView()));
    List<Overlay> overlays = CListMapView.getMapView().getOverlays();
    overlays.add(CListMapView.getItemOverlay(mapView));
    // The location item goes into the same overlay, after the page items.
    CListMapView.getItemOverlay(mapView).addItem(CListMapView.getLocationItem(mapView));
    CListMapView.getMapView().refresh();
    CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(R.layout.map_point,
      null));
    CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
    // The popup stays GONE, so it takes no space and is not visible until it is shown.
    CListMapView.getPopupView().setVisibility(View.GONE);
  }
}
