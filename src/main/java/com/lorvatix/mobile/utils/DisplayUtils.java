package com.lorvatix.mobile.utils;

import android.content.Context;

import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;

/**
 * Converts sp and dp sizes to pixels for the context's display.
 */
public class DisplayUtils {

    public static int spToPx(Context context, float sp) {
        return ZXBusUtil.sp2px(context, sp);
    }

    public static int dpToPx(Context context, float dp) {
        return ZXBusUtil.dip2px(context, dp);
    }
}
