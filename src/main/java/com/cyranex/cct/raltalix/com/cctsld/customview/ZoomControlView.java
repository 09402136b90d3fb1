/*
 * Map overlay with zoom-in and zoom-out buttons for an AMap map. setMapView must be called first:
 * it stores the map and its minimum and maximum zoom levels. refreshZoomButtonStatus records the
 * current center and integer zoom level and enables or disables the buttons at the limits. A click
 * animates the camera by one step, relative to the current view until a center is known, and to
 * that center at the level plus or minus one afterwards.
 */
package com.cyranex.cct.raltalix.com.cctsld.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.cyranex.cct.raltalix.com.cctsld.R;

/**
 * @description 地图放大缩小控件
 */

public class ZoomControlView extends RelativeLayout implements View.OnClickListener {

    private Context context;
    private ImageButton mButtonZoomin;
    private ImageButton mButtonZoomout;
    private float maxZoomLevel;
    private float minZoomLevel;
    private MapView mapView;
    /**
     * Zoom level from the last refresh; each click moves it by one, so repeated clicks keep
     * stepping from it even before the next refresh.
     */
    private int level;
    private AMap aMap;
    /**
     * Null until refreshZoomButtonStatus is called, which makes clicks use plain relative zoom
     * steps.
     */
    private LatLng centerLng;


    public ZoomControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated without a parent and then added as the only child, so it gets default layout
        // parameters from addView.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.zxzoom_control_layout, null);
        mButtonZoomin = (ImageButton) inflate.findViewById(R.id.zoom_in);
        mButtonZoomout = (ImageButton) inflate.findViewById(R.id.zoom_out);
        mButtonZoomin.setOnClickListener(this);
        mButtonZoomout.setOnClickListener(this);
        addView(inflate);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zoom_in:
                // Example: with a stored center and level 15, zoom in animates to that center at
                // level 16 and leaves 16 in the field.
                ChangeCamera(centerLng == null ? CameraUpdateFactory
                        .zoomIn() : CameraUpdateFactory.newLatLngZoom(centerLng, ++level));
                break;
            case R.id.zoom_out:
                ChangeCamera(centerLng == null ? CameraUpdateFactory
                        .zoomOut() : CameraUpdateFactory.newLatLngZoom(centerLng, --level));
                break;
            default:
                break;
        }
    }

    //地图放大或者缩小
    private void ChangeCamera(CameraUpdate update) {
        // Clicks before setMapView are ignored instead of moving any camera.
        if (aMap != null) {
            aMap.animateCamera(update);
        }
    }


    public void setMapView(MapView mapView, AMap aMap, Context context) {
        this.aMap = aMap;
        this.mapView = mapView;
        // Read once here; refreshZoomButtonStatus compares the integer level against these values.
        this.maxZoomLevel = aMap.getMaxZoomLevel();
        this.minZoomLevel = aMap.getMinZoomLevel();
        this.context = context;
    }

    public void refreshZoomButtonStatus(LatLng centerLng, int level) {
        // A null mapView means setMapView has not run, so the zoom limits are not yet known.
        if (mapView == null) {
            throw new NullPointerException("you can call setMapView(MapView mapView) at first");
        }
        this.centerLng = centerLng;
        this.level = level;
        // Example: with limits 3 and 19, level 10 re-enables either button that was disabled;
        // level 3 disables zoom-out and level 19 disables zoom-in. A level outside the limits
        // matches no branch and leaves both buttons as they are.
        if (level > minZoomLevel && level < maxZoomLevel) {
            if (!mButtonZoomout.isEnabled()) {
                mButtonZoomout.setEnabled(true);
                mButtonZoomout.setBackgroundResource(R.drawable.map_location_selector);
            }
            if (!mButtonZoomin.isEnabled()) {
                mButtonZoomin.setEnabled(true);
                mButtonZoomin.setBackgroundResource(R.drawable.map_location_selector);
            }
        } else if (level == minZoomLevel) {
            // The pressed drawable marks the button as unavailable while it is disabled.
            mButtonZoomout.setBackgroundResource(R.drawable.map_location_pressed);
            mButtonZoomout.setEnabled(false);
        } else if (level == maxZoomLevel) {
            mButtonZoomin.setEnabled(false);
            mButtonZoomin.setBackgroundResource(R.drawable.map_location_pressed);
        }
    }
}
