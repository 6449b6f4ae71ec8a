// A plain stand-in for the Baidu map SDK's LocationData: the fix MyLocationOverlay shows.
package com.baidu.mapapi.map;

public class LocationData {
    public double latitude;
    public double longitude;
    public float accuracy;
}
