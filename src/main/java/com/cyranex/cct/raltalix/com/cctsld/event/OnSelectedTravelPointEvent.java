/*
 * Immutable holder of a chosen point: an AMap LatLonPoint, a display name, an address detail
 * string and an adCode string, all set once in the constructor with no checks.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

import com.amap.api.services.core.LatLonPoint;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: OnSelectedTravelPointEvent
 */

public class OnSelectedTravelPointEvent {
    private final LatLonPoint loc;
    private final String name;
    private final String addressDetail;
    private final String adCode;

    public OnSelectedTravelPointEvent(LatLonPoint loc, String name, String addressDetail, String adCode) {
        this.loc = loc;
        this.name = name;
        this.addressDetail = addressDetail;
        this.adCode = adCode;
    }

    /**
     * Exposes the loc field under a different name, so callers read the point through getLocation.
     */
    public LatLonPoint getLocation() {
        return loc;
    }

    public String getName() {
        return name;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAdCode() {
        return adCode;
    }
}
