/*
 * View for an order's students: one list of students already allocated and another of students not
 * yet bound, plus messages and closing the loading dialog.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

import raltalix.beans.callbackbeans.hera.ListStudentDetailByOsoIdCBBean;

import java.util.List;

/**
 * Description: 查看订单信息时的学生列表
 */

public interface ISchoolBusOrderStudentInfo {
    void showAllocatedStudentList(List<ListStudentDetailByOsoIdCBBean.RlBean> list);
    void showStudentList(List<ListStudentDetailByOsoIdCBBean.NotBindStudentsBean> studentList);
    void showStudentInfoToast(String inform);
    void onCancelLoadingDialog();//取消进度显示
}
