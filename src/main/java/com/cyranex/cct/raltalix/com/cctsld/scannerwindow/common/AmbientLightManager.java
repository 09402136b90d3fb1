/*
 * Switches the torch of a CameraWindowManager from light-sensor readings between start and stop.
 * start registers for TYPE_LIGHT events if the device has such a sensor, and stop unregisters and
 * forgets the camera. The gap between the two thresholds means readings in the middle leave the
 * torch as it is, which avoids flicker.
 */
package com.cyranex.cct.raltalix.com.cctsld.scannerwindow.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.cyranex.cct.raltalix.com.cctsld.scannerwindow.camera.CameraWindowManager;

/**
 * 按环境光开关闪光灯：光线暗于 45 lux 时打开，亮于 450 lux 时关闭
 */
public class AmbientLightManager implements SensorEventListener {
    private static final float TOO_DARK_LUX = 45.0f;
    private static final float BRIGHT_ENOUGH_LUX = 450.0f;
    private final Context context;
    private CameraWindowManager cameraManager;
    private Sensor lightSensor;

    public AmbientLightManager(Context context) {
        this.context = context;
    }

    public void start(CameraWindowManager cameraManager) {
        this.cameraManager = cameraManager;
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without a light sensor, no listener is registered and the torch is never changed by this
        // class.
        lightSensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (lightSensor != null) {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.unregisterListener(this);
            lightSensor = null;
        }
        // Cleared even when no sensor was registered, so any event still in flight is ignored.
        cameraManager = null;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For TYPE_LIGHT, values[0] is the illuminance in lux.
        float lux = event.values[0];
        if (cameraManager != null) {
            // Example: 30 lux turns the torch on, 200 lux leaves it as it was, and 500 lux turns
            // it off.
            if (lux <= TOO_DARK_LUX) {
                cameraManager.setTorch(true);
            } else if (lux >= BRIGHT_ENOUGH_LUX) {
                cameraManager.setTorch(false);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
