package com.cyranex.cct.raltalix.com.cctsld.user.interfaces;

/**
 * 功能：           付款安全验证
 */

public interface IPaymentSecurityVerification_V {

    /**
     * 显示验证码的倒计时时间
     */
    void showCodeDownTime(int sender);

    /**
     * 显示支付安全验证中提示信息
     */
    void showPaymentSecurityVerificationToast(String message);

    /**
     * 请求发生异常
     */
    void showRequestError();

    /**
     * 验证码校验成功
     */
    void checkCodeSuccess();
}
