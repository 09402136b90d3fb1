/*
 * Wraps an AMap location client in a lazily created singleton that requests repeated high-accuracy
 * fixes and passes each result on. startLocation stores the interval, stops any running request
 * and calls requestLocation, which builds fresh options and registers the shared callback. On
 * success the callback keeps the fix, posts it on both EventBus libraries and passes it to the
 * optional listener. When setBumitGPS has enabled it, the fix also goes to SubmitGps. A null or
 * failed fix posts a LocateFailureEvent instead.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.location;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.event.LocateFailureEvent;

import de.greenrobot.event.EventBus;

public class LocationManager {


    private AMapLocationClient mLocationManager;
    private long locationInterval;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static LocationManager sInstance;
    private OnLicationListener onLocationListener;
    /**
     * Last successful fix; stays null until the first success, and failures leave it unchanged.
     */
    private AMapLocation aMapLocations;
    /**
     * When true, every successful fix is also uploaded through SubmitGps; false until setBumitGPS
     * changes it.
     */
    private boolean sbmitGps=false;

    /**
     * Builds the client once with the application context; later calls keep the existing client.
     */
    public void init() {
        if (mLocationManager == null) {
            mLocationManager = new AMapLocationClient(App.getInstance());
        }
    }

    public static LocationManager getInstance() {
        if (sInstance == null) {
            sInstance = new LocationManager();
        }
        return sInstance;
    }

    public void setBumitGPS(boolean SbmitGps){
        this.sbmitGps=SbmitGps;
    }

    public AMapLocation getaMapLocations() {
        return aMapLocations;
    }

    /**
     * 开启定位
     *
     * @param interval 两次定位的时间间隔
     */
    public void startLocation(long interval) {
        locationInterval = interval;
        if (mLocationManager == null) {
            init();
        }
        // Stopping first means a request already running is restarted with the new interval
        // instead of keeping its old options.
        mLocationManager.stopLocation();
        requestLocation(locationInterval);
    }
    /**
     * 停止定位服务
     */
    public synchronized void stopLoaction() {
        // Creating the client here keeps a stop call made before any start from failing on a null
        // client.
        if (mLocationManager == null) {
            init();
        }
        mLocationManager.stopLocation();
    }


    /**
     * 定位
     *
     * @param interval 定位时间间隔,单位ms
     */
    protected void requestLocation(long interval) {
        // Continuous mode: a new fix every interval milliseconds, for example 5000 gives one about
        // every five seconds, with caching disabled.
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        mLocationOption.setInterval(interval);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setLocationCacheEnable(false);
        // The listener is registered before startLocation so the first result already reaches the
        // callback.
        mLocationManager.setLocationListener(mLocationListener);
        mLocationManager.setLocationOption(mLocationOption);
        mLocationManager.startLocation();

    }

    public void setOnLocationListener(OnLicationListener listener) {
        this.onLocationListener = listener;
    }

    public interface OnLicationListener {
        public void onLocationClick(AMapLocation pAMapLocation);
    }


    /**
     * 定位回调
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                // An error code of 0 marks a successful fix; any other code is reported as a
                // failure event.
                if (location.getErrorCode() == 0) {
                    EventBus.getDefault().post(location);
                    // The fix goes to both the old de.greenrobot bus and the newer org.greenrobot
                    // bus, but failure events go only to the newer one.
                    org.greenrobot.eventbus.EventBus.getDefault().post(location);
                    // Stored before the listener runs, so getaMapLocations called from inside the
                    // listener already returns this fix.
                    aMapLocations = location;
                    if (onLocationListener != null) {
                        onLocationListener.onLocationClick(location);
                    }
                   if (sbmitGps) {
                       SubmitGps.getInstance().submitUserGps(location.getLatitude(),location.getLongitude(),
                               location.getLocationType(),location.getAccuracy(),location.getTime());
                    }
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new LocateFailureEvent(location.getErrorCode()));
                }
            } else {
                // A null result has no error code, so -1 is posted in its place.
                Log.e("zqf-location", "定位失败");
                org.greenrobot.eventbus.EventBus.getDefault().post(new LocateFailureEvent(-1));
            }
        }
    };

    /**
     * Overwrites the area code, latitude and longitude on the given object in place and returns
     * that same object.
     */
    private AMapLocation testLocation(AMapLocation pAMapLocation) {
        pAMapLocation.setAdCode("520201");
        pAMapLocation.setLatitude(26.574979);
        pAMapLocation.setLongitude(104.843555);
        return pAMapLocation;
    }



}
