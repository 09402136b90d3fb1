/*
 * Holds the stations found for a range query: the shared status, a return code and a list of
 * station models. The no-argument constructor leaves the list null.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusStationModel;

import java.util.List;

public class ZXBusRangeStationEvent extends TccBaseEvent {

    private int returnCode;
    private List<BusStationModel> stationModels;

    public ZXBusRangeStationEvent() {

    }

    /**
     * Keeps the caller's list reference itself; later edits to that list show through
     * getStationModels.
     */
    public ZXBusRangeStationEvent(int status, int returnCode, List<BusStationModel> stationModels) {
        this.status = status;
        this.returnCode = returnCode;
        this.stationModels = stationModels;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public List<BusStationModel> getStationModels() {
        return stationModels;
    }

    public void setStationModels(List<BusStationModel> stationModels) {
        this.stationModels = stationModels;
    }
}
