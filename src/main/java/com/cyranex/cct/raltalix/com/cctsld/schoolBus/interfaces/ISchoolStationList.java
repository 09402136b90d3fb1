/*
 * Station list view: receives a list of station response beans to show, or a message to display.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

import raltalix.beans.callbackbeans.hera.PageTripStationBySchoolIdListCBBean;

import java.util.List;

/**
 * Description: 站点列表返回设备展示接口
 */

public interface ISchoolStationList {
    void showStationList(List<PageTripStationBySchoolIdListCBBean> stationLIst);
    void showStationToast(String inform);
}
