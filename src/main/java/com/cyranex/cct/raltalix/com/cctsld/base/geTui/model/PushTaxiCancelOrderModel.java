/*
 * Holds the fields of a push saying that a taxi order was cancelled: the order id, the start and
 * end addresses and the creation time. Each is a string with a plain getter and setter, and no
 * value is checked here.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.model;

/**
 * A push that a taxi order was cancelled.
 */
public class PushTaxiCancelOrderModel {

    private String orderId;
    private String startAddr;
    private String endAddr;
    /**
     * Kept as the text the push carried; this class never turns it into a time value.
     */
    private String createTime;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
