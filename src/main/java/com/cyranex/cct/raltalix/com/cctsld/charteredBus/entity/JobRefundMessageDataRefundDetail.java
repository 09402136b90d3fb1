/*
 * Serializable bean with two text fields, refundTime and refundId, each read and written through a
 * plain getter and setter pair.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.entity;

import java.io.Serializable;

/**
 * 退款明细：退款时间与退款流水号
 */
public class JobRefundMessageDataRefundDetail implements Serializable {

    /**
     * Kept as text, so no date parsing or format check happens here.
     */
    private String refundTime;

    private String refundId;

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public String getRefundId() {
        return refundId;
    }

    public void setRefundId(String refundId) {
        this.refundId = refundId;
    }
}
