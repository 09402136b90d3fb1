/*
 * Pairs an AMap bus station search result with its result code. It is not a base event, and the
 * no-argument constructor leaves the code at 0 and the result null.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.amap.api.services.busline.BusStationResult;

public class ZXBusStationSearchEvent {

    private int rCode;
    private BusStationResult busStationResult;

    public ZXBusStationSearchEvent() {

    }

    /**
     * Both values are stored as passed; a null result is accepted without a check.
     */
    public ZXBusStationSearchEvent(int rCode, BusStationResult busStationResult) {
        this.rCode = rCode;
        this.busStationResult = busStationResult;
    }


    public int getrCode() {
        return rCode;
    }

    public void setrCode(int rCode) {
        this.rCode = rCode;
    }

    public BusStationResult getBusStationResult() {
        return busStationResult;
    }

    public void setBusStationResult(BusStationResult busStationResult) {
        this.busStationResult = busStationResult;
    }
}
