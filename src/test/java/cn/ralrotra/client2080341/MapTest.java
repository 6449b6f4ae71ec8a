/*
 * Opens the shops map page, works out where the third shop's marker lies on screen, taps it, and
 * then follows the resulting intent into MapCardActivity to check its fields and its dial button.
 * Expected values are read back from the server rule's site JSON, so they follow the served data.
 * open builds a BaseActivity with an "ActionItem" extra, and first searches a view tree
 * depth-first; ModuleTest and GridPagesTest reuse both.
 */
package cn.ralrotra.client2080341;

import static cn.ralrotra.client2080341.AppServerRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralrotra.client2080341.view.CListMapView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ActionItem;

/** J5: the map page of the shops and a shop's card. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {

    @Rule
    public AppServerRule server = new AppServerRule();

    /** A page opened as ActionDispatcher opens it: BaseActivity with extra "ActionItem". */
    static BaseActivity open(int viewType, String sourceId) throws Exception {
        ActionItem item = new ActionItem(new JSONObject().put("actionType", 10).put("viewType", viewType).put("sourceId", sourceId));
        return Robolectric.buildActivity(BaseActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item)).setup().get();
    }

    /**
     * Starts from the decor view when given an activity and returns the view itself if it matches.
     * Otherwise it recurses into the children in order and stops at the first hit. It returns null
     * when nothing matches or the view is not a ViewGroup.
     */
    static <T> T first(Object view, Class<T> type) {
        if (view instanceof Activity) view = ((Activity) view).getWindow().getDecorView();
        if (type.isInstance(view)) return type.cast(view);
        T found = null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) found = first(((ViewGroup) view).getChildAt(i), type);
        return found;
    }

    /**
     * Turns a coordinate in degrees into integer microdegrees, truncating rather than rounding;
     * for example 0.5 becomes 500000.
     */
    int e6(int i, String key) throws Exception {
        return (int) (shop(i).getJSONObject("location").getDouble(key) * 1e6);
    }

    JSONObject shop(int i) throws Exception {
        return server.server.site().getJSONObject("pages").getJSONObject("shops").getJSONArray("items").getJSONObject(i).getJSONObject("detail");
    }

    @Test
    public void markerTapOpensThatShopsCardWhichDials() throws Exception {
        BaseActivity activity = open(5, "shops");
        CListMapView page = first(activity, CListMapView.class);
        waitFor(() -> CListMapView.getItemOverlay(page) != null);
        // the map is centred on the first shop: tap just above the third shop's point, where its marker stands
        var map = CListMapView.getMapView();
        map.layout(0, 0, 480, 800);
        // Pixels per microdegree at the current zoom: the world is 256 * 2^zoom pixels wide across
        // 360e6 microdegrees. At zoom 10 that is 262144 / 360e6, about 0.00073.
        double perE6 = 256.0 * Math.pow(2, map.getZoomLevel()) / 360e6;
        // The first shop is at the centre (240, 399) of the 480 x 800 map, so offsets from it
        // place the third shop. Latitude is subtracted for y because latitude grows upward while
        // screen y grows downward.
        int x = 240 + (int) ((e6(2, "longitude") - e6(0, "longitude")) * perE6);
        int y = 399 - (int) ((e6(2, "latitude") - e6(0, "latitude")) * perE6);
        // A down and an up at the same point form one tap on the marker overlay.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // the shop's name stands above its marker
        map.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        map.layout(0, 0, 480, 800);
        View label = CListMapView.getPopupView();
        assertEquals(shop(2).getString("name"), ((TextView) label.findViewById(R.id.mapweb_point_name)).getText().toString());
        // The label's bottom must not reach below the top of the marker icon, which stands the
        // drawable's intrinsic height above the tapped point.
        assertTrue(label.getBottom() <= y + 1 - activity.getResources().getDrawable(R.drawable.map_icon_set).getIntrinsicHeight());

        MapCardActivity card = Robolectric.buildActivity(MapCardActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(shop(2).getString("name"), MapCardActivity.getNameView(card).getText().toString());
        assertEquals(shop(2).getString("address"), MapCardActivity.getAddressView(card).getText().toString());
        assertEquals(shop(2).getString("info"), MapCardActivity.getInfoView(card).getText().toString());
        // The logo loads asynchronously; the card counts as loaded once its bitmap is no longer
        // the card's default image.
        waitFor(() -> ((BitmapDrawable) MapCardActivity.getLogoView(card).getDrawable()).getBitmap() != card.defaultImage);
        MapCardActivity.getDialButton(card).performClick();
        Intent dial = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + shop(2).getString("phone"), dial.getDataString());
    }
}
