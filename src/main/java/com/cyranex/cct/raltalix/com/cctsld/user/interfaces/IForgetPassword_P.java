package com.cyranex.cct.raltalix.com.cctsld.user.interfaces;

/**
 * 功能： 忘记密码页面数据发送接口
 */

public interface IForgetPassword_P {

    /**
     * 信息填写完毕提交密码
     * @param phone          手机号码
     * @param pwd            密码
     * @param code           验证码
     */
    void submitPwd(String phone,String pwd, String code);

    /**
     *  验证手机号码是否注册
     * @param phone           手机号码
     */
    void checkRegisterPhone(String phone);

    /**
     *  计时器销毁
     */
    void countDownTimeDestroy();
}
