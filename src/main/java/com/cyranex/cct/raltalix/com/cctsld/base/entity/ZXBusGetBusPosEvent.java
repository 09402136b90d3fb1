/*
 * Event carrying bus countdown results for one station: the inherited network status, the list of
 * bus position models from the server and the station id they belong to. The station id travels
 * with the list, so the reply stays tied to the station it concerns. The empty constructor leaves
 * all three unset, to be filled through setters.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusPosModel;

import java.util.List;

/**
 * 获取公交车倒计时事件
 */

public class ZXBusGetBusPosEvent extends TccBaseEvent {

    private List<BusPosModel> busPosModels;

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    /**
     * 站点id
     */
    private String stationId;

    public ZXBusGetBusPosEvent() {

    }
    /**
     * 倒计时信息
     *
     * @param status 网络状态
     * @param busPosModels 网络服务器返回
     */
    public ZXBusGetBusPosEvent(int status, List<BusPosModel> busPosModels, String stationId) {
        super();
        this.status = status;
        this.busPosModels = busPosModels;
        this.stationId = stationId;
    }

    public List<BusPosModel> getBusPosModels() {
        return busPosModels;
    }

    public void setBusPosModels(List<BusPosModel> busPosModels) {
        this.busPosModels = busPosModels;
    }
}
