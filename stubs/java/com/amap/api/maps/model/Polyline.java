// Stand-in for AMap's map SDK: a line on the map. Nothing is drawn; it keeps its points and state.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final float width;
    private boolean visible = true;
    private boolean removed;

    public Polyline(PolylineOptions o) {
        points = new ArrayList<>(o.getPoints());
        width = o.getWidth();
    }

    public List<LatLng> getPoints() { return points; }

    public float getWidth() { return width; }

    public boolean isVisible() { return visible; }

    public void setVisible(boolean visible) { this.visible = visible; }

    public boolean isRemoved() { return removed; }

    public void remove() { removed = true; }
}
