package com.cyranex.cct.raltalix.com.cctsld.base.cockroach;

import android.os.Handler;
import android.os.Looper;

/**
 * Keeps the app alive after an uncaught exception: the loop of the thread that installs it (the
 * main thread, for the app) is run again inside a catch, so an exception thrown on it goes to the
 * handler instead of ending the process; exceptions of other threads go to the handler too.
 */
public final class Cockroach {

    private static ExceptionHandler sExceptionHandler;
    private static boolean sInstalled;
    private static boolean sSafeMode;

    private Cockroach() {
    }

    public static synchronized void install(ExceptionHandler exceptionHandler) {
        sExceptionHandler = exceptionHandler;
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        new Handler(Looper.myLooper()).post(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        handleMainException(e);
                    }
                }
            }
        });
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (sExceptionHandler != null) {
                    sExceptionHandler.onUncaughtExceptionHappened(t, e);
                }
            }
        });
    }

    private static void handleMainException(Throwable e) {
        ExceptionHandler handler = sExceptionHandler;
        if (handler == null) {
            return;
        }
        if (sSafeMode) {
            handler.onBandageExceptionHappened(e);
        } else {
            sSafeMode = true;
            handler.onEnterSafeMode();
            handler.onUncaughtExceptionHappened(Thread.currentThread(), e);
        }
        if (isLifecycleException(e)) {
            handler.onMayBeBlackScreen(e);
        }
    }

    /**
     * True when the stack passes through the framework's start, resume or stop of a screen.
     */
    private static boolean isLifecycleException(Throwable e) {
        for (Throwable t = e; t != null; t = t.getCause()) {
            for (StackTraceElement element : t.getStackTrace()) {
                String cls = element.getClassName();
                String m = element.getMethodName();
                if ((cls.equals("android.app.ActivityThread") || cls.equals("android.app.Instrumentation"))
                        && (m.startsWith("handleLaunchActivity") || m.startsWith("performLaunchActivity")
                        || m.startsWith("handleResumeActivity") || m.startsWith("performResumeActivity")
                        || m.startsWith("callActivityOnCreate") || m.startsWith("handleStopActivity")
                        || m.startsWith("handleStartActivity") || m.startsWith("handlePauseActivity"))) {
                    return true;
                }
            }
        }
        return false;
    }
}
