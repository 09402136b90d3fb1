package com.raltalix.hare.common;

/**
 * 校车订单状态
 */

public class SchoolBusStatusEnum {
    // 待车上人
    public static final int WAIT_WITH_CAR = 0;
    // 车上人
    public static final int IS_WITH_THE_CAR = 2;
    // 车完成
    public static final int IS_CAR = 5;
    // 完成交易
    public static final int COMPLETE_TRANSACTION = 8;
    // 订单被取消
    public static final int ORDERS_WAS_CANCELED = 9;
    // 审核失败
    public static final int AUDIT_FAILED = 10;
}
