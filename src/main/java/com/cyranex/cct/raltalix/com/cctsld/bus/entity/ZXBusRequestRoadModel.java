/*
 * Request parameters for querying a bus line: the line name, the current city name, and the names
 * of the forward-direction start and end stops, all held as strings. No checks are made, so null
 * or empty values are stored as given.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

/**
 * 查询公交下线路的请求参数实体
 */
public class ZXBusRequestRoadModel {

    private String roadName; //线路名称

    private String cityName; //当前城市

    private String originatingStation; //正向起始站

    private String terminalStation; //正向终点站

    public ZXBusRequestRoadModel() {
    }

    /**
     * Argument order is line name, city, start stop, end stop. All four are strings, so swapping
     * two of them still compiles without error.
     */
    public ZXBusRequestRoadModel(String roadName, String cityName,
                                 String originatingStation, String terminalStation) {
        super();
        this.roadName = roadName;
        this.cityName = cityName;
        this.originatingStation = originatingStation;
        this.terminalStation = terminalStation;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getOriginatingStation() {
        return originatingStation;
    }

    public void setOriginatingStation(String originatingStation) {
        this.originatingStation = originatingStation;
    }

    public String getTerminalStation() {
        return terminalStation;
    }

    public void setTerminalStation(String terminalStation) {
        this.terminalStation = terminalStation;
    }
}
