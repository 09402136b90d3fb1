/*
 * Holds the attributes of one road point in the forward list, as public fields with matching
 * getters and setters. Its fields are the same as those of BackRoadPointListArrts, so a change to
 * one class usually needs the same change in the other.
 */
package com.raltalix.apollo.model;

import java.io.Serializable;

public class ForwardRoadPointListAttrs implements Serializable {
    /**
     * The int fields read 0 when the reply leaves them out, so a real 0 cannot be told apart from
     * a missing value.
     */
    public int orderNo;
    /**
     * The Double fields stay null when the reply leaves them out, so unboxing them to double
     * without a check can throw.
     */
    public Double latitude;
    public int sdistance;
    public int sorderNo;
    public int roadId;
    public int cityId;
    public Double y0;
    public Double x0;
    public String stationName;
    /**
     * id and stationId are strings, while roadId and cityId are ints.
     */
    public String id;
    public Double longitude;
    public int direction;
    public String stationId;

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
