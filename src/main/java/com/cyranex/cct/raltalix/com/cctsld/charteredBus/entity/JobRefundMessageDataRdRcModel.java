package com.cyranex.cct.raltalix.com.cctsld.charteredBus.entity;

import java.io.Serializable;

/**
 * 订单详情 客户退款获取状态状态实体
 */

public class JobRefundMessageDataRdRcModel implements Serializable {
}
