/*
 * Central table of the success code and the relative request paths used to reach the backend
 * services. No path has a leading slash. Most paths begin with a service prefix such as cloud/,
 * api1_1/, file/ or hrea/v1/, while the three recommendation entries are bare names. Keep these
 * strings exact, since callers use them as they stand.
 */
package raltalix.poseidon;

public class Constant {
    /**
     * Zero is the response code that denotes success.
     */
    public static final int REQUEST_SUCCESS_CODE = 0;

    public static final String LOGIN_PHONE = "cloud/login_phone";  //登录
    public static final String LOGOUT = "api1_1/logout";  //手机端注销登录
    public static final String GET_VALIDATE_CODE = "api1_1/get_validate_code";  //获取验证码
    public static final String REGISTER_PHONE = "cloud/register_phone";  //注册
    public static final String LOGIN_BY_CODE = "api1_1/login_by_code";  //短信验证码登录
    public static final String IS_LOGIN = "api1_1/is_login";  //状态保持
    public static final String CHECK_REGISTER_PHONE = "cloud/check_register_phone";  //判断手机是否已注册
    public static final String QUERY_USER_BASE_INFO = "api1_1/query_user_base_info";  //获取用户基本信息
    public static final String UPDATE_USER_BASE_INFO = "api1_1/update_user_base_info";  //修改用户基本信息
    public static final String UPDATE_USER_NICKNAME = "api1_1/update_user_nickname";  //修改昵称
    public static final String RESET_PWD = "api1_1/reset_pwd";  //重置密码
    public static final String DOWNLOAD_CLIENT = "file/download_client";  //客户端下载接口
    public static final String REPORTED_USER_SYS_TYPE = "api1_1/reported_user_sys_type";  //上报设备系统类型
    /**
     * This is the only path that ends with a slash, so anything appended to it forms an extra path
     * segment.
     */
    public static final String REPORTED_APP_USER_USE = "cloud/reported_app_user_use/";  //上报 App使用
    public static final String USER_ACTIVE = "api1_1/user_active";      //上报 用户活跃
    public static final String GET_CLIENT_UPGRADE = "api1_1/get_client_upgrade";    //查询版本升级接口
    public static final String GET_CLIENT_START_PAGE = "api1_1/get_client_start_page";  //启动页
    public static final String UPDATE_PWD = "api1_1/update_pwd";  //修改登录密码
    /**
     * These three entries have no service prefix, unlike every other path in this class.
     */
    public static final String ADD_RECOMMEND_USER = "addRecommendUser";             //添加推荐用户
    public static final String FINDRECOMMENDINFO = "findRecommendInfo";             //查看推荐信息
    public static final String UPDATERECOMMENDINFO = "updateRecommendInfo";         //修改推荐信息



    //风控操作--验证码校验
    public static final String RISK_MANAGE_CHECK_CODE = "hrea/v1/pay/user/risk/manage/checkCode";
    //风控操作--设备校验
    public static final String RISK_MANAGE_CHECK_EQUIPMENT = "hrea/v1/pay/user/risk/manage/checkEquipment";

}
