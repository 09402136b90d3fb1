/*
 * Declares host callbacks: a WeChat install check and API handle, toasts, URL loading,
 * online-payment status reports and opening a payment from a string.
 */
package com.cyranex.cct.raltalix.com.cctsld;

import com.tencent.mm.sdk.openapi.IWXAPI;

public interface ISmallLogistics {
    boolean isInstallWeChat();
    IWXAPI getWeChatContext();

    void showSmallLogisticeToast(String msg);

    void loadSmallLogisticeUrl(String url);

    void onlinePaymentStatus(String status,boolean isRefresh,String msg);

    void openTFPay(String tobject);
}
