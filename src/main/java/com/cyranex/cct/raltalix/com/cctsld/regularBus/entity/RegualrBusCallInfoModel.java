/*
 * Holds nine String values: a start and an end address, each with latitude and longitude, plus
 * adCode, useTime and rideCount. It implements Serializable so the whole object can be passed in
 * an Android Intent or Bundle.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Changing the
 * fields makes copies serialized before the change unreadable.
 */
public class RegualrBusCallInfoModel implements Serializable {
    /**
     * Coordinates and counts are Strings here, unlike the doubles in BusLine. Code that uses them
     * as numbers must parse them and handle null or malformed text.
     */
    private String startAdd;
    private String startAddLat;
    private String startAddLon;
    private String endAdd;
    private String endAddLat;
    private String endAddLon;
    private String adCode;
    private String useTime;
    private String rideCount;
    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getRideCount() {
        return rideCount;
    }

    public void setRideCount(String rideCount) {
        this.rideCount = rideCount;
    }

    public String getStartAdd() {
        return startAdd;
    }

    public void setStartAdd(String startAdd) {
        this.startAdd = startAdd;
    }

    public String getStartAddLon() {
        return startAddLon;
    }

    public void setStartAddLon(String startAddLon) {
        this.startAddLon = startAddLon;
    }

    public String getEndAdd() {
        return endAdd;
    }

    public void setEndAdd(String endAdd) {
        this.endAdd = endAdd;
    }

    public String getStartAddLat() {
        return startAddLat;
    }

    public void setStartAddLat(String startAddLat) {
        this.startAddLat = startAddLat;
    }

    public String getEndAddLon() {
        return endAddLon;
    }

    public void setEndAddLon(String endAddLon) {
        this.endAddLon = endAddLon;
    }

    public String getEndAddLat() {
        return endAddLat;
    }

    public void setEndAddLat(String endAddLat) {
        this.endAddLat = endAddLat;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }
}
