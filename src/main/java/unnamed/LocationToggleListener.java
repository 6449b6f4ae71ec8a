/*
 * Click handler for the map's locate button. It posts a LocationToggleTask to the map view's
 * handler rather than toggling directly.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2080341.view.CListMapView;

public final class LocationToggleListener
  implements View.OnClickListener
{
  final CListMapView mapView;

  public LocationToggleListener(CListMapView mapView)
  {
	this.mapView = mapView;
  }

  @Override
  public final void onClick(View v)
  {
    CListMapView.getHandler(mapView).post(new LocationToggleTask(this));
  }
}
