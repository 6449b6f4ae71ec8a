// A plain stand-in for the Baidu map SDK's MyLocationOverlay: a dot at the device's fix, compass on or off.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
    private LocationData data;
    private boolean compass;

    public MyLocationOverlay(MapView mapView) {
    }

    public void setData(LocationData data) {
        this.data = data;
    }

    public void enableCompass() {
        compass = true;
    }

    public void disableCompass() {
        compass = false;
    }

    public boolean isCompassEnable() {
        return compass;
    }

    /**
     * Only a plain dot is drawn here; the SDK's overlay also draws the compass once it is enabled.
     */
    @Override
    void draw(Canvas canvas, MapView view) {
        if (data == null)
            return;
        Point p = view.toPixels(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xff3070e0);
        canvas.drawCircle(p.x, p.y, 8, paint);
    }
}
