package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import java.util.UUID;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * A bus station of the legacy bus data, saved in its own table; its id is its UUID as text.
 */
@Table(name = "zxbus_station")
public class BusStationModel {

    private String id;
    private String stationName;
    private String city;
    private int cityId;
    private double latitude;
    private double longitude;
    private int orderNo;

    public BusStationModel() {
    }

    public BusStationModel(UUID uuid, String stationName, String city, double latitude, double longitude) {
        this.stationName = stationName;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.id = uuid.toString();
    }

    public String getId() {
        return id;
    }

    public String getStationName() {
        return stationName;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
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

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public UUID getUuid() {
        return UUID.fromString(id);
    }
}
