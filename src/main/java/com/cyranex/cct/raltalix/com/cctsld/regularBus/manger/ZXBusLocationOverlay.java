/*
 * Shows the user's position as a flat marker on an AMap and turns it with the device heading. The
 * constructor adds the marker and registers a listener on the orientation sensor at game rate.
 * locationChanged moves the marker, and each sensor event that passes the threshold rotates it by
 * the negated heading. destroy must be called to unregister that listener.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.manger;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.GroundOverlay;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.cyranex.cct.raltalix.com.cctsld.R;

public class ZXBusLocationOverlay {
    private GroundOverlay locationOverlay;
    private AMap aMap;
    private Context context;
    private SensorListener sensorListener = new SensorListener();
    private SensorManager manager;

    private Marker locationMarker;

    public ZXBusLocationOverlay(Context context, AMap aMap, LatLng latLng) {
        this.context = context;
        this.aMap = aMap;
        createLocationOverlay(latLng);
        manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        manager.registerListener(sensorListener, manager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);
    }

    private void createLocationOverlay(LatLng geoLatLng) {
        if (aMap != null) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(geoLatLng);
            // The marker is flat, so it lies on the map surface instead of facing the screen.
            markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.mylocation_icon)).setFlat(true);
            locationMarker = aMap.addMarker(markerOption);
        }
    }

    public void locationChanged(LatLng geoLatLng) {
        // Does nothing when no marker was created because the map was null.
        if (locationMarker != null)
            locationMarker.setPosition(geoLatLng);
    }

    /**
     * Stops the heading sensor; the map screen calls it when it is destroyed.
     */
    public void destroy() {
        manager.unregisterListener(sensorListener);
    }

    private final class SensorListener implements SensorEventListener {
        /**
         * The heading last applied to the marker; it starts at 0.
         */
        private float predegree = 0;

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            // For the orientation sensor, values[0] is the azimuth in degrees, from 0 to 360.
            float degree = event.values[0];
            // only rotate the marker when the heading changed by more than one degree since the
            // last rotation, so that a slow turn still rotates it
            if (Math.abs(degree - predegree) > 1) {
                // The heading is negated before it is applied, so 90 gives -90. With 10 stored, a
                // reading of 10.8 is ignored and 11.5 is applied and stored; a wrap from 359 to 1
                // differs by 358 and rotates too.
                locationMarker.setRotateAngle(-degree);
                predegree = degree;
            }
        }
    }
}
