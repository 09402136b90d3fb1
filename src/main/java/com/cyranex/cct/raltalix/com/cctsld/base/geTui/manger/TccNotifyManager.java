/*
 * Posts system notifications through the platform NotificationManager. Each kind of notice has a
 * fixed id, so a newer notice of the same kind replaces the one already in the tray. Both builders
 * use the launcher icon, all default alerts, and auto-cancel when tapped. The logout notice also
 * opens LoginActivity. notifyMessage catches any exception from posting and only prints its stack
 * trace, so callers never see a failure.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.cyranex.cct.raltalix.com.cctsld.LoginActivity;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;

public class TccNotifyManager {
	
	private static int icon = R.mipmap.ic_launcher;

	/**
	 * The ids are offsets from one base value, so each kind of notice gets a distinct slot.
	 * LOCATION, at base plus 4, is the slot used for cancelled orders.
	 */
	public final static int NOTIFI_ID_CHATMESSAGE = 1210124311;
	public final static int NOTIFI_ID_FEEDBACK = NOTIFI_ID_CHATMESSAGE + 1;
	public final static int NOTIFI_ID_LOGOUT = NOTIFI_ID_CHATMESSAGE + 2;
	public final static int NOTIFI_ID_LOCATION = NOTIFI_ID_CHATMESSAGE + 4;

	/**
	 * Notifications with the same id replace each other, so repeat calls update one notice rather
	 * than stacking.
	 */
	private static void notifyMessage(int NOTIFI_ID, Notification notification) {
		
        NotificationManager manager = (NotificationManager)App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        try {            
            manager.notify(NOTIFI_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * 挤号通知
	 */
	public static void showLogoutNotifiView() {
		Context context = App.getInstance().getApplicationContext();	;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);        
        Intent intent = new Intent(context, LoginActivity.class);
        // REORDER_TO_FRONT brings an existing LoginActivity in the task to the front instead of
        // starting a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with request code 0 for this intent,
        // so a tap uses the newly built one.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

        builder.setTicker("通村村离线提醒");
        builder.setContentTitle("通村村离线提醒");
        builder.setContentText("您的账号已经在其他设备登录，如果不是您的操作，请重新登录！");
        builder.setAutoCancel(true);
        builder.setContentIntent(pendingIntent);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setSmallIcon(icon);
        
        notifyMessage(NOTIFI_ID_LOGOUT, builder.getNotification());	}
	
	/**
	 * The context argument is not used. Posts under NOTIFI_ID_LOCATION, so a newer cancel
	 * notice replaces an earlier one.
	 */
	public static void showRegularBusCanceOrder(Context context, String title,String contentText){
		Context mContext = App.getInstance().getApplicationContext();;
	    NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);

	    builder.setTicker(title);
	    builder.setContentTitle(title);
	    builder.setContentText(contentText);
	    builder.setAutoCancel(true);
	    // DEFAULT_ALL turns on the default sound, vibration and lights. This notice has no content
	    // intent, so tapping only clears it.
	    builder.setDefaults(Notification.DEFAULT_ALL);
	    builder.setSmallIcon(icon);

	    notifyMessage(NOTIFI_ID_LOCATION, builder.getNotification());	
	}
}
