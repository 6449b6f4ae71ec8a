/*
 * Runs off the UI thread, fetching page 1 of the map view's list with no keyword and no page size,
 * and stores the result on the view before deciding anything. Every outcome reaches the UI through
 * the view's handler. On success it posts MapInitTask and then the activity's onDataLoaded, in
 * that order. A server failure, an empty list, a first item without a place, or any exception
 * toasts a message instead.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2080341.view.CListMapView;

/**
 * Fetches the map page's items on a background thread, then posts MapInitTask, or shows why not.
 */
public final class MapLoadTask
  implements Runnable
{
  private CListMapView mapView;

  public MapLoadTask(CListMapView mapView)
  {
    this.mapView = mapView;
  }

  @Override
  public final void run()
  {
    String message;
    try
    {
      PageData data = Logger.fetchPage(CListMapView.getActivity(mapView), CListMapView.getActionItem(mapView), "", 1, 0, "");
      CListMapView.setPageData(mapView, data);
      // Only the first item is checked for a place; for example, items [no detail, place] still
      // counts as having no places.
      if (data.result != null && !data.result.success)
        message = data.result.message;
      else if (data.items.size() > 0 && data.items.get(0).detail != null && data.items.get(0).detail.location != null)
      {
        CListMapView.getHandler(mapView).post(new MapInitTask(mapView));
        CListMapView.getHandler(mapView).post(new Runnable() {
          public void run() { CListMapView.getActivity(mapView).onDataLoaded(CListMapView.getPageData(mapView)); }
        });
        return;
      }
      else
        message = CListMapView.getActivity(mapView).getString(cn.ralrotra.client2080341.R.string.mapweb_no_places);
    }
    catch (Exception e)
    {
      message = CListMapView.getActivity(mapView).getString(2131165365);
    }
    final String text = message;
    CListMapView.getHandler(mapView).post(new Runnable() {
      public void run() { Toast.makeText(CListMapView.getActivity(mapView), text, Toast.LENGTH_LONG).show(); }
    });
  }
}
