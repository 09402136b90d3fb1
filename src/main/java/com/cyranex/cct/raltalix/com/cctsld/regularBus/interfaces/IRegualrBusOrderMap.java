/*
 * Lists the calls a screen implements so other code can push an order's route, bus position and
 * details, status, amount, addresses and messages into it. Every method returns void.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces;

import com.amap.api.maps.model.LatLng;

import raltalix.beans.callbackbeans.hera.QueryRegularBusPositionCBBean;

import java.util.List;

public interface IRegualrBusOrderMap {

    /**
     * Takes the whole route as LatLng points, together with currentBusStop and both end points, in
     * one call.
     */
    void showRoadPaths(List<LatLng> mapPoints, int currentBusStop, LatLng startPoint, LatLng endPoint);

    void showPaidOrderCancelDialog();

    void showRoadCarInfo(String busCode, String operationUserName, String operationPhone, String travelBox, int distance);

    void showRoadCarMarker(List<QueryRegularBusPositionCBBean.RlBean> rl, String busCode);

   void cancelOrderSucceeded();

   void orderGotOnBus(String busNo);

    void setOrderStatus(int status, double money);

    void showOrderinfo(String appointNo, String appointTime, String startAdd, String bookingEndAdd, String amount);

    void showAddreLnt(LatLng stratAddLnt, LatLng endAddrLnt);

    void orderMapToast(String toastStr);
}
