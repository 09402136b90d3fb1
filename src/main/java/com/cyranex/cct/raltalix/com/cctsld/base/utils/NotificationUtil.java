/*
 * Shows one download progress notification and keeps it current. `showNotification` builds it at
 * 0%, `updateProgress` redraws the bar and percent text on that same builder, and `cancel` removes
 * it and drops the builder. The builder is the state the three calls share, and callers must pass
 * the same id to each, since the manager finds the notification by that id.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * The progress notification of the app's update download.
 */
public class NotificationUtil {

    private static final String CHANNEL_ID = "download";

    private final Context context;
    private final NotificationManager manager;
    private NotificationCompat.Builder builder;

    public NotificationUtil(Context context) {
        // The application context is kept, so a passed Activity is not held for the life of this
        // object.
        this.context = context.getApplicationContext();
        manager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification must name an existing channel. Low importance posts it
        // without sound.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void showNotification(int id) {
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle("正在下载新版本")
                .setContentText("0%")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(100, 0, false);
        manager.notify(id, builder.build());
    }

    /**
     * A call before `showNotification`, or after `cancel`, builds the notification first.
     */
    public void updateProgress(int id, long current, long total) {
        if (builder == null) {
            showNotification(id);
        }
        // The sum is done in long before the cast, for example 512 of 2048 bytes gives 51200/2048
        // = 25. A total of 0 or less shows 0%.
        int percent = total > 0 ? (int) (current * 100 / total) : 0;
        builder.setProgress(100, percent, false).setContentText(percent + "%");
        manager.notify(id, builder.build());
    }

    public void cancel(int id) {
        manager.cancel(id);
        builder = null;
    }
}
