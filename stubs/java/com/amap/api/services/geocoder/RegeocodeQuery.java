// Stand-in for AMap's search SDK: a reverse-geocoding request (a point and a radius in metres; the coordinates are taken as AMap's own).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;
    private final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }

    public LatLonPoint getPoint() { return point; }

    public float getRadius() { return radius; }
}
