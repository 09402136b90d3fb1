/*
 * Holds fixed notification text for push messages: logout, location-sharing invitation, feedback,
 * and taxi and regular-bus order reminders.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.common;

/**
 * 个推消息推送字符串常量类
 */
public class TccNotificationConstan {
    //你的账号已经在其他设备上登录
    public static final String NOTIFI_LOGOUT_TEXT = "您的账号已经在其他设备登录，如果不是您的操作，请重新登录！";
    public static final String NOTIFI_LOGOUT_TICKER = "通村村离线提醒";
    //有人想要跟你共享位置
    public static final String NOTIFI_LOCATION_APPLY_TEXT = "有好友正在邀请您位置共享";
    public static final String NOTIFI_LOCATION_APPLY_TITLE = "通村村位置共享";
    /**
     * 意见反馈消息
     */
    public static final String NOTIFI_FEDDBACK_TEXT = "通村村意见反馈";
    public static final String NOTIFI_FEDDBACK_TICKER = "通村村意见反馈";
    public static final String TAXI_ORDER_CANCELLED_TICKER= "通村村出租车订单提醒";
    /**
     * With start A, end B and time T, these pieces in order give 您的订单:A 至 B 出发时间：T已被取消！. This is
     * the same text that jointOrderContent in RegularBusDriverCancelOrderManger builds from
     * literals.
     */
    public static final String YOUR_ORDERS= "您的订单:";
    public static final String TO_SO_AND_SO= " 至 ";
    public static final String ORDER_TIME= " 出发时间：";
    public static final String ORDER_CANCELLED= "已被取消！";
    public static final String REBUS_ORDER_CANCELLED_TICKER=  "通村村班车订单提醒";
}
