/*
 * Central holder of app-wide values: string keys for preferences and broadcasts, server method
 * names, integer type and request codes, external-storage paths, a default map point, and a few
 * mutable static fields that act as shared process-wide state. Most members are static final
 * literals, which Java inlines into each caller at compile time, so changing a value requires
 * recompiling every class that uses it. The Environment-based paths and the non-final fields are
 * instead read at runtime.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.common;

import android.os.Environment;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有固化的字段，统一在此管理
 */
public class Constant {

    /**
     * HADES, MODULE_HERA and AD_CODE are not final, so any code can reassign them, and every later
     * reader sees the new value.
     */
    public static String HADES = "Hades";
    public static String MODULE_HERA = "Hera";               // 大页面逻辑module
    public static String AD_CODE = "ad_code";

    // 基础配置
    public static final String TAG = "zxbuslog";
    public static final String ZXBUS_APP_MAIN_PROCESSNAME = "com.raltalix.cct"; // 应用主进程名称
    public static final String METHOD_NEED_WELOCM_PICTURE = "need_welcome_picture";//获取引导页图片
    public static final String METHOD_NEED_BUS_PICTURE = "need_bus_picture";//获取启动页图片
    public static final String METHOD_NEED_ALL_CITY = "need_all_city";//获取城市列表，之后刷新，判断文件版本
    public static final String METHOD_NEED_ALL_CITY_STATION = "need_all_city_station";//获取城市公交站点信息
    public static final String MEHTOD_CHECK_RED_PACK = "check_red_pack";//新车上红包
    /**
     * The three *_RECEIVERACTION strings are broadcast action names. A sender and a receiver match
     * only when they use the identical string, so each value must stay exactly as written.
     */
    public static final String MYINFO_RECEIVERACTION = "com.raltalix.zhixingbus.activity.zxbusmyinfoactivity";//意见反馈界面跳转广播
    public static final String TABMAIN_RECEIVERACTION = "com.raltalix.cct.bus.homepage.map.activity.zxbustabmainactivity";//意见反馈界面跳转广播
    public static final String FEEDBACK_RECEIVERACTION="com.raltalix.cct.bus.user.feedback.activity.zxbusfeedbackactivity";//意见反馈到我的

    //意见反馈相关-----------
    public static final String METHOD_UPDATE_SHARE = "update_share";  //意见反馈分享
    public static final String METHOD_USER_FEEDBACK_QUERY_MSG = "query_suggest_new";  //意见反馈通话记录
    public static final String METHOD_USER_FEEDBACK_QUERY_MSG_ORDERNO = "query_suggest_orderNo";  //意见反馈通话记录
    public static final String METHOD_USER_COMMIT_SUGGEST = "commit_suggest";  //意见反馈提交建议
    public static final String METHOD_USER_CHAT_BIND_DEVICE = "bind_device";//意见反馈账号与设备号绑定
    public static final int lOADM_MESSAGENUM = 10;



    // 数据库版本控制
    public static final int ZXBUSDBVIERSION = 381; // 数据库版本
    /**
     * Two distinct database file names, so each one opens its own separate file.
     */
    public static final String ZXBUSDBNAME = "zhixingclient.db"; // 数据库名称
    public static final String ZXBUS_BUS_DBNAME = "tcc.db";

    // 引导页
    public static final String FIRST = "first";// 引导页只显示一次标识


