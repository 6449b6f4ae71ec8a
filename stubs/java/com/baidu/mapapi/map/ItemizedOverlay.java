// A plain stand-in for the Baidu map SDK's ItemizedOverlay: draws one marker per item and reports a tap on it.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay {
    private Drawable marker;
    private MapView mapView;
    private ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
        this.marker = marker;
        this.mapView = mapView;
    }

    public void addItem(OverlayItem item) {
        items.add(item);
    }

    public OverlayItem getItem(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }

    protected boolean onTap(int index) {
        return false;
    }

    private Rect markerRect(OverlayItem item, MapView view) {
        if (item.getPoint() == null || marker == null)
            return null;
        Point p = view.toPixels(item.getPoint());
        int w = Math.max(marker.getIntrinsicWidth(), 1);
        int h = Math.max(marker.getIntrinsicHeight(), 1);
        // The marker stands on its point: centred horizontally, bottom at the point.
        return new Rect(p.x - w / 2, p.y - h, p.x + w - w / 2, p.y);
    }

    @Override
    void draw(Canvas canvas, MapView view) {
        for (OverlayItem item : items) {
            Rect r = markerRect(item, view);
            if (r == null)
                continue;
            marker.setBounds(r);
            marker.draw(canvas);
        }
    }

    @Override
    boolean onTap(int x, int y, MapView view) {
        for (int i = items.size() - 1; i >= 0; i--) {
            Rect r = markerRect(items.get(i), view);
            if (r != null && r.contains(x, y))
                return onTap(i);
        }
        return false;
    }
}
