/*
 * Checks that once Cockroach.install has been given an ExceptionHandler, exceptions thrown by
 * tasks on a looper go to the handler's callbacks, and later tasks on that looper still run. Two
 * throwing tasks and a latch-counting task are posted to a HandlerThread. The test waits on the
 * latch and then compares the callbacks recorded, in order. Robolectric's
 * ignore-uncaught-exceptions flag and the default uncaught-exception handler are process-wide, so
 * both are restored in finally.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.cockroach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.HandlerThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Cockroach keeps a loop running after exceptions thrown on it. The loop here is a looper thread
 * of the test's, as Robolectric runs the main thread's tasks itself; on a device it is the main
 * thread's.
 */
@RunWith(RobolectricTestRunner.class)
public class CockroachTest {

    @Test
    public void loopRunsOnAfterExceptionsThrownOnIt() throws Exception {
        // Saved so that finally can put it back, and whatever default handler the install leaves
        // in place does not outlive this test.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Stops Robolectric's looper shadow from rethrowing exceptions from tasks, so the test
        // sees only the handler's reaction. It is reset to false in finally.
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
        HandlerThread loopThread = new HandlerThread("loop");
        // A copy-on-write list because the callbacks run on the loop thread while the test thread
        // reads the list.
        final List<String> told = new CopyOnWriteArrayList<>();
        final CountDownLatch ranAfter = new CountDownLatch(1);
        try {
            Cockroach.install(new ExceptionHandler() {
                @Override
                protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                    told.add(thread.getName() + ": " + throwable.getMessage());
                }

                @Override
                protected void onBandageExceptionHappened(Throwable throwable) {
                    told.add("again: " + throwable.getMessage());
                }

                @Override
                protected void onEnterSafeMode() {
                    told.add("safe mode");
                }

                @Override
                protected void onMayBeBlackScreen(Throwable e) {
                    told.add("black screen");
                }
            });
            // The thread is started only after install, so its loop runs with the handler in
            // place. getLooper blocks until the thread has prepared its looper.
            loopThread.start();
            Handler loop = new Handler(loopThread.getLooper());
            loop.post(new Runnable() {
                @Override
                public void run() {
                    throw new IllegalStateException("first");
                }
            });
            loop.post(new Runnable() {
                @Override
                public void run() {
                    throw new IllegalStateException("second");
                }
            });
            // This task can run only if the loop survived both exceptions, so the latch reaching
            // zero is the proof.
            loop.post(new Runnable() {
                @Override
                public void run() {
                    ranAfter.countDown();
                }
            });
            // The recorded callbacks become the failure message, which shows what fired if the 10
            // s wait times out.
            assertTrue(told.toString(), ranAfter.await(10, TimeUnit.SECONDS));
            // Expected order: safe mode is entered first. The first exception is then reported
            // through onUncaughtExceptionHappened, tagged with the thread's name, and the second
            // through onBandageExceptionHappened. A black-screen callback fails the comparison.
            assertEquals("[safe mode, loop: first, again: second]", told.toString());
        } finally {
            // Ends the loop thread even when an assertion failed, so it does not keep running into
            // later tests.
            loopThread.quit();
            ShadowPausedLooper.setIgnoreUncaughtExceptions(false);
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
