/*
 * View callbacks for the admin's order list: show a list of order records, show a message, close
 * the loading dialog, and report a successful cancel.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

import raltalix.beans.callbackbeans.hera.PageSchoolOrderByAdminCBBean;

import java.util.List;

/**
 * Description: 管理员订单列表接口
 */

public interface IAdminOrderList {
    void onCancelLoadingDialog();//取消进度显示
    void showListView(List<PageSchoolOrderByAdminCBBean.PageBean.ListBean> orderList);//展示列表
    void showToastRemind(String inform);//提示信息
    void cancelSucceed();
}