    // 各个广播标识
    public static final String REGISTERUSERTYPE = "registerusertype"; // 注册的用户类型
    /**
     * The REGISTER* strings are key names, not stored values. Each one differs, so entries saved
     * under them never overwrite one another.
     */
    public static final String REGISTERUSERNAME = "registerusername"; // 注册的用户名
    public static final String REGISTERPASSWORD = "registerpassword"; // 注册的密码
    public static final String REGISTERUSER_BIRTHDAY = "registerbirthday"; // 注册用户的生日
    public static final String REGISTERSEX = "registersex"; // 注册用户的性别
    public static final String REGISTERUSEREMAIL = "registeruseremail"; // 注册用户的邮箱
    public static final String REGISTERUSERHEADVERSION = "registeruserheadversion"; // 注册用户的头像版本
    public static final String REGISTERUSERID = "registeruserid"; // 注册用户的Id
    public static final String REGISTERUSERNICNAME = "registerusernicname"; // 注册用户的昵称
    public static final String REGISTERUSERPHOTOPATH = "registeruserphotopath"; // 注册用户的头像路径
    public static final String EXTRA_TIP = "ExtraTip"; // 短信截取
    /**
     * Equals the platform's Telephony SMS_RECEIVED action string, so an IntentFilter built with it
     * receives incoming-SMS broadcasts.
     */
    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED"; // 短信变动广播标识

    /*
     * 访问网络
     */
    public static final int NETWOET_CONNECTION_TIMEOUT = 30 * 1000;// 网络连接超时参数，毫秒为单位
    /**
     * Not final, so this default can be replaced at runtime, and all later readers see the
     * replacement.
     */
    public static String phone = "(0000)0000000";

    // SD卡路径
    public static final String ZXBUSBASEPATH = "/zhixingbus"; // SD路径基地址
    /**
     * Joining the parts gives "/zhixingbus" + "/ZXBusImages/" = "/zhixingbus/ZXBusImages/", with
     * both a leading and a trailing slash, so file names can be appended directly.
     */
    public static final String ZXBUSIMGPATH = ZXBUSBASEPATH + "/ZXBusImages/"; // 图片保存相对路径地址

    // 公用
    public static final String ZXBUS_LOG_FILE_ = ZXBUSBASEPATH + "/Log/"; // log保存路径
    /**
     * Evaluated once, when Constant is first initialized: the external storage directory followed
     * by "/zhixingbus/ZXBusImages/". Because it calls a method it is not a compile-time constant,
     * and it keeps whatever directory was returned at that moment.
     */
    public static final String ZXBUS_SDCARD_IMGS_BASEPATH = Environment.getExternalStorageDirectory() + ZXBUSIMGPATH;

    //图片相关路劲
    public static final String ALBUM_PATH = ZXBUS_SDCARD_IMGS_BASEPATH + "Guide_figure/";
    /**
     * A bare file name with no directory part, unlike the full paths around it.
     */
    public static final String FILE_WELCOME_NAME = "introducePicture.png";
    /**
     * Resolves to the image base path plus "Guide_figure/ic_launcher.png". The bus_L and bus_R
     * paths below follow the same pattern in the same folder.
     */
    public static final String FILE_ICON_PATH = ALBUM_PATH + "ic_launcher.png";
    public static final String FILE_BUS_L_PATH = ALBUM_PATH + "bus_L.png";
    public static final String FILE_BUS_R_PATH = ALBUM_PATH + "bus_R.png";
    /**
     * Sits directly under the image base path, not in Guide_figure, and its file name equals
     * SHARE_FILE_NAME.
     */
    public static final String FILE_BUS_SHARE_LINEIMG_PATH = ZXBUS_SDCARD_IMGS_BASEPATH + "zxbus_share_linedetail.png";

    public static final String SHARE_FILE_NAME = "zxbus_share_linedetail.png";

    //静默自动行车轨迹记录
    public static boolean isGoging=true;
    public static final double RANGE_SCALE = 0.003;//自动记录站台

    // 拿到UmengDeviceToken值
    public static final String DEVICEID = "umengdeviceid";

    public static final String METHOD_QUERY_USER_SETTING = "query_user_setting";//查询用户设置
    public static final String METHOD_THIRD_USER_REGISTER = "thirdRegister"; // 第三方注册
    public static final String METHOD_THIRD_USER_LOGIN = "thirdLogin"; // 第三方登录

