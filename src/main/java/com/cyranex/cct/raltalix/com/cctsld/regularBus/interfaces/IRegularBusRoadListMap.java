/*
 * Callbacks for a route map: draw the route points with the current stop and routeName, show bus
 * details and markers, and show toasts.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces;

import com.amap.api.maps.model.LatLng;

import raltalix.beans.callbackbeans.hera.QueryRegularBusPositionCBBean;

import java.util.List;

public interface IRegularBusRoadListMap {

    void showRoadPaths(List<LatLng> mapPoints, int currentBusStop, String routeName);

    void showRoadCarInfo(String busCode, String operationUserName, String operationPhone, String travelBox, int distance);

    void showRoadCarMarker(List<QueryRegularBusPositionCBBean.RlBean> rl, String busCode);

    void regularBusToast(String toastStr);

}
