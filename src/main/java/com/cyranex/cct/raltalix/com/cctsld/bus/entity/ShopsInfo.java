/*
 * Holds a merchant's ids, name, address, a number text and a latitude/longitude position. It has
 * only setters, so this class fills the values but offers no way to read them back.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

/**
 * A merchant of the red packet service.
 */
public class ShopsInfo {

    private String shopId;
    private String name;
    private String address;
    private String number;
    private String unionId;
    private double latitude;
    private double longitude;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
