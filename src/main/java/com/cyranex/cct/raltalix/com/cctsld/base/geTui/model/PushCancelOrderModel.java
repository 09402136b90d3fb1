/*
 * Holds the fields of a push saying that the driver cancelled a regular-bus order: the order id,
 * the start and end addresses and the start time. Each field is a string with a plain getter and
 * setter, and nothing is checked or parsed here.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.model;

/**
 * A push that the driver cancelled a regular-bus order.
 */
public class PushCancelOrderModel {

    private String orderId;
    private String startAddr;
    private String endAddr;
    /**
     * Kept as the text the push carried; this class never turns it into a time value.
     */
    private String startTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
