/*
 * Finishes an activity once 5 minutes pass without a call to onActivity. A Runnable posted on a
 * main-looper Handler serves as the timer. Each reset removes the old post before adding a new
 * one, so at most one is ever pending.
 */
package com.cyranex.cct.raltalix.com.cctsld.scannerwindow.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页 5 分钟无扫码结果时自动关闭；每次 onActivity 重新计时，暂停时停止计时
 */
public class InactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish;

    public InactivityTimer(final Activity activity) {
        finish = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        // Counting starts at construction, without waiting for onResume.
        onActivity();
    }

    public void onActivity() {
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, INACTIVITY_DELAY_MS);
    }

    public void onResume() {
        // A resume grants a full new 5 minutes, not the time that was left at pause.
        onActivity();
    }

    public void onPause() {
        handler.removeCallbacks(finish);
    }

    public void shutdown() {
        handler.removeCallbacks(finish);
    }
}
