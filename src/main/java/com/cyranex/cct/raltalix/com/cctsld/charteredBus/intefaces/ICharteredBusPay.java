/*
 * View contract for the chartered-bus payment screen: a presenter feeds it order details and
 * payment or cancel outcomes, and reads from it a WeChat API handle and whether WeChat is
 * installed.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.intefaces;

import com.tencent.mm.sdk.openapi.IWXAPI;

import raltalix.beans.callbackbeans.hera.charterbus.QueryUserOrderDetailsCBBean;

import java.util.ArrayList;

/**
 * 描述：包车 支付界面接口
 */

public interface ICharteredBusPay {

    /**
     * status is the raw int order status, while the other values arrive already as strings.
     */
    void showOrderInfo(String startAddress, String endAddress, String useTime, String returnTime, String site, String charterDate, String rideType, String rideCount, ArrayList<QueryUserOrderDetailsCBBean.RmBean.CarListBean> carList, int status);

    void showOfflinePaymentInfo(String startAddress, String endAddress, String useTime, String returnTime, String site, String charterDate, String rideType, String rideCount);

    void onlinePaymentSucceed(String data);

    void offlinePaymentSucceed(String data);

    void cancelSucceed();

    void charteredBusPayToast(String msg);

    void onCancelLoadingDialog();

    IWXAPI getWeChatContext();

    boolean isInstallWeChat();
}
