/*
 * Holds a stored city of the bus service: ids, name, codes, province and group ids, an open flag,
 * a stations version, a centre latitude/longitude, a type and sort letters. Every field but `id`,
 * `type` and `sortLetters` has both a getter and a setter, and `type` and `sortLetters` can only
 * be set.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * A city of the bus service, saved in its own table.
 */
@Table(name = "zxbus_city")
public class ZXBusCityModel {

    /**
     * The row's own id, separate from `cityId`. It has no accessor at all.
     */
    private int id;
    private int cityId;
    private String cityName;
    private String cityCode;
    private String adCode;
    private int provinceId;
    private int groupId;
    /**
     * `isOpen` is an int, not a boolean. What its values mean is not shown here.
     */
    private int isOpen;
    /**
     * An int version number kept with each city.
     */
    private int stationsVersion;
    private double latitude;
    private double longitude;
    private int type;
    private String sortLetters;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public int getStationsVersion() {
        return stationsVersion;
    }

    public void setStationsVersion(int stationsVersion) {
        this.stationsVersion = stationsVersion;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
