// Stand-in for the double-click guard library (ViewDoubleHelper): not rebuilt here. init keeps the
// delay and guards no clicks.
package com.liys.doubleclicklibrary.helper;

import android.app.Application;

public class ViewDoubleHelper {

    public static long delayMillis;

    public static void init(Application application, long delay) {
        delayMillis = delay;
    }
}
