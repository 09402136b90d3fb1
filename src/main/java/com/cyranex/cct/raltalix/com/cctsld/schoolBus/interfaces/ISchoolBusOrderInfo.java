/*
 * View for the top of an order's detail screen: shows the order's values, shows a message, and
 * closes the loading dialog.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

import com.cyranex.cct.raltalix.com.cctsld.schoolBus.entity.CarListModel;

import java.util.ArrayList;

/**
 * Description: 学校班车订单详情顶部导航接口
 */

public interface ISchoolBusOrderInfo {
    /**
     * Takes the same values as ISchoolBus.showOrderInfo, with the car list passed as an ArrayList.
     */
    void showOrderInfo(String startTime,String endTime,String startAddress,String endAddress,int orderType,
                       String orderPeople,String orderPeoplePhone,String driveWay,String stations, ArrayList<CarListModel> carList);
    void orderInfoToast(String inform);
    void onCancelLoadingDialog();//取消进度显示
}
