// Stand-in for AMap's search SDK: the address that reverse geocoding found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;
    private final String city;
    private final String district;
    private final String adCode;

    RegeocodeAddress(String formatAddress, String city, String district, String adCode) {
        this.formatAddress = formatAddress;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
    }

    public String getFormatAddress() { return formatAddress; }

    public String getCity() { return city; }

    public String getDistrict() { return district; }

    public String getAdCode() { return adCode; }
}
