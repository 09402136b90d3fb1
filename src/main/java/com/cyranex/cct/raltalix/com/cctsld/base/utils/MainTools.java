package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import android.content.Context;

/**
 * Network check of the empty views.
 */
public class MainTools {

    public static boolean isConntected(Context context) {
        return CommonUtils.isNetworkConnected(context);
    }
}
