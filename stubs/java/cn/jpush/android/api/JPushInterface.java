/*
 * Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api): no push service is reached,
 * so it starts nothing and never gives a registration id ("").
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
