/*
 * Actions the register screen sends to its presenter: phone check, registration, password setting
 * and timer cleanup.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.interfaces;

/**
 * 功能：           注册页面数据发送接口
 */

public interface IRegister_P {

    /**
     * Checks whether the given phone is already registered.
     */
    void checkRegisterPhone(String  phone);
    /**
     * 提交点击发送
     */
    void submitRegister(String phone,String pwd, String code);

    /**
     * 提交密码
     */
    void settingPassword(String pwd);

    /**
     * 计时器销毁
     */
    void countDownTimeDestroy();
}
