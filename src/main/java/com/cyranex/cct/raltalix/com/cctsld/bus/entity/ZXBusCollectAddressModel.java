/*
 * Holds a place the user keeps, stored under the table named by `@Table`: a poi id, an address, a
 * city id and name, and its latitude/longitude. Only `poiId` can be read back; the other fields
 * have setters only.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * A place the user keeps, saved in its own table.
 */
@Table(name = "zxbus_collect_address")
public class ZXBusCollectAddressModel {

    /**
     * Row id with no accessor, separate from `poiId`.
     */
    private int id;
    private String poiId;
    private String address;
    private int cityId;
    private String cityName;
    private double latitude;
    private double longitude;

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
