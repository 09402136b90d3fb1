/*
 * Top-up view callbacks: show the balance and messages, close the loading dialog, and let the
 * presenter check for WeChat and reach its IWXAPI.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Description: 班车充值接口
 */

public interface ISchoolBusTopUp_V {
    void showUserBalance(String balance);
    void showSchoolBusToast(String inform);
    void onCancelLoadingDialog();//取消进度显示
    boolean isInstallWeChat();//是否安装了微信
    IWXAPI getWeChatContext();//微信API
}
