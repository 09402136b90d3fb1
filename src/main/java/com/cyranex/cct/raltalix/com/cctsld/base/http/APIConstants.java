/*
 * Collects the action names for charter, travel order, refund, payment, complaint, feedback, news
 * and evaluation requests as string constants, plus a city id. Nothing here builds a request. The
 * values are plain strings that other code reads, and some constants share the same value.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.http;

public class APIConstants {

    /**
     * Being final and null, this keeps CITYid null for as long as the class is loaded.
     */
    private static final String strcity = null;

    /**
     * Always null, because it copies strcity at class load and strcity is a final null.
     */
    public static final String CITYid = strcity;

    /**
     *	此接口是负责用户注册界面输入验证码接口
     */
    public static final String API_get_code_ACTION = "get_code";

    /**
     *	此接口是负责用户注册的使用接口用户注册
     */
    public static final String API_driver_register_ACTION = "driver_register";
    /**
     *  此接口是负责用户的登录接口
     */
    public static final String API_driver_login_ACTION = "driver_ login";
    /**
     * 此接口是负责用户的登录接口
     */
    public static final String API_login_action = "login";
    /**
     * 此接口是负责查询的车辆接口
     */
    public static final String API_query_bus_charter_ACTION = "query_bus_charter";
    /**
     * 此接口是负责通过Id查询的车辆接口
     */
    public static final String API_query_bus_by_busnoation = "query_bus_by_busno";
    /**
     * 此接口是负责课车添加接口
     */
    public static final String API_BUS_CHARTER_ADD = "bus_charter_add";
    /**
     * 此接口是负责查询线路接口
     */
    public static final String API_query_bus_charter = "query_bus_charter";
    /**
     * 此接口是负责查询明细接口
     */

    public static final String API_query_bus_charter_detail = "query_bus_charter_detail";
    /**
     * 此接口是司机查询线明细接口
     */
    public static final String API_query_bus_charter_detail_driver= "query_bus_charter_detail_driver";

    /**
     * 此接口是负责通过车辆编号查询司机信息明细接口
     */
    public static final String API_query_driver_inf= "query_driver_inf";
    /**
     * 此接口是负责通过车辆结束明细接口
     */
    public static final String API_travel_order_time_over= "travel_order_time_over";


    /**
     * 此接口是负责车辆退款查询接口
     */
    public static final String API_query_refund_chartert = "query_refund_charter";


    /**
     * 此接口是负责申请退款接口
     */
    public static final String API_apply_refund_charter = "apply_refund_charter";

    /**
     * 此接口是负责确定读取支付结果
     */
    public static final String API_query_pay_charter_result = "query_pay_charter_result";

    /**
     * 此接口是负责确定取消交易
     */
    public static final String API_cancel_bus_charter="cancel_bus_charter";


    public static final String API_pay_charter = "pay_charter";

    /**
     * API_query_bus_charter_ACTION and API_query_bus_charter above both hold query_bus_charter, so
     * either constant selects the same action.
     */
    public static final String API_query_bus_travel_ACTION="query_bus_travel";

    public static final String API_query_road_point_by_id="query_road_point_by_id";

    public static final String API_query_bus_travel_detail="query_bus_travel_detail";



    //order
    public static final String API_cancel_bus_travel_order="cancel_bus_travel_order";

    public static final String API_query_bus_travel_order_ACTION="query_bus_travel_order";

    /**
     * Holds the same value as API_cancel_bus_travel_order above, so code using either constant
     * sends an identical action string.
     */
    public static final String API_cancel_bus_travel_order_ACTION="cancel_bus_travel_order";

    /**
     * 此接口是车辆行驶请求接口
     */
    public static final String API_on_bus_travel="on_bus_travel";

    /**
     * From here on the values are camelCase, unlike the snake_case values above. Copy each string
     * exactly rather than deriving it from the constant name; for example API_addEvalution holds
     * addEvalution.
     */
    public static final String API_addComplaintInfo="addComplaintInfo";

    public static final String API_addFeedBack="addFeedBack";

    public static final String API_queryTccNews="queryTccNews";

    public static final String API_queryTccNewById="queryTccNewById";

    public static final String API_addEvalution="addEvalution";

    public static final String API_getEvalutionForOrder="getEvalutionForOrder";
}
