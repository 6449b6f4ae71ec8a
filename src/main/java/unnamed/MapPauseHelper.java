/*
 * pauseMap forwards onPause to the map view that CListMapView returns from its static getter.
 */
package unnamed;

import cn.ralrotra.client2080341.view.CListMapView;

public class MapPauseHelper
{

    public MapPauseHelper(CListMapView mapView)
    {
    }

    public void pauseMap()
    {
        CListMapView.getMapView().onPause();
    }
}
