/*
 * Holds app-wide string constants: preference and size keys, a loading label, a log tag, and an
 * image folder path under external storage that is built once when the class is first loaded.
 */
package com.cyranex.cct.raltalix.com.cctsld.common;

import android.os.Environment;

/**
 * 常量类
 */
public class Constant {

    public static final String BASEINFO_NAME = "carpool";
    public static final String WINDOW_WIDTH = "windowwidth";
    public static final String WINDOW_HIGH = "windowhigh";
    public static final String LOADING = "加载中…";
    public static final String ENVIRONMENT = Environment.getExternalStorageDirectory()
            + "/carpool/carpoolImages/";
    public static final String TAG = "carpoollog";
}
