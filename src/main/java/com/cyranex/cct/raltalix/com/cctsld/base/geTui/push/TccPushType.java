/*
 * Integer codes for the "type" field of push messages, used as case labels in the switch inside
 * MessageContent.pushTypeScreening. Every code used there must stay a distinct compile-time
 * constant, or that switch will not compile. A new code needs its own case to get any handling
 * beyond the general event post.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.push;

public class TccPushType {
    /**
     * 登出
     */
    public static final int PUSH_TYPE_LOGOUT = 8;


    /**
     * 系统信息
     */
    public static final int PUSH_TYPE_SYSTEM_INFO = 16;

    /**
     * 定制班车订单列表变化提示
     */
    public static final int PUSH_TYPE_CUSTOM_BUS_ORDER_LIST_CHANGED = 133;


    /**
     * 司机拒绝定制班车
     */
    public static final int DRIVER_REFUSE_REGULAR_BUS = 204;

    /**
     * 定制班车订单-司机接单
     */
    public static final int PUSH_TYPE_ACCEPT_ORDER = 203;

    /**
     * 司机接到乘客
     */
    public static final int PUSH_TYPE_TAXI_RECEIVE_USER = 125;

    /**
     * 包车订单列表变化提示
     */
    public static final int PUSH_TYPE_CHARTERED_BUS_RECEIPT_ORDER_LIST_CHANGED = 301;

    /**
     * 包车订单列表变化提示
     */
    public static final int PUSH_TYPE_CHARTERED_BUS_ORDER_LIST_CHANGED = 302;

    /**
     * 语音播报
     */
    public static final int PUSH_TYPE_VOICE_BROADCAST = 303;

    /**
     * 取消订单(定制班车)
     */
    public static final int PUSH_TYPE_CANCEL_ORDER = 202;


    /**
     * 到站提示
     */
    public static final int PUSH_TYPE_TAXI_ENDADDRE = 126;

    /**
     * 司机取消订单
     */
    public static final int PUSH_TYPE_CANCEL_TAXI_ORDER = 127;

    /**
     * 出租车接单
     */
    public static final int PUSH_TYPE_ACCEPT_TAXI = 123;
    /**
     * 乘客上车
     */
    public static final int PUSH_TYPE_TAXI_ABOARD = 207;

    /**
     * 司机出租车线上支付
     */
    public static final int TAXI_DRIVER_ONLINE_PAYMENT = 131;
    /**
     * 全局消息推送
     */
    public static final int PUSH_TYPE_101 = 101;

    /**
     * 240 and 305 share a branch with 133: a notification while the app is in the background,
     * otherwise only the event post.
     */
    public static final int PUSH_TYPE_240 = 240;
    public static final int PUSH_TYPE_305 = 305;

    /**
     * 车票列表变化提示
     */
    public static final int PUSH_TYPE_BUS_TICKET_LIST_CHANGED = 401;

    /**
     * 包车请求列表变化提示
     */
    public static final int PUSH_TYPE_BUS_REQUEST_LIST_CHANGED = 402;

    /**
     * 未接到乘客
     */
    public static final int BUS_DRIVER_NO_RECEIVER = 209;
}
