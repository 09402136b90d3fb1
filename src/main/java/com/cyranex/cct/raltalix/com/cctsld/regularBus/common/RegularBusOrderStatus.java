/*
 * Defines plain int constants for order statuses and payment types, which callers compare as raw
 * numbers. The status codes run from 1 to 13 with each value used once, and 8 marks having no
 * order.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.common;

/**
 * <p>
 * 文件描述：包班车订单状态，系统变量
 * 
 */

public class RegularBusOrderStatus {

	// 没有订单TYPE
	public final static int OBLIGATION_STATUS = 8;

	// ////////////////////////////////待付款订单////////////////////////////////////
	// 新建状态
	public final static int STATUS_CREATE = 1;
	// 呼叫超时
	public final static int STATUS_CALL_TIMEOUT = 2;
	// 取消呼叫
	public final static int STATUS_CALL_CANCEL = 3;
	// 取消订单(乘客)
	public final static int STATUS_USER_CANCEL = 4;
	// 取消订单(司机)
	public final static int STATUS_DRIVER_CANCEL = 5;
	// 订单关闭
	public final static int STATUS_SYSTEM_CLOSE = 6;
	// 拒绝订单（司机）
	public final static int STATUS_DRIVER_REFUSE = 7;
	// ///////////////////////////////待付款//////////////////////////////////////////
	// 待支付状态
	public final static int STATUS_PAYMENT_WAIT = 9;
	public final static int STATUS_PAYMENT_END = 10;
	public final static int STATUS_EVALUATE_END = 11;
	// //////////////////////////已付款//////////////////////////////////////////////
	// 已支付待评论
	public final static int ALREADY_PAID_STATUS = 12;
	// 已关闭
	public final static int ALREADY_CLOSED_STATUS = 13;

	/**
	 * Pay types are a separate code set starting at 0, so their values 1 and 2 overlap status
	 * numbers and mean a pay type only where one is expected.
	 */
	public static final int PAYTYPE_OFFLINE = 0;// 线下
	public static final int PAYTYPE_ONLINE = 1;// 线上
	public static final int PAYTYPE_WEIXIN = 2;// 微信支付
}
