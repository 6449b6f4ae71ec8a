/*
 * Flips the map view's locating flag and applies the new state. When turned on, it starts the
 * location client if it is not already running, prepares and requests a location, enables the
 * overlay compass and shows the "on" button. When turned off, it stops a running client, disables
 * the compass and shows the "off" button.
 */
package unnamed;

import cn.ralrotra.client2080341.R;
import cn.ralrotra.client2080341.view.CListMapView;

final  class LocationToggleTask
  implements Runnable
{
  private LocationToggleListener owner;

  LocationToggleTask(LocationToggleListener owner)
  {
	this.owner = owner;
  }

  @Override
  public final void run()
  {
	  CListMapView.setLocating(owner.mapView, !CListMapView.isLocating(owner.mapView));
    if (CListMapView.isLocating(owner.mapView))
    {
      // The isStarted checks keep repeated toggles from starting or stopping the client twice.
      if (!CListMapView.getLocationClient(owner.mapView).isStarted())
    	  CListMapView.getLocationClient(owner.mapView).start();
      CListMapView.prepareLocation(owner.mapView);
      CListMapView.getLocationClient(owner.mapView).requestLocation();
      CListMapView.getLocationOverlay(owner.mapView).enableCompass();
      CListMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.btn_loc_on);
      return;
    }
    if (CListMapView.getLocationClient(owner.mapView).isStarted())
    	CListMapView.getLocationClient(owner.mapView).stop();
    CListMapView.getLocationOverlay(owner.mapView).disableCompass();
    CListMapView.getLocateButton(owner.mapView).setBackgroundResource(R.drawable.btn_loc_off);
  }
}
