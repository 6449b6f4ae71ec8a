// A plain stand-in for the Baidu map SDK's Overlay: something MapView draws and offers taps to.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
    void draw(Canvas canvas, MapView mapView) {
    }

    boolean onTap(int x, int y, MapView mapView) {
        return false;
    }
}
