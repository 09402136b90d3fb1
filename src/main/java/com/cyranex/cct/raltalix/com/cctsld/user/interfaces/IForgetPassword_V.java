package com.cyranex.cct.raltalix.com.cctsld.user.interfaces;

/**
 * 功能：  忘记密码页面提示语接口
 */

public interface IForgetPassword_V {

    /**
     *   显示密码设置完毕
     */
    void successfullySet();

    /**
     *     显示计时的时间
     * @param countTime        时间字符串
     */
    void showCountDownTime(String countTime);

    /**
     *   计时结束显示发送验证码
     */
    void stopCountDownTime();


    /**
     *   显示忘记密码的提示信息
     * @param information   提示信息
     */
    void showForgetPassword(String  information);
}
