package unnamed;

import cn.ralrotra.client2080341.view.CListMapView;

public class MapPauseHelper
{

    public MapPauseHelper(CListMapView clistmapview)
    {
    }

    public void pauseMap()
    {
        CListMapView.getMapView().onPause();
    }
}
