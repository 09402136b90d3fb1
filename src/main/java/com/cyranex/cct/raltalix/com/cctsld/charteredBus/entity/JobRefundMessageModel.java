/*
 * Serializable wrapper whose single field, data, holds the refund status entity. getData returns
 * null until data is set.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.entity;

import java.io.Serializable;

/**
 * 订单详情 客户退款信息响应：data 是退款状态实体
 */
public class JobRefundMessageModel implements Serializable {

    private JobRefundMessageDataModel data;

    public JobRefundMessageDataModel getData() {
        return data;
    }

    public void setData(JobRefundMessageDataModel data) {
        this.data = data;
    }
}
