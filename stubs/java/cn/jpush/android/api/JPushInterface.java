/*
 * Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api): no push service is reached,
 * so it starts nothing and never gives a registration id (""). The context it was initialised with
 * is kept, so a run can see it.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** The context of the last init() call. */
    public static Context initContext;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        initContext = context;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
