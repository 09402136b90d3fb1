/*
 * Mutable holder of an order status code, end and start address strings and a use-time string,
 * each with a getter and setter. The constructor takes endAdd before startAdd, so arguments must
 * be passed in that order.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: UpdateOrderDetailEvent
 */

public class UpdateOrderDetailEvent {
    /**
     * Stored as a plain int; no status values are defined or checked here.
     */
    private int orderstatus;
    private String endAdd;
    private String startAdd;
    private String useTime;

    public UpdateOrderDetailEvent(int orderstatus, String endAdd, String startAdd, String useTime) {
        this.orderstatus = orderstatus;
        this.endAdd = endAdd;
        this.startAdd = startAdd;
        this.useTime = useTime;
    }

    public int getOrderstatus() {
        return orderstatus;
    }

    public void setOrderstatus(int orderstatus) {
        this.orderstatus = orderstatus;
    }

    public String getEndAdd() {
        return endAdd;
    }

    public void setEndAdd(String endAdd) {
        this.endAdd = endAdd;
    }

    public String getStartAdd() {
        return startAdd;
    }

    public void setStartAdd(String startAdd) {
        this.startAdd = startAdd;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }
}
