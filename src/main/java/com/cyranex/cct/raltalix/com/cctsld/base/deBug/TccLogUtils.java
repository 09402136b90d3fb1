/*
 * Static wrappers over android.util.Log that write info, debug, error and verbose messages only
 * while the public isDebug flag is true. Each level comes in two forms: one that uses the fixed
 * default tag and one that takes the caller's own tag. The flag is read on every call, so changing
 * it at runtime takes effect on the next log call.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.deBug;

import android.util.Log;

public class TccLogUtils {

    /**
     * Throws on construction so no instance can be made, even through reflection; every member is
     * static.
     */
    private TccLogUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }
    /**
     * isDebug 可以设置是否要打印Log
     */
    public static boolean isDebug = true;// 是否需要打印Log

    private static final String TAG = "gao";

    // 下面四个是默认tag的函数
    public static void i(String msg) {
        if (isDebug)
            Log.i(TAG, msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (isDebug)
            Log.e(TAG, msg);
    }

    public static void v(String msg) {
        if (isDebug)
            Log.v(TAG, msg);
    }

    // 下面是传入自定义tag的函数
    public static void i(String tag, String msg) {
        if (isDebug)
            Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug)
            Log.v(tag, msg);
    }
}
