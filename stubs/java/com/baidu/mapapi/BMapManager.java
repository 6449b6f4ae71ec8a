// A plain stand-in for the Baidu map SDK's manager: there is no key service here, so it checks no key.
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
