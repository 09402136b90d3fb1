package com.cyranex.cct.raltalix.com.cctsld.base.cockroach;

import android.os.Looper;

/**
 * Keeps the app alive after an uncaught exception. When an exception ends the loop of a thread
 * that has one (the main thread above all), that thread goes on looping, inside a catch that
 * hands each further exception to the handler; the exception of a thread without a loop is
 * handed to the handler too.
 */
public final class Cockroach {

    private static ExceptionHandler sExceptionHandler;
    private static boolean sSafeMode;

    private Cockroach() {
    }

    public static synchronized void install(ExceptionHandler exceptionHandler) {
        sExceptionHandler = exceptionHandler;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                if (Looper.myLooper() == null) {
                    if (sExceptionHandler != null) {
                        sExceptionHandler.onUncaughtExceptionHappened(t, e);
                    }
                    return;
                }
                // Runs on the thread whose loop the exception ended: it loops on here until its
                // looper is quit (the main one never is).
                handleLoopException(e);
                while (true) {
                    try {
                        Looper.loop();
                        return;
                    } catch (Throwable next) {
                        handleLoopException(next);
                    }
                }
            }
        });
    }

    private static void handleLoopException(Throwable e) {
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
