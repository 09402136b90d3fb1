/*
 * Immutable holder pairing one RlBean road entry from QueryRegularBusRoadCBBean with an AMap
 * LatLonPoint location. Both references are stored exactly as passed, with no null checks, so a
 * caller may receive null from either getter.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

import com.amap.api.services.core.LatLonPoint;

import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadCBBean;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: GoToMapLookPageEvent
 */

public class GoToMapLookPageEvent {
    private final QueryRegularBusRoadCBBean.RlBean roadModel;
    private final LatLonPoint myLocation;

    public GoToMapLookPageEvent(QueryRegularBusRoadCBBean.RlBean roadModel, LatLonPoint myLocation) {
        this.roadModel = roadModel;
        this.myLocation = myLocation;
    }

    public QueryRegularBusRoadCBBean.RlBean getRoadModel() {
        return roadModel;
    }

    public LatLonPoint getMyLocation() {
        return myLocation;
    }
}
