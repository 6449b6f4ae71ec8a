// A plain stand-in for the Baidu map SDK's MapView: keeps its overlays, centre and zoom, draws the overlays'
// markers around the centre and hands taps to them; child views are placed at their LayoutParams point.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
    GeoPoint center = new GeoPoint(0, 0);
    int zoom = 12;
    boolean clickEnabled = true;
    private boolean zoomControls;
    private boolean paused;
    private MapController controller = new MapController(this);
    private List<Overlay> overlays = new ArrayList<Overlay>();

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        // This stub draws no map, only a flat background colour with the overlays' markers on it,
        // unlike the Baidu MapView, which renders map tiles.
        setBackgroundColor(0xffe8e4d8);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public GeoPoint getMapCenter() {
        return center;
    }

    public int getZoomLevel() {
        return zoom;
    }

    public void setBuiltInZoomControls(boolean on) {
        zoomControls = on;
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
        refresh();
    }

    public void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("map_lat", center.getLatitudeE6());
        bundle.putInt("map_lon", center.getLongitudeE6());
        bundle.putInt("map_zoom", zoom);
    }

    public void onRestoreInstanceState(Bundle bundle) {
        if (bundle == null || !bundle.containsKey("map_lat"))
            return;
        center = new GeoPoint(bundle.getInt("map_lat"), bundle.getInt("map_lon"));
        zoom = bundle.getInt("map_zoom", zoom);
        refresh();
    }

    // Plain equirectangular projection: 256 * 2^zoom pixels span 360 degrees.
    Point toPixels(GeoPoint p) {
        double perDegree = 256.0 * Math.pow(2, zoom) / 360.0;
        int x = getWidth() / 2 + (int) ((p.getLongitudeE6() - center.getLongitudeE6()) / 1e6 * perDegree);
        int y = getHeight() / 2 - (int) ((p.getLatitudeE6() - center.getLatitudeE6()) / 1e6 * perDegree);
        return new Point(x, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Overlay overlay : overlays)
            overlay.draw(canvas, this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            return true;
        if (event.getAction() == MotionEvent.ACTION_UP && clickEnabled) {
            for (int i = overlays.size() - 1; i >= 0; i--)
                if (overlays.get(i).onTap((int) event.getX(), (int) event.getY(), this))
                    return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            int x = 0;
            int y = 0;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (lp instanceof LayoutParams && ((LayoutParams) lp).point != null) {
                Point p = toPixels(((LayoutParams) lp).point);
                // BOTTOM_CENTER: the child stands on the point, moved by the offsets.
                x = p.x - w / 2 + ((LayoutParams) lp).x;
                y = p.y - h + ((LayoutParams) lp).y;
            }
            child.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p != null;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, null, LayoutParams.BOTTOM_CENTER);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public static final int BOTTOM_CENTER = 81;
        public GeoPoint point;
        public int align;
        public int x;
        public int y;

        public LayoutParams(int width, int height, GeoPoint point, int align) {
            this(width, height, point, 0, 0, align);
        }

        public LayoutParams(int width, int height, GeoPoint point, int x, int y, int align) {
            super(width, height);
            this.point = point;
            this.x = x;
            this.y = y;
            this.align = align;
        }
    }
}
