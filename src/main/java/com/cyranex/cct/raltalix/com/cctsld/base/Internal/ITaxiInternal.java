/*
 * Declares the taxi order callbacks, covering cancellation, payment, arrival, pickup, list refresh
 * and closing. AbIRegularBusInternal supplies an empty default for each of them.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.Internal;

public interface ITaxiInternal {
    /**
     *用户取消订单
     */
    void onTaxiUserOrderCancel();
    /**
     * 司机取消订单
     */
    void onTaxiDriverOrderCancel();

    /**
     * 司机发起付款
     */
    void onTaxiDriverSponsorPayment();
    /**
     * 司机到达目的地
     */
    void onTaxiDriverReachEndAddre();
    /**
     * 司机收到乘客  已经上车
     */
    void onTaxiDriverReceivedPassengers();
    /**
     * 刷新订单列表
     */
    void onTaxiRefreshOrderList();
    /**
     *    通知订单已完成
     */
    void onTaxiOrderDealClose();
}
