/*
 * Pairs an AMap POI search result with its result code so both reach the listener together. It
 * does not extend the base event, so it has no status or message. The constructor does not check
 * the result, so null is stored as given.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.amap.api.services.poisearch.PoiResult;

public class ZXBusPoiEvent {
    private PoiResult mPoiResult;
    private int mResultCode;

    public ZXBusPoiEvent(PoiResult mPoiResult, int mResultCode) {
        this.mPoiResult = mPoiResult;
        this.mResultCode = mResultCode;
    }

    public int getmResultCode() {
        return mResultCode;
    }

    public void setmResultCode(int mResultCode) {
        this.mResultCode = mResultCode;
    }

    public PoiResult getmPoiResult() {
        return mPoiResult;
    }

    public void setmPoiResult(PoiResult mPoiResult) {
        this.mPoiResult = mPoiResult;
    }
}
