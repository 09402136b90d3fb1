/*
 * Callbacks the school bus home screen implements so its logic can update it: user type, student
 * info or the parent's child list, the admin's reply window, order state and detail, messages, and
 * connection errors.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

import com.cyranex.cct.raltalix.com.cctsld.base.common.Enumeration;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.entity.CarListModel;

import raltalix.beans.callbackbeans.hera.ToSchoolBusIndexCBBean;

import java.util.ArrayList;

/**
 * Description: 班车接口
 */

public interface ISchoolBus {
    void showSchoolBusToast(String inform);
    void showUserType(SchoolBusEnum.schooloBusUserType userType);
    void showStudentInfo(String studentName,String studentPhone,String SchoolName);
    void emptyViewVisible();//提示家长添加学生
    void showSelectInfo(String inform);
    void orderSucceedIntent();//申请下单成功
    void showStudentOrderPlaced(String submitTime);//学生申请已下单
    void showAdminTime(String adminName,String adminPhone,String overTime);//班车管理员可回复时间段
    void isHaveWaitingOrder();//是否有待处理的申请
    void onCancelLoadingDialog();//取消进度显示
    /**
     * Takes the order as separate values rather than a SchoolOrderModel: times, addresses, status,
     * rider, route, stations, and the cars as an ArrayList.
     */
    void showOrderInfo(String startTime, String endTime, String startAddre, String endAddre, int orderStatus,
                       String orderPeopleName,String orderPeoplePhone,String driveWay,String stations,ArrayList<CarListModel> carlist);
    /**
     * The failure kind arrives as an Enumeration.connectedErrorType value.
     */
    void onConnectedError(Enumeration.connectedErrorType errorType);
    /**
     * Receives the children as an ArrayList of beans from the index response.
     */
    void showParentChildList(ArrayList<ToSchoolBusIndexCBBean.RmBean.ChildrensBean> childList);
}
