/*
 * View side for that query: receives the student records to put in the list, or a message to
 * display.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

import raltalix.beans.callbackbeans.hera.schoolbus.FindOriginalOrderStudentsCBBean;

import java.util.List;

public interface IOrderAdminStudentAndCarList_V {
    void showListAdapter(List<FindOriginalOrderStudentsCBBean.DataBean> studentList);//学生列表展示
    void showViewToast(String inform);//提示信息
}
