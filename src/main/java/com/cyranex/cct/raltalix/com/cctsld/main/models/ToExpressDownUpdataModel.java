package com.cyranex.cct.raltalix.com.cctsld.main.models;

/**
 * A page's request to change a down-line order: opens ExpressDownActivity in change mode.
 */
public class ToExpressDownUpdataModel {
    private String orderId;
    private String shipNo;

    public ToExpressDownUpdataModel(String orderId, String shipNo) {
        this.orderId = orderId;
        this.shipNo = shipNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getShipNo() {
        return shipNo;
    }
}
