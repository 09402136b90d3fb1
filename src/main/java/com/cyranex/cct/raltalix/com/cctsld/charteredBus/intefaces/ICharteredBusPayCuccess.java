/*
 * View contract for the payment-success screen, filled by CharteredBusPayCuccessPresenter from one
 * order-detail reply.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.intefaces;

import raltalix.beans.callbackbeans.hera.charterbus.QueryUserOrderDetailsCBBean;

import java.util.ArrayList;

/**
 * 描述：包车 支付成功页面接口
 */

public interface ICharteredBusPayCuccess {

    void showOrderInfo(String startAdd, String endAdd, String charterDate,
                       String useTime, String rideType, String companyName,
                       String carCount, String totalPrice, int status,
                       ArrayList<QueryUserOrderDetailsCBBean.RmBean.CarListBean> carList);
    /**
     * Called right after showOrderInfo, with the four payment fields of the same reply.
     */
    void showOrderPayInfo(String transactionId,String payTime,String payStatus,String payType);
    void onCancelLoadingDialog();
    void busPayToast(String str);

}
