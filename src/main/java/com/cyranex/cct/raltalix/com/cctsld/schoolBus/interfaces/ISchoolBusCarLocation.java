/*
 * Map view callbacks: receive the car position records to draw as markers, or a message to show on
 * the map.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

import raltalix.beans.callbackbeans.geo.QueryCarPositionCBBean;

import java.util.List;

/**
 * Description: 班车接口——地图
 */
public interface ISchoolBusCarLocation {
    void showCarLocationMaker(List<QueryCarPositionCBBean.DataBean> carList);//车辆设备集合展示
    void showCarLoacationToast(String inform);//地图提示信息
}
