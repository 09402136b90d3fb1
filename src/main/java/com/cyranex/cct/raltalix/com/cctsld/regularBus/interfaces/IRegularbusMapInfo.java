/*
 * Smaller variant of IRegularBusMap with the same time-and-distance, bus-line drawing and toast
 * calls.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces;

import com.cyranex.cct.raltalix.com.cctsld.regularBus.common.RebularBusEnum;

import raltalix.beans.callbackbeans.apollo.QueryBusByBusNoCBBean;
import raltalix.beans.callbackbeans.apollo.QueryRoadPointByIdCBBean;

public interface IRegularbusMapInfo {
    void timeAndDistanceShow(RebularBusEnum.dataShowType type, int seconds, int meter);

    void showDrawBusLine(QueryBusByBusNoCBBean.DataBean.BusPosBean.AttrsBean attrsList);

    /**
     * Unlike IRegularBusMap.showBusLine, this takes no current-station index.
     */
    void showBusLine(QueryRoadPointByIdCBBean.DataBean.RModelBean rModel);

    void busMapToast(String toastStr);
}
