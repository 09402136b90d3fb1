/*
 * Each stored row links a station's text id to a road id, a direction and an `orderNo` within that
 * run, plus a city id. Fields can only be set; no getter is declared.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * Which station stands at which place of a line's run, saved in its own table.
 */
@Table(name = "zxbus_road_station_rel")
public class RoadAndStaitonRelModel {

    private int id;
    private int roadId;
    /**
     * Direction is an int code. What its values mean is not shown here.
     */
    private int direction;
    private int orderNo;
    private String stationId;
    private int cityId;

    public void setRoadId(int roadId) {
        this.roadId = roadId;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
