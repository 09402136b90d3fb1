// Stand-in for AMap's location SDK (no device location here): the listener that AMapLocationClient reports fixes to.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
