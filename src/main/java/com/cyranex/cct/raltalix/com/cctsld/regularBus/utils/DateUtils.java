/*
 * Looks up a string resource through the given Context. An unknown resId makes getString throw
 * Resources.NotFoundException.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.utils;

import android.content.Context;

/**
 * 取资源字符串（加载框的提示文字）
 */
public class DateUtils {

    public static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }
}
