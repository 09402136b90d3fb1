/*
 * Gathers path-like strings this package uses to name operations, as String constants with no
 * logic between them. A few values carry leading segments such as user/, regularBus/, payment/,
 * road/ or hrea/v1/, while most are one bare segment in snake_case or camelCase. A field's name
 * does not always echo its value, and nothing checks that values are unique, so two fields can
 * hold the same string.
 */
package com.raltalix.hare;

/**
 * The class is package-private, so even its public fields can be named only from
 * com.raltalix.hare. All values are compile-time constants and are inlined into the classes that
 * use them, so changing one means recompiling those classes.
 */
class HeraConstant {

    //获取学校负责人角色
    public static final String GET_SCHOOL_APP_USER_TYPE = "hrea/v1/schoolBus/getSchoolAppUserType";
    /**
     * No value starts with a slash; the user/ prefix is part of each string, so moving these
     * operations under another segment means editing each of the four values.
     */
    public static final String USER_LOGIN = "user/user_login";
    public static final String VALIDATE_USER = "user/validateAcceptLoginUser";
    public static final String RESET_PWD = "user/resetNewPwd";
    public static final String GET_VALIDATE_CODE = "user/get_validate_code";
    /**
     * query_city_list and the other snake_case names sit beside camelCase ones such as
     * pageTripStation, so a value has to be copied exactly rather than derived from its field
     * name.
     */
    static final String QUERY_CITY_LIST = "query_city_list";
    static final String PAGE_TRIP_STATION = "pageTripStation";
    static final String PAGE_TRIP_STATION_BY_SCHOOL_ID = "pageTripStationBySchoolId";
    static final String ADD_SCHOOL = "addSchool";
    static final String ADD_STUDENT = "addStudent";
    static final String EDIT_STUDENT = "editStudent";
    static final String DELETE_STUDENT = "deleteStudent";
    static final String FIND_STUDENT_BY_ID = "findStudentById";
    static final String FIND_STUDENT_BY_IDENTITY = "findStudentByIdentity";
    static final String LIST_STUDENT_BY_OSOID = "listStudentByOsoId";
    static final String LIST_STUDENT_DETAIL_BY_OSOID = "listStudentDetailByOsoId";
    static final String LIST_STUDENT_BY_CLASSID = "listStudentByClassId";
    static final String FIND_STUDENTS_BY_TRIP_ADMIN_ID = "findStudentsByTripAdminId";
    static final String FIND_ORIGINAL_ORDER_STUDENTS = "findOriginalOrderStudents";
    static final String EDIT_STUDENT_STATION = "editStudentStation";
    static final String EDIT_ORDER_STUDENT_STATION = "editOrderStudentStation";
    static final String CREATE_ORDER_REGULARBUS = "createOrderRegularBus";
    static final String IS_PROGRESS_ORDER_REGULAR_BUS = "isProgressOrderRegularBus";
    static final String CANCEL_ORDER_REGULARBUS = "cancelOrderRegularBus";
    static final String CANCEL_CALL_ORDER_REGULARBUS = "cancelCallOrderRegularBus";
    static final String CANCEL_ORDER = "cancelOrder";
    static final String QUERY_REGULAR_BUS_POSITION = "queryRegularBusPosition";
    static final String GET_ORDER_REGULAR_BUS_BY_ID = "getOrderRegularBusById";
    static final String GET_ORDER_REGULAR_BUS_AND_EVALUATEBYID = "getOrderRegularBusAndEvaluateById";
    static final String QUERY_REGULAR_BUS_ROAD = "queryRegularBusRoad";
    static final String DRIVER_REGISTER = "driver_register";
    static final String QUERY_DRIVER_INFO = "query_driver_info";
    static final String UPDATE_DRIVER_PUSH_WARN_INFO_HAS_READ = "update_driver_push_warn_info_has_read";
    static final String QUERY_NEARBY_STATION = "query_nearby_station";//用户端查询附近城际站点列表
    static final String QUERY_SHUTTLE_SCHEDULE = "query_shuttle_schedule";//查询间歇性发车时间表
    static final String QUERY_PAY_CHARTER_RESULT = "query_pay_charter_result";//查询支付结果
    /**
     * The charter operations mix styles: createCharterOrder and listUserCharterOrder are
     * camelCase, while user_charter_order_detail, cancle_charter_order, driver_query_charter_order
     * and user_query_charter_order are snake_case.
     */
    static final String CREATE_CHARTER_ORDER = "createCharterOrder";//创建包车订单
    static final String LIST_USER_CHARTER_ORDER = "listUserCharterOrder";//获取乘客包车订单列表
    static final String USER_CHARTER_ORDER_DETAIL = "user_charter_order_detail";//用户包车码头经济订单详情
    static final String CREATE_FREE_RIDE_ORDER = "create_free_ride_order";//创建派单
    static final String CREATE_TAXI_ORDER = "create_taxi_order";//创建派单
    static final String QUERY_BUSNO_BUS_POSITION = "query_busno_bus_position";//根据路线ID和车牌号码查询车辆实时信息
    /**
     * Fields and values here spell cancle, so a search for cancel finds CANCEL_ORDER_REGULARBUS,
     * CANCEL_CALL_ORDER_REGULARBUS, CANCEL_ORDER and CANCEL_SCHOOL_ORDER but none of these three.
     */
    static final String CANCLE_FREE_RIDE_ORDER = "cancle_free_ride_order";//取消滴滴订单
    static final String CANCLE_TAXI_ORDER = "cancle_taxi_order";//取消派单
    static final String CANCLE_CHARTER_ORDER = "cancle_charter_order";//取消包车订单
    static final String IS_VACANCY = "is_vacancy";//判断车辆状态
    static final String DRIVER_QUERY_CHARTER_ORDER = "driver_query_charter_order";//司机包车订单列表
    static final String USER_QUERY_CHARTER_ORDER = "user_query_charter_order";//受理待接单/全部订单
    static final String USER_QUERY_ORDER = "user_query_order";//根据订单id获得乘客端订单信息
    static final String FREE_RIDE_ONLINE_CALL = "free_ride_online_call";//上车时在线支付(拨号支付 司机操作)
    static final String FREE_RIDE_USER_CALL = "free_ride_user_call";//通知乘客支付(支付选择已完成状态时,调取电话)
    static final String PAY_OFF_LINE_ORDER_REGULAR_BUS = "payOfflineOrderRegularBus";//企业版乘客端扫码下车,点击班车下车支付
    /**
     * This value equals QUERY_DRIVER further down, and both differ from QUERY_DRIVER_PHONE's
     * queryDriverPhone; changing one of the two queryDriver fields leaves the other as it was.
     */
    public static final String QUERY_DRIVER_PHONE_REGION = "queryDriver";//地区司机的电话号码
    static final String DRIVER_ACCEPT_TAXI_ORDER = "driver_accept_taxi_order";
    static final String DRIVER_QUERY_PUSH_INFO = "driver_query_push_info";//获取司机应召接口
    static final String FREE_RIDE_DRIVER_ACCEPT_ORDER = "free_ride_driver_accept_order";//司机接单
    static final String DRIVER_RECEIVE_TAXI_USER = "driver_receive_taxi_user";//司机确认接载
    static final String TAXI_DRIVER_ARRIVE_DESTINATION = "taxi_driver_arrive_destination";//派单司机是否到达目的地
    static final String TAXI_DRIVER_SELECT_PAY_METHOD = "taxi_driver_select_pay_method";//派单司机选择支付方式
    /**
     * The field ends in _TAXI but the value is user_evaluate_driver, which is not the same string
     * as USER_EVALUATE_DRIVER's userEvaluateDriver, so the two fields resolve to different
     * strings.
     */
    static final String USER_EVALUATE_DRIVER_TAXI = "user_evaluate_driver";//派单乘客对司机评价
    static final String QUERY_FREE_RIDE_ORDER_DETAIL = "query_free_ride_order_detail";//查询滴滴订单信息(在线支付仅返回滴滴当前状态)(完成订单返回滴滴订单信息和支付信息) 参数orderId
    static final String QUERY_TAXI_ORDER_DETAIL = "query_taxi_order_detail";//查询派单接口(在线支付仅返回当前状态)(完成订单返回派单订单信息 支付信息)
    /**
     * The field name and the final segment differ: this holds checkRegularBusRoadHaveCar under the
     * regularBus/ prefix.
     */
    public static final String COMMON_USE_LINE_QUERY_HAS_CAR="regularBus/checkRegularBusRoadHaveCar";
    public static final String QUERY_NEARBY_REGULAR_BUS_ROAD="regularBus/queryAppNearbyRegularBusRoad";
    /**
     * onlinePayment and offlinePayment are bare names, distinct from payOnlineOrderRegularBus and
     * payOfflineOrderRegularBus defined nearby.
     */
    static final String ONLINE_PAYMENT = "onlinePayment";
    static final String OFFLINE_PAYMENT = "offlinePayment";
    /**
     * The road/ prefix appears only in this value.
     */
    public static final String QUERY_BUSLINE_DUTY="road/findByIdRoadInfo";
    static final String USER_QUERY_FREE_RIDE_PAGE = "user_query_free_ride_page";//乘客待确认订单表需展示被拒单
    static final String QUERY_DRIVER_PHONE = "queryDriverPhone";//地区司机的电话号码
    /**
     * Same string as QUERY_DRIVER_PHONE_REGION, so either field gives queryDriver.
     */
    static final String QUERY_DRIVER = "queryDriver";//地区司机的电话号码
    static final String USER_SELECT_PAY_METHOD = "user_select_pay_method";//选择支付方式
    /**
     * The field says USER_CONFIRMING but the value is payConfirming.
     */
    static final String USER_CONFIRMING = "payConfirming";
    static final String USE_SURE_APPLY_REFUND = "use_sure_apply_refund";//乘客端申请退款接口,(取消行程)
    static final String USER_APPLY_REFUND = "user_apply_refund";
    static final String QUERY_USER_ORDER_DETAILS = "queryUserOrderDetails";// 乘客端,终态个人订单查询
    static final String DRIVER_AGREE_ORDER_REGULAR_BUS = "driverAgreeOrderRegularBus";
    static final String DRIVER_REFUSE_ORDER_REGULAR_BUS = "driverRefuseOrderRegularBus";
    /**
     * Among the regular-bus operations beside it, only this one carries the regularBus/ prefix;
     * driverAgreeOrderRegularBus and timeoutOrderRegularBus are bare.
     */
    public static final String USER_CONFIRM_COMPLETE = "regularBus/userConfirmComplete";// 乘客端,用户确认支付完成
    static final String TIMEOUT_ORDER_REGULAR_BUS = "timeoutOrderRegularBus";// 乘客端,班车,请求列表,再次发出请求
    static final String USER_SUBMIT_ON_CAR = "user_submit_on_car";//用户端上车付款接口(扫码上车)
    static final String IS_ORDER_ING = "is_order_ing";//用户端是否有订单正在进行
    static final String QUERY_EVALUTE_MSG_BY_ORDER_ID = "query_evalute_msg_by_order_id";//根据订单id查询包车订单评价信息
    static final String USER_EVALUATE_DRIVER = "userEvaluateDriver"; // 企业版乘客对司机评价
    static final String QUERY_EVALUATE_DRIVER = "queryEvaluateDriver";
    static final String EVALUATE_ORDER_REGULAR_BUS = "evaluateOrderRegularBus"; // 专线平台乘客对司机评价
    static final String PAYMENT_EXPENSES_ORDER_REGULAR_BUS = "paymentExpensesOrderRegularBus";//专线平台订单暂时扣款，反还多余的金额
    /**
     * payment/ prefixes these three values, while payOnlineOrderRegularBus and
     * paymentExpensesOrderRegularBus stay bare.
     */
    public static final String PAYMENT_USER_RECHARGE="payment/userRecharge";//乘客充值
    public static final String VERIFY_ID_CARD_BY_RECHARGE="payment/verifyIdCardByRecharge";//验证用户充值过程中的身份信息
    public static final String PAYMENT_PAGE_USER_CONSUME="payment/pageUserConsume";//乘客端分页查询支付记录信息(根据 cardNumber)
    static final String PAY_ON_LINE_ORDER_REGULAR_BUS = "payOnlineOrderRegularBus";//乘客在线支付扣款的接口
    /**
     * The value ends in querySettlementInfo under hrea/v1/tfBank/, which the field name
     * QUERY_SET_ELEMENT_INFO does not echo.
     */
    public static final String QUERY_SET_ELEMENT_INFO="hrea/v1/tfBank/querySettlementInfo"; //分账要素查询接口
    /**
     * Seven values share hrea/v1/pay/settlement/wallet/: this one, the three bank card paths and
     * the three income paths below, so a change of that prefix has to be made in each.
     */
    public static final String QUERY_USER_INFO = "hrea/v1/pay/settlement/wallet/queryUserInfo"; //查询乘客开户信息
    /**
     * queryAccountMoney sits among the wallet paths but has no prefix.
     */
    static final String QUERY_ACCOUNT_MONEY = "queryAccountMoney"; //查询乘客帐户余额
    public static final String QUERY_BANK_CARD = "hrea/v1/pay/settlement/wallet/queryBankCard"; //查询账户绑定的银行卡号信息
    public static final String ADD_BIND_BANK_CARD = "hrea/v1/pay/settlement/wallet/addBindBankCard"; //增加绑定银行卡信息
    public static final String UPDATE_BIND_BANK_CARD = "hrea/v1/pay/settlement/wallet/updateBindBankCard"; //修改绑定银行卡信息
    static final String QUERY_PAGE_ORDER_REGULAR_BUS = "queryPageOrderRegularBus"; //用户受理待接单/全部订单
    public static final String CHECK_INCOME_INFO = "hrea/v1/pay/settlement/wallet/checkIncomeInfo";
    public static final String QUERY_INCOME_INFO = "hrea/v1/pay/settlement/wallet/queryIncomeInfo";
    public static final String PAGE_INCOME_DETAIL = "hrea/v1/pay/settlement/wallet/pageIncomeDetail";
    /**
     * These two are public like the prefixed paths yet are bare names, as is queryDriver above, so
     * public does not mark which values carry a prefix.
     */
    public static final String FIND_BY_PARENTID_AND_REGION_TYPE = "findByParentIdAndRegionType";
    public static final String FIND_AREA_BUSINESS_BY_ADCODE = "findAreaBusinessByAdcode";
    static final String FIND_APP_WEB_PAGE = "findAppWebPage"; //获取banner图
    static final String FIND_APP_USER_TYPE_BY_PHONE = "findAppUserTypeByPhone"; //根据账户信息查询账户类型
    static final String BUS_TABLE = "bus_table"; //查询班车路线
    static final String QUERY_REGULAR_BUS_ROAD_INFO = "queryRegularBusRoadInfo"; //查询班车路线列表
    static final String QUERY_REGULAR_BUS_PREDICT = "queryRegularBusPredict";
    static final String USER_SURE_PAY = "user_sure_pay"; //司机点击上车时间
    static final String SAVE_SCHOOL_ORDER_STUDENT = "saveSchoolOrderStudent"; //确认上车
    static final String CANCEL_SCHOOL_ORDER = "cancelSchoolOrder"; //取消订单
    /**
     * The school operations below are camelCase and bare, unlike GET_SCHOOL_APP_USER_TYPE, whose
     * value sits under hrea/v1/schoolBus/.
     */
    static final String QUERY_SCHOOL_ORDER_DETAIL_BY_STUDENT = "querySchoolOrderDetailByStudent";
    static final String PAGE_SCHOOL_ORDER_BY_STUDENT = "pageSchoolOrderByStudent";
    static final String PAGE_SCHOOL_ORDER_BY_ADMIN = "pageSchoolOrderByAdmin"; //代叫列表
    static final String QUERY_SCHOOL_ORDER_DETAIL_BY_ADMIN = "querySchoolOrderDetailByAdmin";
    static final String SUBMIT_ORDER_BY_ADMIN = "submitOrderByAdmin"; //开始发车
    //校车首页入口
    static final String TO_SCHOOL_BUS_INDEX = "toSchoolBusIndex";

}
