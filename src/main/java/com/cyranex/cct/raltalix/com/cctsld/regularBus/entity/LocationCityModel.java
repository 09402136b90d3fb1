/*
 * A plain mutable holder with no logic. Every field keeps its Java default (null, 0 or 0.0) until
 * its setter runs, and each getter returns exactly what was last set. Some fields have only a
 * setter or only a getter in this class. adCode, cityCode, cityName and cityId are independent
 * fields, and nothing here keeps them consistent with each other.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.entity;

/**
 * Where the user is, as the last location fix told: codes and name of the city, the place,
 * coordinates, bearing and the kind of fix.
 */
public class LocationCityModel {

    /**
     * Kept as text, while cityId is an int.
     */
    private String adCode;
    private String cityCode;
    private String cityName;
    private int cityId;
    private double latitude;
    private double longitude;
    private int type;
    private String addre;
    private float bearing;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getCityId() {
        return cityId;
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

    public String getAddre() {
        return addre;
    }

    public void setAddre(String addre) {
        this.addre = addre;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }
}