    // 应用唯一识别的key
    public static final String APP_TOKEN = "YOUR_APP_TOKEN"; // 应用唯一识别码
    /**
     * TOKEN and UUID are key names under which the actual values are stored, not the values
     * themselves.
     */
    public static final String TOKEN = "mytoken"; // 全局内存永久有效，唯一的
    public static final String UUID = "uuid"; // 全局内存永久有效，唯一的
    public static final String TOURISTUSERNAME = "touristusername"; // 游客用户名
    public static final String TOURISTPASSWORD = "touristpassword"; // 游客密码

    /*
     * 接口
     */
    public static final String METHOD_QUERY_RED_PACK = "query_red_pack";//红包
    public static final String METHOD_QUERY_ROADS = "query_roads"; // 查询路网
    public static final String METHOD_QUERY_ROADS_BY_STATION_ID = "query_roads_by_station_id"; // 根据站台id查询路网
    public static final String METHOD_QUERY_BUS_ROUTE = "query_bus_scheme"; // 公交换乘规划
    public static final String METHOD_QUERY_BUS_POS = "query_bus_pos"; // 车辆gps定位
    public static final String METHOD_QUERY_ROAD_POINTS_BY_ID = "query_road_point_by_id"; // 根据路网id查询该路网上的站台
    public static final String METHOD_QUERY_ROAD_JAMS = "query_road_jams"; // 路况接口
    public static final String METHOD_QUERY_STATION_BY_RANGE = "query_station_by_range"; // 根据范围站台列表

    public static final String METHOD_USER_EXITLOGIN = "user_logout_new"; // 退出用户登录

    public static final String METHOD_USER_FINDPASSWORCODE = "get_pwd_code"; // 获取找回密码的验证码
    public static final String METHOD_USER_RESRT_PWD = "reset_pwd"; // 修改密码

    public static final String METHOD_USER_REGISTERCODE = "get_register_code"; // 获取注册时的验证码
    public static final String METHOD_USER_REGISTER = "user_register_phone"; // 注册
    public static final String METHOD_USER_QUERY_GUIDERED = "query_guideRed"; // 红包请求

    public static final String METHOD_USER_SETTING = "user_setting"; // 用户设置
    public static final String METHOD_USER_VALIDATECODE = "validate_code";
    public static final String METHOD_USER_QUERY_USER_NICKNAME = "update_user_nickname";//处理昵称注册账号

    public static final String ZXBUS_PUSH_TYPE = "zxbuspushtitle";
    public static final String ZXBUS_KDXF_APPKEY = "YOUR_IFLYTEK_APPID";//讯飞语音平台appkey
    /**
     * The push type codes 108 to 112, 114 and 116 are all distinct, so a single switch on the type
     * can tell them apart.
     */
    public static final int FOCUS_ADDRESS_TYPE_VALUE = 116; //关注地址推送
    /**
     * 推送通知类型
     */
    // 点对点聊天推送（及聊天未读数）
    public static final int ZXBUS_NOTIFI_ID_CHATMESSAGE = 1210124311;
    // 消息反馈
    public static final int ZXBUS_NOTIFI_ID_FEEDBACK = 1210124312;
    // 登出通知
    public static final int ZXBUS_NOTIFI_ID_LOGOUT = 1210124313;
    // 定位通知
    public static final int ZXBUS_NOTIFI_ID_LOCATION = 1210124314;

    /**
     * A shared list of Class objects that starts empty. The field is not final, so the list itself
     * can be swapped, and any addition is visible to all code in the process.
     */
    public static List<Class<?>> pageClasses = new ArrayList<>();


    /*****
     * 推送相关标记
     **************************/
    // 路线相关
    public static final int BUSLINE_TYPE_VALUE = 108;
    // POI相关
    public static final int POI_TYPE_VALUE = 109;
    // 公交活动相关
    public static final int SEARCHACTIVITY_TYPE_VALUE = 110;
    // 站点签到相关
    public static final int COLLECTACTIVITY_TYPE_VALUE = 111;
    // 系统消息
    public static final int MAPACTIVITY_TYPE_VALUE = 112;
    /**
     * Another push type code, distinct from the other push type values.
     */
    public static final int FOCUS_BUS_LINE_TYPE_VALUE = 114;
    public static final String KAI_LI = "凯里市";

