/*
 * Shows a Baidu map filling a frame, with a locate button in the bottom-left corner and an overlay
 * for the device position, and loads the page's items on a background thread through MapLoadTask.
 * The map manager, map view and popup view are static, so all instances share them, and the latest
 * construction replaces the map every instance works on. Location updates reach onReceiveLocation
 * only after prepareLocation registers this view with the client, and they are applied only while
 * locating is true. Window visibility resumes or pauses the map, and the saved state bundles the
 * frame's own state with the map's.
 */
package cn.ralrotra.client2080341.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.ralrotra.client2080341.BaseActivity;
import cn.ralrotra.client2080341.R;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import unnamed.ActionItem;
import unnamed.CListMapOverlay;
import unnamed.DensityUtil;
import unnamed.LocationToggleListener;
import unnamed.MapGeneralListener;
import unnamed.MapLoadTask;
import unnamed.MapPauseHelper;
import unnamed.MapRestoreHelper;
import unnamed.PageData;

public class CListMapView extends FrameLayout implements BDLocationListener
{
    /**
     * Shared by every instance: created and initialised once per process, then started again by
     * each construction.
     */
    private static BMapManager mapManager;
    /**
     * Static, so each new instance replaces it; getMapView and the lifecycle methods of every
     * instance act on the latest map.
     */
    private static MapView mapView;
    private static View popupView;
    private BaseActivity activity;
    private ActionItem actionItem;
    private Handler handler;
    private PageData pageData;
    private MapController mapController;
    private CListMapOverlay itemOverlay;
    private MyLocationOverlay locationOverlay;
    private OverlayItem locationItem;
    private LocationClient locationClient;
    private ImageView locateButton;
    /**
     * Read by onReceiveLocation: updates that arrive while it is false are ignored.
     */
    private boolean locating;
    /**
     * Makes prepareLocation do its setup only once per instance.
     */
    private boolean locationPrepared;
    private MapPauseHelper pauseHelper;
    private MapRestoreHelper restoreHelper;

    public CListMapView(BaseActivity aActivity, ActionItem actionItem)
    {
        super(aActivity);
        activity = aActivity;
        this.actionItem = actionItem;
        handler = new Handler();
        // Android saves and restores view state only for views with an id, so this id lets
        // onSaveInstanceState and onRestoreInstanceState run.
        setId(R.id.mapweb_map_page);
        // Only the first instance initialises the manager with the key from resources.
        if(mapManager == null)
        {
            mapManager = new BMapManager(aActivity.getApplicationContext());
            mapManager.init(aActivity.getString(R.string.mapweb_map_key), new MapGeneralListener());
        }
        mapManager.start();
        mapView = new MapView(aActivity);
        addView(mapView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mapController = mapView.getController();
        locationOverlay = new MyLocationOverlay(mapView);
        mapView.getOverlays().add(locationOverlay);
        // Has a null point until the first location update sets one.
        locationItem = new OverlayItem(null, aActivity.getString(R.string.mapweb_my_location), "");
        locationClient = new LocationClient(aActivity.getApplicationContext());
        locateButton = new ImageView(aActivity);
        locateButton.setBackgroundResource(R.drawable.btn_loc_off);
        locateButton.setOnClickListener(new LocationToggleListener(this));
        // A 40 dp square, placed a quarter of its size (10 dp) from the left and bottom edges.
        int size = DensityUtil.dipToPx(aActivity, 40F);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.LEFT | Gravity.BOTTOM);
        lp.setMargins(size / 4, 0, 0, size / 4);
        addView(locateButton, lp);
        pauseHelper = new MapPauseHelper(this);
        restoreHelper = new MapRestoreHelper(this);
        // The map, overlays and button are all built before the load thread starts.
        new Thread(new MapLoadTask(this)).start();
    }

    public static BaseActivity getActivity(CListMapView view)
    {
        return view.activity;
    }

    public static ActionItem getActionItem(CListMapView view)
    {
        return view.actionItem;
    }

    public static Handler getHandler(CListMapView view)
    {
        return view.handler;
    }

    public static PageData getPageData(CListMapView view)
    {
        return view.pageData;
    }

    public static void setPageData(CListMapView view, PageData data)
    {
        view.pageData = data;
    }

    public static MapView getMapView()
    {
        return mapView;
    }

    public static MapController getMapController(CListMapView view)
    {
        return view.mapController;
    }

    public static CListMapOverlay getItemOverlay(CListMapView view)
    {
        return view.itemOverlay;
    }

    public static void setItemOverlay(CListMapView view, CListMapOverlay overlay)
    {
        view.itemOverlay = overlay;
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView view)
    {
        return view.locationOverlay;
    }

    public static OverlayItem getLocationItem(CListMapView view)
    {
        return view.locationItem;
    }

    public static LocationClient getLocationClient(CListMapView view)
    {
        return view.locationClient;
    }

    public static View getLocateButton(CListMapView view)
    {
        return view.locateButton;
    }

    public static boolean isLocating(CListMapView view)
    {
        return view.locating;
    }

    public static void setLocating(CListMapView view, boolean value)
    {
        view.locating = value;
    }

    public static View getPopupView()
    {
        return popupView;
    }

    public static void setPopupView(View view)
    {
        popupView = view;
    }

    // Options and the listener go to the client once, before its first request.
    public static void prepareLocation(CListMapView view)
    {
        if(view.locationPrepared)
            return;
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // Asks the client for an update every 5000 ms.
        option.setScanSpan(5000);
        view.locationClient.setLocOption(option);
        // This view receives every update, and onReceiveLocation filters them by locating.
        view.locationClient.registerLocationListener(view);
        view.locationPrepared = true;
    }

    @Override
    public void onReceiveLocation(BDLocation location)
    {
        // An update is dropped when it is null, when locating is off, or when the library reports
        // TypeCriteriaException.
        if(location == null || !locating || location.getLocType() == BDLocation.TypeCriteriaException)
            return;
        LocationData data = new LocationData();
        data.latitude = location.getLatitude();
        data.longitude = location.getLongitude();
        data.accuracy = location.getRadius();
        locationOverlay.setData(data);
        // GeoPoint takes integer micro-degrees, so a latitude of 39.9 becomes 39900000; the cast
        // cuts off the rest.
        GeoPoint point = new GeoPoint((int)(location.getLatitude() * 1000000D), (int)(location.getLongitude() * 1000000D));
        locationItem.setGeoPoint(point);
        // Moves the map to the new position, then refreshes it so the overlay is redrawn.
        mapController.animateTo(point);
        mapView.refresh();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
        // Resumes the map when the window becomes visible and pauses it through the helper
        // otherwise.
        if(visibility == View.VISIBLE)
        {
            mapView.onResume();
        } else
        {
            pauseHelper.pauseMap();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        Bundle bundle = new Bundle();
        // The frame's own state goes under the key super, and the map writes into the same Bundle,
        // so restoring can cast the state back to Bundle and split it.
        bundle.putParcelable("super", super.onSaveInstanceState());
        mapView.onSaveInstanceState(bundle);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        Bundle bundle = (Bundle)state;
        // The frame's own state must be handed to super before the helper restores the map from
        // the same Bundle.
        super.onRestoreInstanceState(bundle.getParcelable("super"));
        restoreHelper.restoreMapState(bundle);
    }
}
