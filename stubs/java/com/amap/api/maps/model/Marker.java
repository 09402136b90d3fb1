// Stand-in for AMap's map SDK: a marker on the map. Nothing is drawn; it keeps what the app sets
// on it, and showing its info window asks the map's InfoWindowAdapter for the window's view.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public final class Marker {
    private final AMap map;
    private final String id;
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private boolean visible;
    private float rotateAngle;
    private boolean infoWindowEnable = true;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(AMap map, String id, MarkerOptions o) {
        this.map = map;
        this.id = id;
        position = o.getPosition();
        title = o.getTitle();
        snippet = o.getSnippet();
        icon = o.getIcon();
        visible = o.isVisible();
    }

    public String getId() { return id; }

    public LatLng getPosition() { return position; }

    public void setPosition(LatLng position) { this.position = position; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getSnippet() { return snippet; }

    public BitmapDescriptor getIcon() { return icon; }

    public void setIcon(BitmapDescriptor icon) { this.icon = icon; }

    public float getRotateAngle() { return rotateAngle; }

    public void setRotateAngle(float rotateAngle) { this.rotateAngle = rotateAngle; }

    public void setInfoWindowEnable(boolean enable) { infoWindowEnable = enable; }

    /** Drawing order only: nothing is drawn. */
    public void setToTop() {
    }

    /**
     * With no InfoWindowAdapter set, this shows nothing and leaves isInfoWindowShown false,
     * whereas AMap then shows its default info window with the marker's title and snippet.
     */
    public void showInfoWindow() {
        if (infoWindowEnable && !removed && map.getInfoWindowAdapter() != null) {
            if (map.getInfoWindowAdapter().getInfoWindow(this) == null) {
                map.getInfoWindowAdapter().getInfoContents(this);
            }
            infoWindowShown = true;
        }
    }

    public boolean isInfoWindowShown() { return infoWindowShown; }

    public boolean isRemoved() { return removed; }

    public void remove() {
        removed = true;
        infoWindowShown = false;
    }

    public void destroy() {
        remove();
    }
}
