/*
 * Student list view: shows the students, shows messages, closes loading, and on a successful
 * delete gets the int id of the removed student.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;

import java.util.ArrayList;

public interface IStudentList {
    void showStudentList(ArrayList<FindStudentsByTripAdminIdCBBean.DataBean> list);
    void showStudentListToast(String inform);
    void onDeleteStudentSucceed(int studentId);
    void onCancelLoadingDialog();//取消进度显示
}
