// Stand-in for AMap's location SDK (there is no device location here). Once started, it reports to
// its listener, on the main thread, a fix at the position the system properties cctsld.lat and
// cctsld.lon give (by default a point in central Guiyang), with the address of the nearest place of
// the search stand-in's list; once, or every `interval` ms as the option says, until stopped.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapPlaces;
import com.amap.api.services.core.PoiItem;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            AMapLocationClientOption o = option;
            if (!o.isOnceLocation()) {
                handler.postDelayed(this, o.getInterval());
            }
            if (listener != null) {
                listener.onLocationChanged(currentLocation(o.isNeedAddress()));
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        handler.removeCallbacks(report);
    }

    /** Stops and lets the listener go. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The fix at the configured position. */
    private static AMapLocation currentLocation(boolean withAddress) {
        AMapLocation l = new AMapLocation("gps");
        l.setLatitude(setting("cctsld.lat", AMapPlaces.CENTER_LAT));
        l.setLongitude(setting("cctsld.lon", AMapPlaces.CENTER_LON));
        l.setAccuracy(10f);
        l.setTime(System.currentTimeMillis());
        l.locationType = 1;
        if (withAddress) {
            PoiItem near = AMapPlaces.nearest(l.getLatitude(), l.getLongitude());
            l.poiName = near.getTitle();
            l.address = near.getCityName() + near.getAdName() + near.getSnippet();
            l.adCode = near.getAdCode();
            l.district = near.getAdName();
            l.city = near.getCityName();
            l.cityCode = near.getCityCode();
            l.province = near.getProvinceName();
        }
        return l;
    }

    private static double setting(String name, double byDefault) {
        String v = System.getProperty(name);
        try {
            return v == null ? byDefault : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return byDefault;
        }
    }
}
