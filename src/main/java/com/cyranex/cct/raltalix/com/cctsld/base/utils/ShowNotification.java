/*
 * Posts an order notification that reopens a given activity when tapped. On API 26 and above it
 * first registers a high-importance channel, then builds the notification with the support builder
 * using that channel ID. Every call reuses one notification ID, so each new post replaces the
 * previous one. A static counter, shown as the notification number, keeps rising across calls.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;

public class ShowNotification {
    /**
     * Incremented before each post and never reset in this class, so the third call shows 3 even
     * though only one notification is visible.
     */
    private  static  int pushNum=0;
    private static final String PUSH_CHANNEL_ID = "052030";
    private static final String PUSH_CHANNEL_NAME = "tccsjd_notify";

    private static final int PUSH_NOTIFICATION_ID = (1);

    public static void showOrderNotifycation(Activity activity, String title, String contentText) {
        // Everything is built from the application context; the activity supplies only its class
        // as the tap target.
        Context ctx = App.getInstance().getApplicationContext();

        NotificationManager notificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= 26) {

            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(PUSH_CHANNEL_ID, PUSH_CHANNEL_NAME, importance);


            // Register the channel with the system
            if (notificationManager!=null)
            notificationManager.createNotificationChannel(channel);
        }





        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx);
        Intent notificationIntent = new Intent(ctx, activity.getClass());
        // CLEAR_TOP together with SINGLE_TOP brings an existing instance of the target activity to
        // the front and delivers the intent to it, rather than stacking a new copy.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // With request code 0 and no flags, an equal PendingIntent the system already holds is
        // reused rather than replaced.
        PendingIntent intent = PendingIntent.getActivity(ctx,
                0, notificationIntent, 0);
        builder.setContentTitle(title)
                .setContentIntent(intent)
                .setContentText(contentText)
                .setNumber(++pushNum) //设置通知集合的数量
                .setTicker("通知内容") //通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                .setSmallIcon(R.mipmap.ic_launcher)
                .setChannelId(PUSH_CHANNEL_ID) // Channel ID

                .setDefaults(Notification.DEFAULT_ALL);//使用默认的声音、震动和指示灯

        Notification notification = builder.build();


        // Auto-cancel removes the notification once the user taps it.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
       if (notificationManager!=null)
           notificationManager.notify(PUSH_NOTIFICATION_ID, notification);
    }
}
