package com.cyranex.cct.raltalix.com.cctsld.user.interfaces;

/**
 * 功能：           密码登录输入接口
 */

public interface IPasswordLogin_P  {

    /**
     *  密码登录
     * @param phone  手机号码
     * @param pwd    密码
     * @param isRemember     是否记住密码
     */
    void passwordLogin(String phone,String pwd,boolean isRemember);
}
