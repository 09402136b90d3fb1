/*
 * Serializable record for one road point, holding order numbers, a road id, a direction, a station
 * name and ids, a city id, sdistance and two pairs of coordinate fields. Every field is public, so
 * the getters and setters are just a second way to reach the same values, and they add no checks.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import java.io.Serializable;

public class BackRoadPointListArrts implements Serializable {

    public int orderNo,roadId,direction,sorderNo;
    /**
     * These fields and longitude/latitude are boxed Double, so they stay null until they are set.
     * Using a getter's null result where a primitive double is expected throws a
     * NullPointerException. The int fields default to 0 instead, so an unset int cannot be told
     * apart from a real 0.
     */
    public Double x0,y0;
    public String stationName;
    public String id;
    public Double longitude, latitude;
    public String stationId;

    public int cityId;

    public int sdistance;

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public int getSdistance() {
        return sdistance;
    }

    public void setSdistance(int sdistance) {
        this.sdistance = sdistance;
    }

    public int getSorderNo() {
        return sorderNo;
    }

    public void setSorderNo(int sorderNo) {
        this.sorderNo = sorderNo;
    }

    public int getRoadId() {
        return roadId;
    }

    public void setRoadId(int roadId) {
        this.roadId = roadId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public Double getY0() {
        return y0;
    }

    public void setY0(Double y0) {
        this.y0 = y0;
    }

    public Double getX0() {
        return x0;
    }

    public void setX0(Double x0) {
        this.x0 = x0;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
