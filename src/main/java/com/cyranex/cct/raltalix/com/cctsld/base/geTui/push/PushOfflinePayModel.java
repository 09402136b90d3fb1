package com.cyranex.cct.raltalix.com.cctsld.base.geTui.push;

/**
 * A push that an order was paid offline.
 */
public class PushOfflinePayModel {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
