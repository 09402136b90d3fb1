/*
 * Callback contract for a map screen that draws a route, a bus marker and its details, call
 * information and start and end positions, and shows toasts.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces;

import com.amap.api.maps.model.LatLng;

import raltalix.beans.callbackbeans.hera.QueryRegularBusPositionCBBean;

import java.util.List;

public interface IRegularBusCarInfoMap {

    /**
     * Unlike in IRegualrBusOrderMap, this showRoadPaths takes no end points.
     */
    void showRoadPaths(List<LatLng> mapPoints, int currentBusStop);

    void showCallInfo(String startAdd, String hopingFoTime, String personNo, String routeName, String paysum);

    void showDriverName(String driverName);

    void showRoadCarInfo(String busCode, String operationPhone, String travelBox, int distance);

    void showRoadCarMarker(List<QueryRegularBusPositionCBBean.RlBean> rl, String busCode);

    void regularBusToast(String toastStr);

    void showPositionLng(LatLng startAddLng, LatLng endAddLng);
}
