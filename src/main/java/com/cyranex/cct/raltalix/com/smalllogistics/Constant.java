/*
 * Relative endpoint paths for the logistics module, each joined to a base address by
 * SmallLogistics; the four H5 entries are page paths handed out as URLs, and the rest are POST
 * endpoints. None starts with a slash because every base address in UrlConfig and getMyH5 ends
 * with one.
 */
package com.cyranex.cct.raltalix.com.smalllogistics;

public class Constant {

    public static final String SMALL_LOGISTICS_H5 = "app/accept_app-reservation-index";//零担预约
    public static final String CHARTERED_LOGISTICS_H5 = "app/user-chartered_logistics_app";//长途包车
    public static final String LOGISTICS_ORDERS_H5 = "app/user-my_mail_2";//我的物流订单
    /**
     * MY_H5 alone is joined to a host chosen inside getMyH5 rather than to the UrlConfig base
     * address.
     */
    public static final String MY_H5 = "app/accept_app-self-userCenter";//我的


    /**
     * The endpoints below sit under two prefixes, logistics-api/v1 and hera-logistic/v5, apart
     * from ORDER_CAR_JOB_COUNT under app/admin; all share the one base address per environment.
     */
    public static final String ACCEPT_ORDER_SCAN = "logistics-api/v1/accept/orderScan";//调度员扫码获取物流订单详情
    public static final String CHECK_ITEM_NO_REPEAT = "hera-logistic/v5/accept/checkItemNoRepeat";//填写物品单号验证是否重复
    public static final String SENDING_MANAGEMENT_NUM = "hera-logistic/v5/accept/sendingManagementNum";//物流待发件的数量
    public static final String ACCEPT_ORDER_TRANSFER_COUNT = "hera-logistic/v5/accept/acceptOrderTransferCount";//物流待配送的数量
    public static final String QUERY_HAS_PRINTER_AND_KDJC = "logistics-api/v1/acceptCentre/queryHasPrinterAndKDJC";//判断用户绑定状态
    public static final String QUERY_ORDER_DETAIL_BYID = "hera-logistic/v5/accept/queryOrderDetailById";//获取物流订单详情
    public static final String QUERY_ITEM_NO_REPEAT_CHECK_AND_BELONG_COMPANY = "hera-logistic/v5/public/queryItemNoRepeatCheckAndBelongCompany";//填写物品单号和所属公司验证是否存在
    public static final String ON_LINE_PAYMENT = "hera-logistic/v5/pay/tfBank/onlinePayment";//在线支付
    public static final String PAY_CONFIRMING = "hera-logistic/v5/pay/tfBank/payConfirming";//结果确认接口
    public static final String WAIT_CONFIRMED_NUM = "hera-logistic/v5/accept/waitConfirmedNum";//物流待确认的数量
    public static final String QUERY_BY_ADCODE_AND_KEY_WORD = "hera-logistic/v5/acceptCentre/queryByAdcodeAndKeyWord";//查询所属网点
    /**
     * Used by findByAdcodeAndKeyWord, which sends the same orgId and keyWord fields as
     * QUERY_BY_ADCODE_AND_KEY_WORD.
     */
    public static final String FIND_BY_ADCODE_AND_KEYWORD = "logistics-api/v1/acceptCentre/findByAcceptCentreIdAndKeyWord";
    public static final String SAVE_ORDER_FOR = "logistics-api/v1/order/saveOrderFor";//帮发件
    public static final String GET_REVISE_ORDER_INFO = "logistics-api/v1/order/getReviseOrderInfoByOrderId";//取修改订单信息
    /**
     * Used by newCheckItemNoRepeat, while CHECK_ITEM_NO_REPEAT stays in use by checkItemNoRepeat.
     */
    public static final String GET_CHECK_ITEM_NO_REPEAT = "logistics-api/v1/order/checkItemNoValid";//新的验证是否重复
    public static final String GET_QUERY_ORDER_VILLAGE_DETAIL_BY_ID ="logistics-api/v1/order/queryOrderVillageDetailById";//获取订单详情数据
    public static final String QUERY_CORNER_MARKER_NUM = "logistics-api/v1/accept/queryCornerMarkerNum";//获取订单各个状态的数量
    public static final String ORDER_CAR_JOB_COUNT = "app/admin/orderJob/getOrderCarJobCount";//物流运营中心-物流订单各个状态的数量
    public static final String QUERY_ORDER_USER_DETAIL_BY_ID = "logistics-api/v1/user/queryOrderUserDetailById";//订单详情



}
