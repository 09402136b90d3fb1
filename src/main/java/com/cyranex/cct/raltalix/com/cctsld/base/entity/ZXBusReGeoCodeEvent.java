/*
 * Pairs an AMap reverse geocoding result with its result code for delivery to a listener. It does
 * not extend the base event, so it carries no status or message, and a null result is stored
 * unchecked.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.amap.api.services.geocoder.RegeocodeResult;

public class ZXBusReGeoCodeEvent {
    private RegeocodeResult mRegeocodeResult;
    private int mResultCode;

    public ZXBusReGeoCodeEvent(RegeocodeResult mRegeocodeResult, int mResultCode) {
        this.mRegeocodeResult = mRegeocodeResult;
        this.mResultCode = mResultCode;
    }

    public int getmResultCode() {
        return mResultCode;
    }

    public void setmResultCode(int mResultCode) {
        this.mResultCode = mResultCode;
    }

    public RegeocodeResult getmRegeocodeResult() {
        return mRegeocodeResult;
    }

    public void setmRegeocodeResult(RegeocodeResult mRegeocodeResult) {
        this.mRegeocodeResult = mRegeocodeResult;
    }

}
