// Stand-in for AMap's map SDK: the map's my-location layer: its type and how often it locates
// (the drawing-only settings are not kept).
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER = 5;

    private long interval = 1000;
    private int myLocationType = LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER;

    public MyLocationStyle interval(long interval) { this.interval = interval; return this; }

    public long getInterval() { return interval; }

    public MyLocationStyle myLocationType(int type) { myLocationType = type; return this; }

    public int getMyLocationType() { return myLocationType; }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { return this; }

    public MyLocationStyle anchor(float u, float v) { return this; }

    public MyLocationStyle radiusFillColor(int color) { return this; }

    public MyLocationStyle strokeColor(int color) { return this; }

    public MyLocationStyle strokeWidth(float width) { return this; }
}
