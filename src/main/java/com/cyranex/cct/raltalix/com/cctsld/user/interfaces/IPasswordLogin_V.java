package com.cyranex.cct.raltalix.com.cctsld.user.interfaces;

/**
 * 功能：           密码登录页面提示接口
 */

public interface IPasswordLogin_V {

    /**
     *  跳转到首页
     */
    void intentHomePage();

    /**
     *  密码登录页面操作成功提示信息
     * @param message 提示信息
     */
    void showPasswordLoginToast(String message);


    /**
     *  显示加载框
     * @param isShow   Loading dialog
     * @param message  提示语
     */
    void isShowLoadDialog(Boolean isShow,String message);
}
