// Stand-in for AMap's map SDK: a marker or line image. Nothing is drawn, so it keeps only the
// resource id it came from (0 for a view).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() { return resourceId; }
}
