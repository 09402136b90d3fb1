package com.dranonex.framework;

import android.app.Application;

import com.dranonex.framework.adapter.router.RouterTracker;

/**
 * Base Application of the app framework; AppBase builds on it. It lets the router follow the
 * screens.
 */
public class BMWXApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new RouterTracker());
    }
}
