/*
 * Groups the method names for the red pack, merchant and user services as string constants inside
 * nested interfaces. Interface fields are implicitly public static final, so each value is a
 * compile-time constant reached as, for example, ZXBusApis.UserApi.USER_LOGIN. The values carry no
 * host or path; ZXBusUrlConfig holds the base addresses separately. Names and values do not always
 * match. METHOD_CHECK_FREE_BUS_FARE sends get_supplier_redpack, and USER_LOGIN sends
 * user_login_new, which differs from the login value in APIConstants.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.http;

/**
 * @TODO 网络 API
 */
public interface ZXBusApis {

    /**
     * @TODO 红包接口
     */
    interface RedpackApi {

        /**
         * (开)红包
         */
        String METHOD_OPEN_RED_PACK = "open_redpack";

        /**
         * 领取红包
         */
        String METHOD_GET_RED_PACK = "get_redpack";

        /**
         * 创建红包活动
         */
        String METHOD_CREATE_RED_PACK_ACTIVITY = "create_redpack_activity";

        /**
         * 查询用户的红包
         */
        String METHOD_QUERY_REDPACK = "query_redpack";

        /**
         * 删除我的红包
         */
        String METHOD_DEl_RED_PACK = "del_redpack";
        /**
         * 查询我创建的红包活动
         */
        String METHOD_QUERY_MYSELF_RED_PACK_ACTIVITY = "query_myself_redpack_activity";
        /**
         * 根据红包活动ID 查询红包活动详情
         */
        String METHOD_QUERY_RED_PACK_ACTIVITY_BY_ID = "query_redpack_activity_by_id";
        /**
         * 查询参与红包活动的用户
         */
        String METHOD_QUERY_RED_PACK_ACTIVITY_JOIN_USER = "query_redpack_activity_join_user";
        /**
         * 拒收红包
         */
        String METHOD_REFUSE_RED_PACK = "refuse_redpack";
        /**
         * 查询是否免费活动
         */
        String METHOD_CHECK_FREE_BUS_FARE = "get_supplier_redpack";
        /**
         *查询用户余额 Moneybags 钱袋
         */
        String METHOD_QUERY_RED_PACK_MONEYBAGS = "query_redpack_moneybags";
    }

    /**
     * @TODO 商家接口
     */
    interface MerchantApi {
        /**
         * Merchant values mix camelCase and snake_case, so each string must be copied exactly.
         * QUERY_MERCHANT_BY_ID sends queryMerchantById while QUERY_REDPACK_MERCHANT_BY_ID sends
         * query_merchant. These are different actions despite the similar names, so they cannot be
         * merged.
         */
        String QUERY_START_ADS ="merchantInStart";
        /**
         * 请求商户
         */
        String QUERY_MERCHANT_INDEX ="queryMerchantIndex";

        /**
         * 根据商家ID请求商家
         */
        String QUERY_MERCHANT_BY_ID = "queryMerchantById";

        /**
         * 请求指定商家
         */
        String QUERY_REDPACK_MERCHANT_BY_ID = "query_merchant";

        /**
         * 根据商家ID请求商家或活动状态
         */
        String MERCHANT_DISPLAY_SWITCH = "display_switch";


        /**
         * 根据商家ID请求商家
         */
        String MERCHANT_SHOW_BY_ID = "merchantShowById";
    }

    /**
     * @TODO 用户接口
     */
    interface UserApi {

        /**
         * 用户登录
         */
        String USER_LOGIN = "user_login_new";

        /**
         * 用户注册接口
         */
        String USER_REGISTER_PHONE = "user_register_phone_new";

        /**
         * 第三方登录绑定手机号
         */
        String PHONE_BIND_THIRD = "phone_bind_third";

        /**
         * 用户修改密码接口
         */
        String RESET_PASSWORD = "reset_pwd_new";

        /**
         * 获取验证吗
         */
        String GET_VERIFY_CODE = "get_validate_code";

        /**
         * 修改密码验证原密码
         */
        String MODIFY_PASSWORD = "update_pwd_new";

        /**
         * 更改手机号码
         */
        String CHANGE_PHONE_NUMBER = "change_phone";

        /**
         * 获取绑定类型
         */
        String QUERY_BIND_INFO = "query_bind_info";

        /**
         * 绑定支付宝、微信钱包信息
         */
        String BIND_PAY_ACCOUNT = "bind_pay_account";

        /**
         * 查询支付宝、微信账户
         */
        String QUERY_PAY_ACCOUNT = "query_pay_account";

        /*修改用户资料*/
        String UPDATE_USER_INFO = "update_user_info";

        /**
         * 根据用户生成的二维码，查询用户积分、消费记录等信息
         */
        String QUERY_GREEN = "query_green";

        /**
         * 查询客户服务积分排名
         */
        String QUERY_GREEN_RANK = "query_green_rank";

        /**
         * 查询系统消息
         */
        String QUERY_SYS_NOTICE = "news_phone_clients_list";

        /**
         * 查询系统消息详情
         */
        String QUERY_SYS_NOTICE_DETAIL = "news_client_content";

        /**
         * 查询系统消息
         */
        String QUERY_SYS_MSG = "query_sys_msg";

        /**
         * 判断是否是分享用户
         */
        String VALIDATE_USER_SHARE = "validate_user_share";

        /**
         * 下载首页页面绿色背景
         */
        String DOWNLOAD_GREEN_BACKGROUND = "download_green_background";

        /**
         * 查询支付账户
         */
        String QUERY_BANKROLL_GREEN = "query_bankroll_green";

        /**
         * 查询支付详情
         */
        String QUERY_BANKROLL_DETAIL = "query_bankroll_detail";

        /**
         * 支付账户
         */
        String PAY_BANKROLL = "pay_bankroll";

        /**
         * 查询电话号码是否绑定第三方登录
         */
        String CHECK_PHONE_BIND = "check_phone_bind";

    }

}
