package com.cyranex.cct.raltalix.com.cctsld.base.Internal;

/**
 * 常规公交服务服务方法
 *
 */
public interface IRegularBusInternal {
    //=========常规公交===========

    /**
     * 司机取消订单
     */
    void onRegularBusDriverOrderCancel();
    /**
     * 用户取消订单
     */
    void onRegualrBusUserOrdercancel();
    /**
     * 用戸评价
     */
    void onRegualrBusUserEvaluation();


}
