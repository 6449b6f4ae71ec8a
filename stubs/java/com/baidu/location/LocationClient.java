// A plain stand-in for the Baidu location SDK's client: the device is Android's LocationManager (last known fix,
// GPS when the option opens it, else network); each request delivers one BDLocation on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {
    private Context context;
    private boolean started;
    private LocationClientOption option = new LocationClientOption();
    private ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private Handler handler = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    // 0: a fix will be delivered; 1: the client is not started.
    public int requestLocation() {
        if (!started)
            return 1;
        final BDLocation location = readFix();
        handler.post(new Runnable() {
            public void run() {
                if (!started)
                    return;
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners))
                    listener.onReceiveLocation(location);
            }
        });
        return 0;
    }

    private BDLocation readFix() {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location fix = null;
            int type = BDLocation.TypeNetWorkLocation;
            if (option.openGps) {
                fix = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                type = BDLocation.TypeGpsLocation;
            }
            if (fix == null) {
                fix = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                type = BDLocation.TypeNetWorkLocation;
            }
            if (fix != null)
                return new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(), type);
        } catch (Exception e) {
            // No permission or no location service: reported as a failed fix.
        }
        return new BDLocation(0, 0, 0, BDLocation.TypeCriteriaException);
    }
}
