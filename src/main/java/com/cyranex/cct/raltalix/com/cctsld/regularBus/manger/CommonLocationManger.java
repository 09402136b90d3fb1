/*
 * Keeps the last location fix reported by LocationManager, along with a LocationCityModel that
 * builds up city codes, coordinates, place name and bearing from those fixes. getIntance lazily
 * creates one shared instance, and init registers it as LocationManager's listener. After that,
 * each onLocationClick call stores the raw fix and overwrites only the model fields whose new
 * values are present or positive. Both getters register the listener themselves the first time
 * they find no model, so a caller that never called init still starts receiving fixes.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.manger;

import com.amap.api.location.AMapLocation;
import com.cyranex.cct.raltalix.com.cctsld.base.location.LocationManager;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.entity.LocationCityModel;

public class CommonLocationManger implements LocationManager.OnLicationListener {
    public static CommonLocationManger intance;

    private LocationCityModel locationCityModel;

    private AMapLocation aMapLocation;

    /**
     * The check runs once without the lock and again inside it, so two threads racing on the first
     * call end up sharing one instance.
     */
    public static CommonLocationManger getIntance() {
        if (intance == null) {
            synchronized (CommonLocationManger.class) {
                if (intance == null) {
                    intance = new CommonLocationManger();
                }
            }
        }
        return intance;
    }

    public void init() {
        LocationManager.getInstance().setOnLocationListener(this);
    }

    @Override
    public void onLocationClick(AMapLocation location) {
        // The raw fix is kept whole, even when the fields below are skipped.
        aMapLocation = location;
        if (locationCityModel == null) {
            locationCityModel = new LocationCityModel();
        }
        // A field is copied only when the new value is non-empty or above zero, so a fix without a
        // city keeps the earlier city. For example, a latitude of 0 or below leaves the stored
        // latitude unchanged.
        if (!CommonUtils.isEmptyOrNullString(location.getAdCode())) {
            locationCityModel.setAdCode(location.getAdCode());
        }
        if (!CommonUtils.isEmptyOrNullString(location.getCityCode())) {
            locationCityModel.setCityCode(location.getCityCode());
        }
        if (!CommonUtils.isEmptyOrNullString(location.getCity())) {
            locationCityModel.setCityName(location.getCity());
        }
        if (location.getLatitude() > 0) {
            locationCityModel.setLatitude(location.getLatitude());
        }
        if (location.getLongitude() > 0) {
            locationCityModel.setLongitude(location.getLongitude());
        }
        // The location type is copied from every fix without any check.
        locationCityModel.setType(location.getLocationType());
        if (!CommonUtils.isEmptyOrNullString(location.getPoiName())) {
            locationCityModel.setAddre(location.getPoiName());
        }
        if (location.getBearing() > 0) {
            locationCityModel.setBearing(location.getBearing());
        }
    }

    public final LocationCityModel getUserLocation() {
        if (locationCityModel == null) {
            locationCityModel = new LocationCityModel();
            // The model is created before init, so a second call does not register again. Until
            // the first fix arrives, the returned model holds no location values.
            init();
        }
        return locationCityModel;
    }

    public final AMapLocation getLocatedLocation() {
        if (locationCityModel == null) {
            locationCityModel = new LocationCityModel();
            init();
        }
        // This stays null until the first fix has been delivered.
        return aMapLocation;
    }
}
