/*
 * Event posted when the station download finishes, carrying the list of station models. It extends
 * TccBaseEvent, but its constructor does not set status, so status keeps the base class default.
 * The list reference is stored as passed, not copied.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusStationModel;

import java.util.List;

/**
 * 站点下载事件
 */

public class ZXBusDownloadStationEvent extends TccBaseEvent{

    private List<BusStationModel> stationModels;

    /**
     * 站点下载完毕
     * @param stationModels 站点
     */
    public ZXBusDownloadStationEvent(List<BusStationModel> stationModels) {

        this.stationModels = stationModels;
    }

    public List<BusStationModel> getStationModels() {
        return stationModels;
    }

    public void setStationModels(List<BusStationModel> stationModels) {
        this.stationModels = stationModels;
    }
}
