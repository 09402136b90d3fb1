// Stand-in for AMap's map controller (its real one drives a native GL engine): draws nothing but
// keeps what the app sets: the markers and lines added (getMapScreenMarkers, getPolylines), the
// camera (getCameraPosition; every move is reported to the camera listener on the main thread),
// the listeners and the UI settings. The map counts as loaded on the first main-loop pass. With
// the my-location layer on, an AMapLocationClient (the location stand-in) reports the position to
// the my-location listener every MyLocationStyle interval.
package com.amap.api.maps;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapPlaces;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the map state in plain fields and lists and draws nothing. Markers and lines stay in their
 * lists after removal, and the getters filter out the removed ones. moveCamera computes the new
 * camera at once from the view size, or from the display size before layout, then queues one
 * change-and-finish callback pair. Changing the style or enabling my-location restarts a single,
 * lazily created location client that uses the style's interval.
 */
public class AMap {
    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(AMapPlaces.CENTER_LAT, AMapPlaces.CENTER_LON), 10f);
    private InfoWindowAdapter infoWindowAdapter;
    /**
     * Kept but never invoked in this stub, since nothing is drawn to tap; AMap calls it when a
     * marker is tapped.
     */
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapLoadedListener onMapLoadedListener;
    /**
     * Also only kept and never invoked here, unlike AMap, which calls it when an info window is
     * tapped.
     */
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private OnCameraChangeListener onCameraChangeListener;
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private AMapLocationClient myLocationClient;
    private int markerCount;

    AMap(MapView view) {
        this.view = view;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onMapLoadedListener != null) {
                    onMapLoadedListener.onMapLoaded();
                }
            }
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, "Marker" + (++markerCount), options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options);
        polylines.add(line);
        return line;
    }

    /** The markers on the map (those not removed), in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // Unlike AMap, which gives only the markers inside the visible screen area, this ignores
        // the camera and view bounds.
        List<Marker> out = new ArrayList<>();
        for (Marker m : markers) {
            if (!m.isRemoved()) out.add(m);
        }
        return out;
    }

    /** The lines on the map (those not removed), in the order they were added. */
    public List<Polyline> getPolylines() {
        List<Polyline> out = new ArrayList<>();
        for (Polyline p : polylines) {
            if (!p.isRemoved()) out.add(p);
        }
        return out;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** A null update is ignored. */
    public void moveCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        camera = update.apply(camera, width, height, MIN_ZOOM, MAX_ZOOM);
        final CameraPosition moved = camera;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(moved);
                    onCameraChangeListener.onCameraChangeFinish(moved);
                }
            }
        });
    }

    /** Moves at once: nothing is animated. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public InfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        onMapLoadedListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        onCameraChangeListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
        restartMyLocation();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        restartMyLocation();
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    private void restartMyLocation() {
        if (myLocationClient != null) {
            myLocationClient.stopLocation();
        }
        if (!myLocationEnabled) {
            return;
        }
        if (myLocationClient == null) {
            myLocationClient = new AMapLocationClient(view.getContext());
            myLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    if (onMyLocationChangeListener != null) {
                        onMyLocationChangeListener.onMyLocationChange(location);
                    }
                }
            });
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(myLocationStyle.getInterval());
        myLocationClient.setLocationOption(option);
        myLocationClient.startLocation();
    }
}
