/*
 * View contract for the offline-payment detail screen, filled and driven by
 * CharteredBusOfflinePayPrensenter after detail queries and cancel requests.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.intefaces;

import raltalix.beans.callbackbeans.hera.charterbus.QueryUserOrderDetailsCBBean;

import java.util.ArrayList;

/**
 * 描述：包车 线下支付界面接口
 */

public interface ICharteredBusOfflinePay {
    void showOrderInfo(String startAdd, String charterDate, String date, String companyName, String carCount, String date1, String totalPrice, String number, int status, ArrayList<QueryUserOrderDetailsCBBean.RmBean.CarListBean> carList);
    void charteredBusToast(String str);
    /**
     * Called on a successful cancel, and also when the cancel reply says the order is already
     * cancelled or finished.
     */
    void cancelOrderSucceed();

    void onCancelLoadingDialog();
}