    // 监听被检测路线状态改变消息
    public static final int CHANG_STATION_STATUS = 5;
    // 根据站台id查询路线
    public static final int REQUEST_BUS_ROAD_BY_ID = 6;
    // 检查是否有免费巴士
    public static final int CHECK_FREE_BUS_FARE = 7;
    // 路线是否被勾选改变 监听
    public static final int ROAD_CHECK_CHANGED = 8;
    // 上车下车点
    public static final int BOARDING_POINT = 1; // 上车点
    /**
     * BOARDING_POINT (1) and BREAKOUT_POINT (2) are a pair that tells the two ends of a trip
     * apart.
     */
    public static final int BREAKOUT_POINT = 2;// 下车点

    /**
     * The request and event codes in this section (0, 3, 5, 6, 7, 8, 10 and 12) are distinct from
     * one another, so one switch can dispatch on all of them.
     */
    public static final int REQUEST_BUS_GPS_CODE = 0; // 公交车GPS即时位置

    public static final int REQUEST_ROADS_CODE = 3; // 附近路线列表
    public static final int QUERY_RANGE_STATION = 10;//根据范围查询站台
    public static final int GET_ACTIVITY_CODE = 12; // 获取活动信息

    /**
     * Two key names with different values, so entries stored under them stay separate.
     */
    public static final String CUETYPE_MSG_KEY = "zxbuscuemsgtype";
    public static final String CUETYPE_STATION_KEY = "zxbuscuestationtype";

    // 护航、业务地址
    public static final String METHOD_GET_ACTIVITY_PROPERTIES = "get_activities_properties";

    //上下车签到
    public static final String SIGN_BOARDING_BREAKOUT_POINT = "sign_boarding_breakout_point";

    //关键字相关
    public static final String ABOARD_KEY_WORDS_NAME = "AboardKeyWord";

    //默认位置
    public static final String DEFAULT_CITY = "贵阳";
    /**
     * AMap's LatLng takes latitude first, so this point is latitude 26.574634, longitude
     * 106.713724. It is built once at class initialization, and all users share the same object.
     */
    public static final LatLng DEFAULTPOINT = new LatLng(26.574634, 106.713724);//贵阳

    //"汇总所有城市"
    public static final String UPLOAD_ALL_CITY = "download_all_city_file";

    //"汇总城市所有站点"
    public static final String UPLOAD_CITY_STATION = "download_station_file";

    //意见反馈使用字段------------------
    public static final String KEY_GUIDE_ACTIVITY="智行公交意见反馈";

    /**
     * The SETTING* strings are key names for the fields of one user-settings record.
     */
    public static final String SETTINGID = "settingid"; // 该设置对应的主键Id
    public static final String SETTINGUSERID = "settinguserid"; // 该设置对应的用户Id
    public static final String SETTINGBUSNNTICE = "settingbusnntice"; // 是否开启（公告）
    public static final String SETTINGSHOWBUSCOUNT = "settingshowbuscount"; // 公交显示车辆个数

    public static final String METHOD_COMMIT_USER_LINE_CORRECTION = "commit_error";

    /**
     * 默认宽高
     */
    public static final String WINDOW_HIGH = "windowhigh";
    /**
     * WINDOW_HIGH and WINDOW_WIDTH are key names under which window dimensions are stored, not the
     * dimensions themselves.
     */
    public static final String WINDOW_WIDTH = "windowwidth";

    /**
     * Photo request codes 1001, 1002 and 1003. They are distinct, so a returned result can be
     * matched to the request that started it.
     */
    public static class ReqestCode {
        /**
         * These fields are static but not final, so any code may change a value, and every later
         * comparison uses the new number.
         */
        public static int CHOOSE_PHOTO = 1001;
        //相册
        public static int TAKE_PHOTO = 1002;
        //相机
        public static int CROP_PHOTO = 1003;// 剪裁
    }
}
