package com.cyranex.cct.raltalix.com.cctsld.base.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the UI thread, on one background thread kept for network calls, or on a new thread.
 */
public final class Dispatcher {

    private static Thread sUiThread = Looper.getMainLooper().getThread();
    private static final Handler sUiHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService sWebExecutor = Executors.newSingleThreadExecutor();

    private Dispatcher() {
    }

    /**
     * Names the UI thread; runOnUiThread runs at once when called on it.
     */
    public static void init(Thread uiThread) {
        sUiThread = uiThread;
    }

    public static void runOnUiThread(Runnable runnable) {
        if (Thread.currentThread() == sUiThread) {
            runnable.run();
        } else {
            sUiHandler.post(runnable);
        }
    }

    public static void runOnWebThread(Runnable runnable) {
        sWebExecutor.execute(runnable);
    }

    public static void runOnNewThread(Runnable runnable) {
        new Thread(runnable).start();
    }
}
