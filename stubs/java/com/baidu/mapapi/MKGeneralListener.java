// A plain stand-in for the Baidu map SDK's general (network / key) listener.
package com.baidu.mapapi;

public interface MKGeneralListener {
    void onGetNetworkState(int state);

    void onGetPermissionState(int state);
}
