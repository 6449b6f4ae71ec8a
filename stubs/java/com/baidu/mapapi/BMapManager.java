// A plain stand-in for the Baidu map SDK's manager: keeps the key and the listener; an empty key is refused.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
    private Context context;
    private MKGeneralListener listener;
    private boolean started;

    public BMapManager(Context context) {
        this.context = context;
    }

    public boolean init(String key, MKGeneralListener listener) {
        this.listener = listener;
        if (key == null || key.length() == 0) {
            if (listener != null)
                listener.onGetPermissionState(0);
            return false;
        }
        return true;
    }

    public boolean start() {
        started = true;
        return true;
    }

    public boolean stop() {
        started = false;
        return true;
    }
}
