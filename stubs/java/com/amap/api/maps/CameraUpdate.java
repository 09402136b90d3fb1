// Stand-in for AMap's map SDK: a camera move, worked out against the camera it starts from and the
// map's size in pixels (Web Mercator: 256 px tiles, the world 256 * 2^zoom px wide).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * apply starts from the update's target and zoom, or else from the old target and the old zoom
 * plus the step. Bounds replace both with their centre and the largest zoom that fits both padded
 * sides. The zoom is then clamped, and any pixel scroll is turned into degrees at that zoom.
 */
public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final float zoomBy;
    private final LatLngBounds bounds;
    private final int padding;
    private final float scrollX;
    private final float scrollY;

    CameraUpdate(LatLng target, Float zoom, float zoomBy, LatLngBounds bounds, int padding, float scrollX, float scrollY) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
        this.padding = padding;
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    CameraPosition apply(CameraPosition from, int width, int height, float minZoom, float maxZoom) {
        LatLng t = target != null ? target : from.target;
        float z = zoom != null ? zoom : from.zoom + zoomBy;
        if (bounds != null) {
            t = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                    (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            double lngFraction = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
            double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
            double w = Math.max(1, width - 2 * padding);
            double h = Math.max(1, height - 2 * padding);
            z = (float) Math.min(log2(w / 256 / Math.max(lngFraction, 1e-9)), log2(h / 256 / Math.max(latFraction, 1e-9)));
        }
        z = Math.max(minZoom, Math.min(maxZoom, z));
        if (scrollX != 0 || scrollY != 0) {
            double degreesPerPixel = 360.0 / (256 * Math.pow(2, z));
            t = new LatLng(t.latitude - scrollY * degreesPerPixel * Math.cos(Math.toRadians(t.latitude)),
                    t.longitude + scrollX * degreesPerPixel);
        }
        return new CameraPosition(t, z);
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
