package com.cyranex.cct.raltalix.com.cctsld.user.interfaces;

import android.graphics.Bitmap;

import com.cyranex.cct.raltalix.com.cctsld.base.common.Enumeration;

/**
 * 功能：管理者获取二维码处理结果
 */

public interface IMyQRCodePresenter_V {

    /**
     *  获取用户二维码信息后用户数据展示
     * @param orgName      组织名称
     * @param recommendUserPhone     用户手机号码
     * @param address                用户地址
     */
    void showUserQRcodeInfo( String orgName, String recommendUserPhone, String address);

    /**
     * 显示二维码图片
     * @param Bitmap  二维码图片
     */
    void showBitmap(Bitmap Bitmap);

    /**
     * 显示提示信息
     */
    void showToast(String strName);

    /**
     *  错误码
     * @param errorCode   错误码
     */
    void onConnectedError(Enumeration.connectedErrorType errorCode);

    /**
     * Loading dialog  消失
     */
    void onProgressBarDismiss();
}
