/*
 * Feeds device heading readings to one callback: init caches the sensor service and the
 * orientation sensor, then registers a single internal listener that passes the first value of
 * each event to the SensorEvListener given last. onStopSensor unregisters that same listener, so
 * calls to init and onStopSensor are meant to be paired.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * @功能：获取方向传感器信息
 */

public class LocationOverlay {

    public static LocationOverlay locationOverlay;
    /**
     * One listener object for the life of the instance, so unregistering in onStopSensor removes
     * exactly what init registered.
     */
    private SensorListener sensorListener = new SensorListener();
    private SensorEvListener sensorListeners;

    public static SensorManager manager;
    public Sensor sensor;

    public static LocationOverlay getInstance() {
        if (locationOverlay == null) {
            locationOverlay = new LocationOverlay();
        }
        return locationOverlay;
    }

    public void init(Context context, SensorEvListener sensorListeners) {
        // Replacing this sends all later events to the new callback without registering again.
        this.sensorListeners = sensorListeners;

        if (manager == null) {
            manager = (SensorManager) context
                    .getSystemService(Context.SENSOR_SERVICE);
        }

        if (sensor == null) {
            sensor = manager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        }

        manager.registerListener(sensorListener, sensor,
                SensorManager.SENSOR_DELAY_GAME);
    }

    public void onStopSensor() {
        if (manager == null) {
            return;
        }
        manager.unregisterListener(sensorListener);
    }


    private final class SensorListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // For the orientation sensor, values[0] is the azimuth in degrees, from 0 to 360.
            sensorListeners.sensorEventListener(sensorEvent.values[0]);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {

        }
    }

    public interface SensorEvListener {
        void sensorEventListener(float data);
    }
}
