/*
 * Serializable data holder for a refund-status reply, made of a string code, a refund detail
 * object and an rm object, each read and written through a plain getter and setter with no checks.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.entity;

import java.io.Serializable;

/**
 * 订单详情 客户退款获取状态实体
 */

public class JobRefundMessageDataModel implements Serializable {

    private String rc;

    private JobRefundMessageDataRefundDetail refundDetail;

    private JobRefundMessageDataRm rm;


    public String getRc() {
        return rc;
    }

    public void setRc(String rc) {
        this.rc = rc;
    }

    public JobRefundMessageDataRefundDetail getRefundDetail() {
        return refundDetail;
    }

    public void setRefundDetail(JobRefundMessageDataRefundDetail refundDetail) {
        this.refundDetail = refundDetail;
    }

    public JobRefundMessageDataRm getRm() {
        return rm;
    }

    public void setRm(JobRefundMessageDataRm rm) {
        this.rm = rm;
    }

}
