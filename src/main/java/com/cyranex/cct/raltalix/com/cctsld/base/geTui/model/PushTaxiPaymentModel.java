package com.cyranex.cct.raltalix.com.cctsld.base.geTui.model;

/**
 * A push that the driver asks for the online payment of a taxi order.
 */
public class PushTaxiPaymentModel {

    private String orderId;
    private String totalCost;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }
}
