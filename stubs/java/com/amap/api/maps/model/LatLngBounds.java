// Stand-in for AMap's map SDK: the smallest box holding some coordinates (south-west and north-east corners).
package com.amap.api.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    /** Takes any two opposite corners. */
    public LatLngBounds(LatLng a, LatLng b) {
        southwest = new LatLng(Math.min(a.latitude, b.latitude), Math.min(a.longitude, b.longitude));
        northeast = new LatLng(Math.max(a.latitude, b.latitude), Math.max(a.longitude, b.longitude));
    }

    public static Builder builder() {
        return new Builder();
    }

    /** These bounds grown to hold the point. */
    public LatLngBounds including(LatLng p) {
        return new LatLngBounds(new LatLng(Math.min(southwest.latitude, p.latitude), Math.min(southwest.longitude, p.longitude)),
                new LatLng(Math.max(northeast.latitude, p.latitude), Math.max(northeast.longitude, p.longitude)));
    }

    public static final class Builder {
        private LatLngBounds bounds;

        public Builder include(LatLng p) {
            bounds = bounds == null ? new LatLngBounds(p, p) : bounds.including(p);
            return this;
        }

        /** Throws when nothing was included, as there is no box then. */
        public LatLngBounds build() {
            if (bounds == null) {
                throw new IllegalStateException("no included points");
            }
            return bounds;
        }
    }
}
