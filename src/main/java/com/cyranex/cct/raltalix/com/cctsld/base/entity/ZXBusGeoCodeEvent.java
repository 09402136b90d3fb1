/*
 * Event wrapping a geocoding result from the AMap services library together with its result code,
 * so both reach subscribers in one object. The constructor takes the result first and the code
 * second. The getters and setters keep the m prefix of the field names.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.amap.api.services.geocoder.GeocodeResult;

/**
 * 地理编码事件
 */

public class ZXBusGeoCodeEvent {
    private int mResultCode;
    private GeocodeResult mGeocodeResult;

    /**
     * 根据地址实体与error code 刷新
     * @param mGeocodeResult 地址实体
     * @param mResultCode error code
     */
    public ZXBusGeoCodeEvent(GeocodeResult mGeocodeResult, int mResultCode) {
        this.mResultCode = mResultCode;
        this.mGeocodeResult = mGeocodeResult;
    }

    public int getmResultCode() {
        return mResultCode;
    }

    public void setmResultCode(int mResultCode) {
        this.mResultCode = mResultCode;
    }

    public GeocodeResult getmGeocodeResult() {
        return mGeocodeResult;
    }

    public void setmGeocodeResult(GeocodeResult mGeocodeResult) {
        this.mGeocodeResult = mGeocodeResult;
    }
}
