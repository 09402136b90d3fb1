/*
 * Holds one stored point of a line's path: its row id, its latitude and longitude, the extra `x0`
 * and `y0` doubles, the id of the station it falls on, and two order numbers. Position, `x0`, `y0`
 * and station id have getters and setters, while `orderno` and `sorderno` can only be set.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * A point of a line's path, saved in its own table; a point at a station names it.
 */
@Table(name = "zxbus_point_info")
public class PointInfoModel {

    private int id;
    private double latitude;
    private double longitude;
    private double x0;
    private double y0;
    /**
     * Text id, which stays null for a point that is not at a station.
     */
    private String stationid;
    /**
     * The two order numbers are separate ints, and each is set on its own.
     */
    private int orderno;
    private int sorderno;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getX0() {
        return x0;
    }

    public void setX0(double x0) {
        this.x0 = x0;
    }

    public double getY0() {
        return y0;
    }

    public void setY0(double y0) {
        this.y0 = y0;
    }

    public String getStationid() {
        return stationid;
    }

    public void setStationid(String stationid) {
        this.stationid = stationid;
    }

    public void setOrderno(int orderno) {
        this.orderno = orderno;
    }

    public void setSorderno(int sorderno) {
        this.sorderno = sorderno;
    }
}
