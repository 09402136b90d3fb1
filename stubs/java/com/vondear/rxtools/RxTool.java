// Stand-in for RxTools' RxTool: keeps the application context that init() is given.
package com.vondear.rxtools;

import android.content.Context;

public class RxTool {

    private static Context context;

    public static void init(Context context) {
        RxTool.context = context.getApplicationContext();
    }
}
