/*
 * Student-side order list view; it receives one list of order records to display.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

import raltalix.beans.callbackbeans.hera.PageSchoolOrderByStudentCBBean;

import java.util.List;

/**
 * Description: 班车订单列表接口
 */

public interface ISchoolBusList {
    void showSchoolOrderList(List<PageSchoolOrderByStudentCBBean.PageBean.ListBean> list);
}
