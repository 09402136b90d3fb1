package com.cyranex.cct.raltalix.com.cctsld.base.cockroach;

/**
 * What Cockroach tells the app about the exceptions it catches.
 */
public abstract class ExceptionHandler {

    /**
     * An exception that would have ended the thread: the main loop keeps running after it.
     */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /**
     * An exception caught on the main loop after the first one, likely a follow-on of it.
     */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /**
     * Called once, when the first exception on the main loop is caught and the loop goes on.
     */
    protected abstract void onEnterSafeMode();

    /**
     * The exception came out of a screen's life cycle, so that screen may be left blank.
     */
    protected abstract void onMayBeBlackScreen(Throwable e);
}
