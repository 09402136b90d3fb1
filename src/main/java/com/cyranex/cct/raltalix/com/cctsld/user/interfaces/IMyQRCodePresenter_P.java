package com.cyranex.cct.raltalix.com.cctsld.user.interfaces;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 功能：我的推荐二维码（查询、保存到相册、分享、更新推荐地址）
 */
public interface IMyQRCodePresenter_P {

    /**
     * 查询用户二维码信息
     */
    void queryUserQRCode();

    /**
     * 保存二维码图片到相册
     */
    void saveQrCode(Context context);

    /**
     * 更新用户推荐地址（省、市、县、镇、村的 id 与名称）
     */
    void updataUserCode(String provinceId, String provinceName, String cityId
            , String cityName, String countId, String countyName, String townId
            , String townName, String villageId, String villagesName);

    /**
     * 分享的网页地址，没有时为空字符串
     */
    String getShareUrlQrCode();

    /**
     * 分享用的二维码图片，没有下载完时为 null
     */
    Bitmap getShareBitmapQrCode();
}
