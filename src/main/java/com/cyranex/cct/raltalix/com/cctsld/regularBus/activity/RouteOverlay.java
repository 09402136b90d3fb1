/*
 * Base class for route overlays on an AMap. Subclasses add polylines and station markers through
 * the two add methods, which record what the map returned, so removeFromMap can take all of it off
 * again.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.cyranex.cct.raltalix.com.cctsld.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层的基类：记下加到地图上的折线和节点标记，removeFromMap 把它们全部移除
 */
public class RouteOverlay {
    protected final Context mContext;
    /**
     * Not set by the constructor; a subclass must assign it before calling addStationMarker or
     * addPolyLine.
     */
    protected AMap mAMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected boolean nodeIconVisible = true;
    private final List<Polyline> allPolyLines = new ArrayList<>();
    private final List<Marker> stationMarkers = new ArrayList<>();

    public RouteOverlay(Context context) {
        mContext = context;
    }

    public void removeFromMap() {
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        // The lists are emptied after removal, so a second call does nothing.
        allPolyLines.clear();
        stationMarkers.clear();
    }

    protected BitmapDescriptor getWalkBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.walk_overlay_icon);
    }

    protected float getRouteWidth() {
        // Default line width for a route; subclasses may override it.
        return 18f;
    }

    protected void addStationMarker(MarkerOptions options) {
        // Null options and a null marker from the map are both skipped, so the list holds only
        // markers that were actually added.
        if (options != null) {
            Marker marker = mAMap.addMarker(options);
            if (marker != null) {
                stationMarkers.add(marker);
            }
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        if (options != null) {
            Polyline line = mAMap.addPolyline(options);
            if (line != null) {
                allPolyLines.add(line);
            }
        }
    }
}
