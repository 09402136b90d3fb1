package com.cyranex.cct.raltalix.com.cctsld.main.models;

/**
 * A page's request to print a logistics label: type "0" a village order, "1" a user order.
 */
public class PrintLogisticsModel {
    private String orderId;
    private String type;

    public PrintLogisticsModel(String orderId, String type) {
        this.orderId = orderId;
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }
}
