package com.cyranex.cct.raltalix.com.cctsld.base.geTui.push;

/**
 * A push that the taxi driver picked the passenger up.
 */
public class PushTaxiReceivedPassengersModel {

    private String orderId;
    private String fromUserId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }
}
