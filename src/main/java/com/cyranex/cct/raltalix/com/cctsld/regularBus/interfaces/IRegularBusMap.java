/*
 * Callbacks through which other code updates a bus map with time and distance figures,
 * reverse-geocode requests, bus line drawing, driver and bus number, toasts, boarding success and
 * closing the screen.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces;

import com.cyranex.cct.raltalix.com.cctsld.regularBus.common.RebularBusEnum;

import raltalix.beans.callbackbeans.apollo.QueryBusByBusNoCBBean;
import raltalix.beans.callbackbeans.apollo.QueryRoadPointByIdCBBean;

public  interface IRegularBusMap {
    /**
     * The figures arrive as whole seconds and meters; the enum type picks where they are shown.
     */
    void timeAndDistanceShow(RebularBusEnum.dataShowType type, int seconds, int meter);

    void geoCodeSearch(double latitude, double longitude);

    void showDrawBusLine(QueryBusByBusNoCBBean.DataBean.BusPosBean.AttrsBean attrsList);

    void showBusLine(int cunrrentStation, QueryRoadPointByIdCBBean.DataBean.RModelBean rModel);

    void showDriverNameShow(String driverName,String busNo);

    void busMapToast(String toastStr);

    void haveGotOnTheBusSucceed();

    void closeCurrentActivity();
}
