/*
 * Presenter side: asks for the students an admin can choose for a trip.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

public interface IOrderAdminStudentAndCarList_P {
    void queryStudentList(String tripAdminId,String schoolTripId);//查询可选学生列表
}
