/*
 * Shared Chinese text constants for user-facing messages. They cover route-planning words (arrive,
 * depart, walk, ride, get on and off the bus), time and distance units, fare labels, and progress
 * messages for querying, login, registration and saving images. They also cover friend and
 * messaging results, verification-code messages and network or parsing errors. Every member is a
 * public static final String literal, so it is a compile-time constant that Java inlines into each
 * class using it, and callers must be recompiled to pick up a changed value.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.common;

/**
 * 公共数据
 */
public class ZXCommon {

	/**
	 * Activity崩溃提示
	 */
	public static final String APP_RUNTIME_ERROR = "软件运行异常，错误日志已提交";

	/**
	 * 到达提示
	 */
	public final static String ARRIVE = "到达";
	/**
	 * 关于字体
	 */
	public final static String ABOUT = "约";
	/**
	 * 出发字体
	 */
	public final static String START_OFF = "出发";
	/**
	 * 步行到字体
	 */
	public final static String WALK_TO = "步行到";
	/**
	 * 步行字体
	 */
	public final static String WALK = "步行";
	/**
	 * 步行表情
	 */
	public final static String WALK_EMOJI = "[步行]";

	/**
	 * Unit words appended after a number: hours, minutes, seconds, then DISTANCE for kilometres
	 * and LENGTH for metres, so picking between the last two decides the scale shown.
	 */
	public final static String HOUR = "小时";
	public final static String MINUTE = "分";
	public final static String SEC = "秒";
	public final static String DISTANCE = "千米";
	public final static String LENGTH = "米";

	/**
	 * Step words for transit legs; RIDE precedes a line name, while GET_ON_BUS and GET_OFF_BUS
	 * follow a stop name.
	 */
	public final static String GET_ON_BUS = "上车";
	public final static String GET_OFF_BUS = "下车";
	public final static String RIDE = "乘坐";

	public final static String TERMINAL = "终点站";
	/**
	 * ALL_COST and PRICE end with a colon and a space so a number can be appended directly, and
	 * PRICE_ELEMENT is the currency unit placed after that number.
	 */
	public final static String ALL_COST = "全程票价: ";
	public final static String PRICE = "票价: ";
	public final static String PRICE_ELEMENT = "元";
	public final static String TIME_OUT = "网络异常，请检查网络连接!";
	/**
	 * 我的位置
	 */
	public final static String MYLOCATION = "我的位置";
	public final static String FROM = "从";
	public final static String QUERY = "正在查询…";// 正在查询路线数据
	public final static String LATER = "请稍后…";
	public final static String LOGIN = "登录中…";
	public final static String REGISTER = "正在注册…";
	public final static String LOGOUT = "正在退出…";
	public final static String VERIFY = "验证";
	public final static String LOADING_SAVE_IMAGE = "正在保存图片…";
	public final static String LOADING = "加载中…";

	/**
	 * 搜索好友
	 */
	public final static String SEARCH_FRIEND = "搜索中";
	/**
	 * 起点
	 */
	public static final String START_POINT = "起点";
	public static final String END_POINT = "终点";
	public static final String USER_FRIEND_SUCCESS = "已添加";
	public static final String USER_FRIEND_REFUSE = "已拒绝";
	public static final String USER_FRIEND_QUERYINFO_ERROR = "同步好友信息异常";
	/**
	 * Ends with the phrase for "error code is" and no separator, so the appended code follows it
	 * directly.
	 */
	public static final String USER_FRIEND_DELETE_ERROR = "好友删除失败 错误代码为";
	public static final String USER_SENDMESSAGE_ERROR = "消息发送失败";
	public static final String START_AND_END_TIME = "首末班车：";
	public static final String START = "首";
	public static final String END = "末";
	public static final String RECENTLY = "(离我最近)";
	/**
	 * Contains explicit \n breaks, so the view that shows it must allow at least three lines.
	 */
	public static final String ATTENTION_ZHIXINGBUS = "亲，微信搜索并关注我们的公众号\n（智行公交或者zx-bus）即可领取\n兑换现金哦！";

	public static final String ACQUIRE_CODE_SUCCEED = "获取验证码成功";
	public static final String  AGAIN_ACQUIRE_CODE = "请重新获取验证码!";
	public static final String JSON_ERROE = "数据解析异常，请稍后重试!";
	public static final String CODE_FAILURE = "验证码发送失败!";
	public static final String CODE_VERSIONS_FAILURE= "获取失败，请对本应用进行版本更新或者联系客服为您解决!";
	public static final String code_= "验证成功，正在跳转...";
	public static final String PHONE_NOT_CORRECT = "手机号码不正确!";
	public static final String COMMIT_USRR_INFO = "正在提交个人信息中...";
	/**
	 * The 60-second wait is written into the text itself, so the message does not follow any
	 * change to the actual resend interval.
	 */
	public static final String CODE_FREQUENTLY = "发送验证码过于频繁,60秒后再获取！";
	public static final String LOGOUT_PROMPT = "您已经在另一台移动设备上登录，您在本设备已下线！";
	public static final String GET_PACK = "正在领取红包中...";
}
