/*
 * Posts a high-importance notification on the "push" channel, auto-cancelled when tapped. The main
 * activity is named by its class-name text rather than by a class reference, and the push type is
 * both the PendingIntent request code and the notification id.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

/**
 * A push notification that, tapped, hands its extras to the main screen (its onNewIntent opens
 * the order page of the push).
 */
public class CommonNotificationUtil {

    private static final String CHANNEL_ID = "push";
    private static final String MAIN_ACTIVITY = "com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity";

    /**
     * One notification per push type: a newer push of the same type replaces the older one.
     */
    public static void show(Context context, int type, String title, String content, Bundle extras) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            // Channels exist only from API 26 on. Creating a channel with an id that already
            // exists leaves that channel in place, so this call can run for every push.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_HIGH));
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), MAIN_ACTIVITY));
        intent.putExtras(extras);
        // SINGLE_TOP together with CLEAR_TOP sends the intent to a running MainActivity's
        // onNewIntent instead of stacking a new copy. NEW_TASK is needed because the context may
        // not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A distinct request code per type keeps one PendingIntent per type. FLAG_UPDATE_CURRENT
        // puts the newest extras into it, and FLAG_IMMUTABLE is required from API 31.
        PendingIntent pending = PendingIntent.getActivity(context, type, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pending)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .build();
        // Using the type as the id means a later push of type 3 replaces the type 3 notification
        // already showing.
        manager.notify(type, notification);
    }
}
