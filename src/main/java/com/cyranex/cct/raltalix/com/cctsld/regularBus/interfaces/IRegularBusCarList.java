/*
 * Callbacks for a screen that lists predicted buses: loading and ordering dialogs, adapter data,
 * call outcomes, phone calls and toasts.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces;

import raltalix.beans.callbackbeans.hera.QueryRegularBusPredictCBBean;

import java.util.List;

public interface IRegularBusCarList {
    void showIsOrderingDialog(String title, String message);
    void onCancelLoadingDialog();
    void showCarListAdapter(List<QueryRegularBusPredictCBBean.RlBean> rl);

    /**
     * Passes only the order number; the implementer decides what to open.
     */
    void intentOrderMap(String orderNo);

    void userCallPhone(String titleName);

    void callSucceeded();

    void callTimeout();

    void cancelCallOrderSucceeded();

    void showBusTime();

    void showCallListToast(String toastStr);

}
