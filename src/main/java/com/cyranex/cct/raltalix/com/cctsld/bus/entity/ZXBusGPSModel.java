package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

/**
 * A bus position reported by the GPS service.
 */
public class ZXBusGPSModel {

    private String stationId;
    private String busNo;
    private int roadId;
    private double latitude;
    private double longitude;
    private int direction;
    private double angle;
    private int sOrderNo;
    private int logicDir;
    private int type;

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }

    public void setRoadId(int roadId) {
        this.roadId = roadId;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public void setSOrderNo(int sOrderNo) {
        this.sOrderNo = sOrderNo;
    }

    public void setLogicDir(int logicDir) {
        this.logicDir = logicDir;
    }

    public void setType(int type) {
        this.type = type;
    }
}
