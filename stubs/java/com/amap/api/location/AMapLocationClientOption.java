// Stand-in for AMap's location SDK: the options of a location request. AMapLocationClient honours
// the interval, once-location and need-address settings; the others (how a real device would
// locate) have nothing to act on here and are not kept.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP }

    private long interval = 2000;
    private boolean onceLocation;
    private boolean needAddress = true;

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
    }

    public AMapLocationClientOption setInterval(long interval) { this.interval = interval; return this; }

    public long getInterval() { return interval; }

    public AMapLocationClientOption setOnceLocation(boolean once) { this.onceLocation = once; return this; }

    public boolean isOnceLocation() { return onceLocation; }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) { this.needAddress = needAddress; return this; }

    public boolean isNeedAddress() { return needAddress; }

    public AMapLocationClientOption setOnceLocationLatest(boolean latest) { return this; }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) { return this; }

    public AMapLocationClientOption setHttpTimeOut(long timeOut) { return this; }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) { return this; }

    public AMapLocationClientOption setSensorEnable(boolean enable) { return this; }

    public AMapLocationClientOption setWifiScan(boolean wifiScan) { return this; }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { return this; }
}
