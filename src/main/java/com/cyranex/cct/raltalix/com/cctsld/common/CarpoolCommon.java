/*
 * Shared constants for the app, grouped into nested classes by use: activity request codes,
 * handler message codes, preference keys for user data and reminders, a marker tag and a payment
 * status key. Values are plain literals, so callers compare against them directly.
 */
package com.cyranex.cct.raltalix.com.cctsld.common;

/**
 * 公共常量
 */
public class CarpoolCommon {

    /**
     * 1000*10 is 10000 and 1000*2 is 2000.
     */
    public static final int LOCATION_INTERVAL_TEN = 1000*10;
    public static final int LOCATION_INTERVAL_TWO = 1000*2;
    public static final int COUNT_FIVE_HUNDRED = 500;
    /**
     * Unlike the other fields, it is neither final nor a compile-time constant, so any class can
     * change it and every reader then sees the new value.
     */
    public static int count_thousand = 1000;

    public static class mapForResult{

        /**
         * Distinct values (2001, 2002, 2003, 3003) let one result handler tell these requests
         * apart.
         */
        public final static int POIRESULT = 2001;//poi结果的请求码

        public final static int POI_START = 2002;//设置起点的请求码

        public final static int POI_END = 2003;//设置终点的请求码

        public static final int TIME_TABLE = 3003;//设置时刻表的请求码
    }


    public static class mapTaxirufHand{

        public static final int HAND_COUNT_DOWN = 654;//呼叫计时器
        public static final int HAND_CALLOUT = 987;//呼叫出租车
    }


    public static class userInfo {


        //用户手机号KEY
        public static final String USER_PHONE = "userPhone";
        //用户性别KEY
        public static final String USER_SEX = "userSex";
        //用户昵称KEY
        public static final String USER_NICKNAM = "userNicknam";
        // 用户的登陆方式KEY
        public static final String USER_TYPE = "userType";

        public static final String RECOMMEND_ID = "recommendId";

        //用户的定位时间KEY
        public static final String USER_GPS_TIME = "gpsTime";

        //apk名称KEY
        public static final String APK_NAME = "apkName";

    }

    public static class youRemindInfo{

        public static final String YOU_REMIND_ROADNAME ="youRemindRoadName";

        public static final String YOU_REMIND_ROADNO ="youRemindRoadNo";

        public static final String YOU_REMIND_CARNO ="youRemindCarNo";
    }

    public static class mapMarker{

        public static final String BUSMARKER = "busMarker";
    }

    public static class WxPayStatus{

        /**
         * 微信支付状态KEY
         */
        public static final String IS_WX_PAY_STATUS = "wxPayStatus";

    }
}
