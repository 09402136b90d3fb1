// Stand-in for AMap's location SDK: a fix as AMapLocationClient reports it, an android Location
// with the address parts (adcode, city, district, POI name...) and an error code (0 = success).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    int locationType;
    String adCode;
    String address;
    String city;
    String cityCode;
    String district;
    String poiName;
    String province;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() { return errorCode; }

    public int getLocationType() { return locationType; }

    public String getAdCode() { return adCode; }

    public void setAdCode(String adCode) { this.adCode = adCode; }

    public String getAddress() { return address; }

    public String getCity() { return city; }

    public String getCityCode() { return cityCode; }

    public String getDistrict() { return district; }

    public String getPoiName() { return poiName; }

    public String getProvince() { return province; }
}
