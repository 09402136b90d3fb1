/*
 * Declares the school-bus order callbacks; AbIRegularBusInternal gives each of them an empty
 * default body.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.Internal;

public interface ISchoolBusInternal {
    //=========校车===========
    /**
     *学生取消订单
     */
    void onSchoolBusStudentOrderCancel();
    /**
     *管理员推送取消订单
     */
    void onSchoolBusAdminOrderCancel();

    /**
     *学校订单缴费方式修改
     */
    void onSchoolBusOrderPaymentStatus();


}
