/*
 * Trip student list view: shows students and their counts, offers station names in a dialog,
 * reports a successful change, shows messages and closes loading.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 查看行程时的学生列表接口
 */

public interface ISelectStudent {
    void showStudentList(ArrayList<FindStudentsByTripAdminIdCBBean.DataBean> stuList);
    void showStudentToast(String inform);
    /**
     * Counts arrive as ready-to-show strings: all students, one-way going and one-way returning.
     */
    void showStatisticsStudent(String allStuCount,String oneWayGo,String oneWayBack);
    void showUpDataStationDialog(List<String> stationList);
    void modifySuccessfully();
    void onCancelLoadingDialog();//取消进度显示
}
