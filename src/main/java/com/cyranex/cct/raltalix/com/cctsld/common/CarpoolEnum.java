/*
 * Groups small enums that name UI states and choices: phone input and delete-button states,
 * delete-button handling for the start and end fields, which end a POI search sets, order-item
 * visibility, order kinds, route result stages, UI refresh events and a two-value selector. They
 * carry no fields or methods, so only their names and declaration order matter.
 */
package com.cyranex.cct.raltalix.com.cctsld.common;

public class CarpoolEnum {

    public enum phoneDelete{

        //删除按钮消失
        deleteGone,

        //出现删除按钮
        deleteVisible,

        //当验证码输入框需要焦点的时候
        phoneClearFocus,

        //非法的手机号码
        codeInvalid,

        //合法的手机号码
        codeCorrect
    }


    public enum searchInfoVsb {

        //当起终点信息输入框有焦点，且有内容输入，出现删除按钮
        INFO_VISBILTY,

        //当起终点信息输入框没有焦点，或者焦点获取不存在的时候。有内容输入，删除按钮消失
        INFO_GONE,
    }

    public enum searchInfoDelete{

        //让起点与终点信息输入框的删除按钮显示
        DEL_VISBILTY,

        //让起点与终点信息输入框的删除按钮消失
        DEL_GONE,

        //判断起点与终点信息输入框的删除按钮是否出现
        DEL_JUDGE,

    }


    public enum mapSeraChPoi{

        //跳转poi搜索页面，设置起点
        POI_START,

        //跳转poi搜索页面，设置终点
        POI_END,
    }

    public enum orderItem{

        //订单布局可见
        ORDER_ITEM_VSB,

        //订单布局隐藏
        ORDER_ITEM_GONE,
    }

    public enum orderType{

        //出租车
        TAXI,

        SONDERZUG,

        //租车
        RENT_CAR,
    }

    public enum routeResultType{

        IS_FIRST,
        USER_TO_DRIVER,
        CAR_TO_ENDADDRE
    }

    public enum UiRefresh{

        EVALUATE_SUCCEED,
        CANCEL_ORDER,
        STOP_MAP,
        USER_CANCEL
    }

    public enum tipAndPresonSelect{
        TIP,
        PRESON
    }
}
