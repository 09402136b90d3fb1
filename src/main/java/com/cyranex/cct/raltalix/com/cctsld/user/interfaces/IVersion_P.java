/*
 * Presenter actions for version update: loading data and starting a download.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.interfaces;

import android.content.Context;

/**
 * 功能：  版本更新
 */
public interface IVersion_P {

    /**
     * 初始化数据
     */
    void initData();

    void openDowload(String versionName, String versionCode, Context context);
}
