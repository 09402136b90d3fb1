/*
 * Handles a push saying the account has signed in on another device. userLogout chooses one of two
 * paths. With no tracked activity, the app in the background, or no window focus, it clears the
 * session at once, marks the message as shown, posts the logout notification and pops back to
 * login. Otherwise it runs the registered IUserBeOffline listeners and shows a dialog that cannot
 * be dismissed, whose button opens LoginActivity. canerData is the reset both paths share. The
 * listener list is static, so it is shared across the process.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.raltalix.energyfly.core.db.pushmessage.PushMessageModelDao;
import com.cyranex.cct.raltalix.com.cctsld.LoginActivity;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.location.LocationManager;
import com.cyranex.cct.raltalix.com.cctsld.base.manager.TccActivityManager;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.CustomDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class UserBeOffline {

	public interface IUserBeOffline{

		void onUserBeOffline();
	}
	
	/**
	 * Static and shared by every caller. setUserBeOffLine keeps at most one listener per concrete
	 * class.
	 */
	private static List<IUserBeOffline> userListener = new ArrayList<IUserBeOffline>();
	
	private static UserBeOffline uInstance;
	
	private UserBeOffline(){
	}
	
	public static UserBeOffline getInstance(){
		if(uInstance == null){
			synchronized (UserBeOffline.class) {
				if(uInstance == null){
					uInstance = new UserBeOffline();
				}
			}
		}
		
		return uInstance;
	}
	
	//玩家下线
	public void userLogout(final String messageId){
		final Activity activity = TccActivityManager.getInstance().getLastActivity();
		// In the background, or with no tracked activity, the session is cleared right away and a
		// notification is shown. Listeners and the dialog are skipped.
		if(activity == null || ZXBusUtil.isApplicationBroughtToBackground(App.getInstance().getApplicationContext().getApplicationContext())){
			 canerData();
			 PushMessageModelDao.getInstance().updataMessShow(messageId, true);
			 TccNotifyManager.showLogoutNotifiView();
			 TccActivityManager.getInstance().popNonTabLoginActivity();
			 return;
		}
		
		// Listeners run on the calling thread before the focus check, so they also fire when the
		// no-focus path follows.
		for (IUserBeOffline offline : userListener) {
			offline.onUserBeOffline();
		}
		
		// Without focus, the session is cleared and a notification is shown instead of the dialog.
		if(activity.hasWindowFocus()){
			activity.runOnUiThread(new Runnable() {		
				@Override
				public void run() {
					 showKickOutDialog(activity, messageId);
				}
			});
		} else {
			 canerData();
			 PushMessageModelDao.getInstance().updataMessShow(messageId, true);
			 TccNotifyManager.showLogoutNotifiView();
			 TccActivityManager.getInstance().popNonTabLoginActivity();
		}
	}

	/**
	 * Session reset: stops GPS reporting and location updates, signs the analytics profile off,
	 * resets the school user type to 0, removes stored user info, and blanks the validate entry,
	 * token and user id.
	 */
	private static void canerData(){
		App.getInstance().isUserLogout();
		LocationManager.getInstance().setBumitGPS(false);
		LocationManager.getInstance().stopLoaction();
		MobclickAgent.onProfileSignOff();
		CarpoolPreferences.getInstance().saveSchoolUserType(0);
		CarpoolPreferences.getInstance().romveUserInfo();
		SharePreferencesUtils.put("validate", "");
		App.getInstance().setToken("");
		App.getInstance().setUserId("");
	}
	
	private static void showKickOutDialog(final Context context, String messageId) {
		 // The session is cleared before the dialog appears, so it is already gone while the
		 // dialog waits for the user.
		 canerData();
		 PushMessageModelDao.getInstance().updataMessShow(messageId, true);
		 CustomDialog dialog = new CustomDialog.Builder(context).setTitle("提示").setMessage("您的账号已经在其他设备登录，如果不是您的操作，请重新登录！").setPositiveButton(
				"我知道了", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog,int which) {
				Intent intent = new Intent();
				intent.setClass(context, LoginActivity.class);
				// CLEAR_TOP finishes the activities above an existing LoginActivity in the task,
				// so the user lands on the login screen.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(intent);
				// Once LoginActivity has started, the remaining non-tab activities are popped,
				// which leaves login on top.
				TccActivityManager.getInstance().popNonTabLoginActivity();
				dialog.dismiss();
			}
		}).creates();

		// With both flags off, neither the back key nor a touch outside closes the dialog, so the
		// button is the only way out.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.show();
	}
	
	public void setUserBeOffLine(IUserBeOffline offline){
		for (int i = 0; i < userListener.size(); i++) {
			// Matching by class name lets a new instance of the same screen class replace its old
			// listener.
			if(offline.getClass().getName().equals(userListener.get(i).getClass().getName())){
				userListener.remove(i);
			}
		}
		userListener.add(offline);
	}
}
