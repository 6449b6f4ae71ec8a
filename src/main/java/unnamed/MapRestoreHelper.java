/*
 * restoreMapState hands the bundle to onRestoreInstanceState of the map view that CListMapView
 * returns from its static getter.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client2080341.view.CListMapView;

public class MapRestoreHelper
{

    public MapRestoreHelper(CListMapView mapView)
    {
    }

    public void restoreMapState(Bundle bundle)
    {
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }
}
