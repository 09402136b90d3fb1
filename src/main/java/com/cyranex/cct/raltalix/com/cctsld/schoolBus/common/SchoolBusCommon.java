/*
 * Holds four distinct integer constants, 8000 through 8003, that label school-bus operations such
 * as station choice and student updates.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.common;

/**
 * 说明：校车常量
 */
public class SchoolBusCommon {
    public static final int SCHOOLBUS_STATION = 8000;//学生选择站点
    public static final int SCHOOLBUS_UPDATA = 8001;//更新乘车学生
    public static final int SCHOOLEBUS_SELETE = 8002;//管理员扫码选择乘车学生
    public static final int SCHOOLBUS_ORDER_INFO = 8003;//扫码进入的校车订单明细
}
