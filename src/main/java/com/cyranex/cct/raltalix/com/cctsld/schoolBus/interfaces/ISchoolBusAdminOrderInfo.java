/*
 * Admin order detail view: shows the order's times, places, submit time, status and rider, shows a
 * message, and reports a successful cancel.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

public interface ISchoolBusAdminOrderInfo {
    void showOrderInfo(String startTime, String endTime, String startAddre, String endAddre, String submitTime,
                       int orderStatus, String orderPeopleName, String orderPeoplePhone);
    void showOrderInfoToast(String inform);
    void cancelSucceed();
}
