// Stand-in for AMap's map SDK: what a new line is made of (its texture is not kept).
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private float width = 10f;

    public PolylineOptions add(LatLng... more) { points.addAll(Arrays.asList(more)); return this; }

    public PolylineOptions addAll(Iterable<LatLng> more) {
        for (LatLng p : more) {
            points.add(p);
        }
        return this;
    }

    public PolylineOptions width(float width) { this.width = width; return this; }

    public PolylineOptions setCustomTexture(BitmapDescriptor texture) { return this; }

    public List<LatLng> getPoints() { return points; }

    public float getWidth() { return width; }
}
