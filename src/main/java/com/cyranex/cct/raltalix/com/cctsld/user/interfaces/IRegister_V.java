package com.cyranex.cct.raltalix.com.cctsld.user.interfaces;

/**
 * 功能：           注册页面提示语接口
 */

public interface IRegister_V {


    /**
     * 显示对话框
     */
    void showAlerDialog();


    /**
     * 显示用户已注册提示语
     */
    void userCodeRegistered();



    /**
     * 完整注册流程
     */
    void registerSuccess();

    /**
     * 提示语
     * @param message   提示语字符串
     */
    void showRegisterToast(String message);

    /**
     * 设置密码成功
     */
    void settingPasswordSuccess();


    /**
     * 显示计时的时间
     * @param countTime        时间字符串
     */
    void showCountDownTime(String countTime);

    /**
     * 计时结束显示发送验证码
     */
    void stopCountDownTime();
}
