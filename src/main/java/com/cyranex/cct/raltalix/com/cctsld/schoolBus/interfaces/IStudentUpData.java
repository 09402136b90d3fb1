/*
 * View for adding or editing a student: fills the form from an existing record or from a lookup,
 * clears it, hands an edited record back, and reports creation success or messages.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;

public interface IStudentUpData {
    /**
     * Fills every form field, station included; showQueryStudentInfo takes the same fields except
     * station.
     */
    void showInitStudentInfo(String studentName, String studentId, String schoolName, String gradeName, String className
    , String parentName, String parentPhoneNumber, String address, String station);
    /**
     * Hands the edited record back as a FindStudentsByTripAdminIdCBBean.DataBean.
     */
    void returnIntent(FindStudentsByTripAdminIdCBBean.DataBean bean);
    void newStudentSucceed();
    void toastStudent(String inform);
    void showQueryStudentInfo(String studentName, String studentId, String schoolName, String gradeName,
                              String className, String parentName, String parentPhoneNumber, String address);
    void clearStudentInfo();
    void onCancelLoadingDialog();//取消进度显示
}
