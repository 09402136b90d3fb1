/*
 * Process-wide crash handler. The first call to getInstance builds the singleton, and its
 * constructor installs it as the default uncaught-exception handler. On any uncaught throwable it
 * logs the error, reports it through MobclickAgent with the stored context, finishes every tracked
 * activity and exits the process with status 0.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.app;

import android.content.Context;
import android.util.Log;

import com.cyranex.cct.raltalix.com.cctsld.base.manager.TccActivityManager;
import com.umeng.analytics.MobclickAgent;

public class TccCrashHandler implements Thread.UncaughtExceptionHandler {
    private static TccCrashHandler INSTANCE;
    private TccCrashHandler(Context context){
        this.context=context;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }
    private  Context context;
    private static synchronized void initInstance(Context context){
        if(INSTANCE==null){
            INSTANCE=new TccCrashHandler(context);
        }
    }
    /**
     * The unsynchronized null check is repeated inside the synchronized initInstance, so
     * concurrent first calls still create only one instance.
     */
    public static TccCrashHandler getInstance(Context context){
        if(INSTANCE==null){
            initInstance(context);
        }
        return INSTANCE;
    }
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("zxbuslog",ex+"");
        MobclickAgent.reportError(context, ex);
        TccActivityManager.getInstance().finishAllActivity();
        System.exit(0);
    }
}
