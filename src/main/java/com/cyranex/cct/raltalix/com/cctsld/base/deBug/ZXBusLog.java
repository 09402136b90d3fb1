/*
 * Passes debug and error messages to android.util.Log only while the static debug flag is true,
 * and drops them otherwise. The one-argument d logs under the fixed "zxbuslog" tag; every other
 * method takes the caller's tag.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.deBug;

import android.util.Log;

/**
 * Log of the legacy bus API layer, on while debugging.
 */
public class ZXBusLog {

    private static final String TAG = "zxbuslog";
    /**
     * Starts true and is only read in this class, so every call below reaches Log.
     */
    private static boolean debug = true;

    private ZXBusLog() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (debug) {
            Log.d(tag, String.valueOf(msg), tr);
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (debug) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
