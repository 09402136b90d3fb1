/*
 * Serializable bean for a refund request with four text fields. Each field has a plain getter and
 * setter with no checks, so any string, including null, is accepted.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.entity;

import java.io.Serializable;

/**
 * 退款申请：原因、申请时间、金额和订单状态（"12" 退款中，"13" 已退款）
 */
public class JobRefundMessageDataRm implements Serializable {

    private String refundReason;

    private String applyRefundTime;

    /**
     * refundCost is text, so no numeric check or rounding happens here.
     */
    private String refundCost;

    /**
     * status is free text, and nothing here limits it to the two values named above.
     */
    private String status;

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getApplyRefundTime() {
        return applyRefundTime;
    }

    public void setApplyRefundTime(String applyRefundTime) {
        this.applyRefundTime = applyRefundTime;
    }

    public String getRefundCost() {
        return refundCost;
    }

    public void setRefundCost(String refundCost) {
        this.refundCost = refundCost;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
