/*
 * Holds one bus position from the GPS service: ids, plate, road, position, station, bus number,
 * direction, angle, order number, logic direction and type. Only the latitude, longitude, station
 * id and direction can be read back.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

/**
 * A bus position reported by the GPS service.
 */
public class ZXBusGPSModel {

    private String id;
    private String plateNo;
    private int roadId;
    private double latitude;
    private double longitude;
    private String stationId;
    private String busNo;
    private int direction;
    /**
     * The angle is a double. Its unit is not shown here.
     */
    private double angle;
    private int sOrderNo;
    private int logicDir;
    private int type;

    public ZXBusGPSModel() {
    }

    /**
     * Sets six fields. `busNo` stays null, while `direction`, `angle`, `sOrderNo`, `logicDir` and
     * `type` stay 0 until their setters are called.
     */
    public ZXBusGPSModel(String id, String plateNo, int roadId, double latitude, double longitude, String stationId) {
        this.id = id;
        this.plateNo = plateNo;
        this.roadId = roadId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.stationId = stationId;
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

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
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

    public void setLogicDir(int logicDir) {
        this.logicDir = logicDir;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The setter for the `sOrderNo` field.
     */
    public void setsOrderNo(int sOrderNo) {
        this.sOrderNo = sOrderNo;
    }
}
