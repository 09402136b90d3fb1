/*
 * Defines int codes for the states of a charter bus order, from placing through dispatch and
 * carrier decisions, approval, payment, refund, completion and review. Codes 1 to 15 run without
 * gaps, and pending confirmation stands apart at 30.
 */
package com.raltalix.hare.common;

/**
 * These are plain int constants, not a Java enum, so any int passes where a status is expected and
 * nothing checks it against this list.
 */
public class ChartereBusStatusEnum {
    // 已下单
    public static final int STATUS_CREATE = 1;
    // 用户取消
    public static final int STATUS_CANCEL_USER = 2;
    // 调度取消
    public static final int STATUS_CANCEL_DISPATCH = 3;
    // 调度确定车辆
    public static final int STATUS_DISPATCH_AGREE = 4;
    // 调度拒绝
    public static final int STATUS_DISPATCH_REFUSE = 5;
    // 客运公司确认派车
    public static final int STATUS_COMPANY_AGREE = 6;
    // 客运公司拒绝派车
    public static final int STATUS_COMPANY_REFUSE = 7;
    // 运管确认
    public static final int STATUS_YUNGUAN_AGREE = 8;
    // 运管拒绝
    public static final int STATUS_YUNGUAN_REFUSE = 9;
    // 待支付
    public static final int STATUS_PAYMENT_WAIT = 10;
    // 支付完成
    public static final int STATUS_PAYMENT_END = 11;
    // 退款中
    public static final int STATUS_REFUNDING = 12;
    // 退款完成
    public static final int STATUS_REFUNDED = 13;
    // 已完成
    public static final int STATUS_COMPLETE = 14;
    // 已评价
    public static final int STATUS_EVALUATED = 15;
    // 待确认
    public static final int STATUS_CONFIRMATION = 30;
}
