package com.cyranex.cct.raltalix.com.cctsld.user.interfaces;

import com.cyranex.cct.raltalix.com.cctsld.base.common.Enumeration;

/**
 * 功能：           付款安全验证
 */

public interface IPaymentSecurityVerification_P {

    /**
     *   去修改密码页面输入手机号码验证
     * @param phone  手机号码
     */
    void validationPhone(String phone);

    /**
     *  验证码校验
     * @param code  校验验证码
     */
    void checkCode(String code);


    /**
     *   设置支付方式,修改密码还是忘记密码
     * @param payWayType  修改密码还是忘记密码
     */
    void setPayType(Enumeration.paymentType payWayType);

}
