package com.cyranex.cct.raltalix.com.cctsld.user.interfaces;

/**
 * 功能：登录注册
 */
public interface ILogin {

    void  showHandlerCount();            //显示获取验证码

    /**
     * Receives the text to show when the verification code countdown reaches zero.
     */
    void countDownZero(String message);   //倒计时结束

    void getCodeSucceed();                //获取验证码成功显示

    void intentHomePage();                //跳转主页

    void showLoginToast(String message);  //显示提示信息

    void onCancelLoadingDialog();         //Loading dialog 取消

}
