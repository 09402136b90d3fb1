/*
 * Drives the app's push handling end to end. Each test logs in, may open the main screen, and
 * feeds a pass-through message through PushTestBase.push. It then checks where the message lands:
 * the push table, a broadcast to MessageContent, the Weex pages' global events, a dialog or a
 * notification. Pushes sent to user 10001 belong to the account that logs in as 13800000001. Type
 * 8 is used for the logout notice, 305 for the notification case and 240 for the others. main is
 * the controller startMain leaves behind, and tests use it for pause, resume, new intents and
 * window focus.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.LoginActivity;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.SimpleWeexActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.ErosUtils;
import com.raltalix.energyfly.core.db.pushmessage.PushMessageModelDao;
import com.raltalix.energyfly.core.eros.ZIntentService;
import com.taobao.weex.WXSDKInstance;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The push jobs: pushes as the GeTui service hands them to ZIntentService. */
public class PushJobsTest extends PushTestBase {
    @Test
    public void clientIdIsKeptAndAMessageForTheUserIsStoredAndPassedOn() throws Exception {
        login("13800000001", "123456");
        // setupService creates the service and runs onCreate. The client id is then handed in
        // directly, and the app is expected to keep it.
        Robolectric.setupService(ZIntentService.class).onReceiveClientId(app(), "cid-7");
        assertEquals("cid-7", app().getClientId());

        push("m1", 240, to("10001"));
        // No Weex page is open yet, so the stored row is expected to stay marked as not shown.
        assertFalse(PushMessageModelDao.getInstance().queryFindById("m1").isMessageIsShow());
        // The first recorded broadcast must target MessageContent and carry the whole message JSON
        // under getui_sent_data.
        Intent passed = shadowOf(app()).getBroadcastIntents().get(0);
        assertEquals(MessageContent.class.getName(), passed.getComponent().getClassName());
        assertEquals("m1", new JSONObject(passed.getStringExtra("getui_sent_data")).getString("messageId"));
    }

    @Test
    public void aPushReachesTheWeexPagesOfTheMainScreen() throws Exception {
        login("13800000001", "123456");
        // logisticsPage returns the Weex instance of the first SimpleWeexFragment the main screen
        // holds.
        WXSDKInstance page = logisticsPage(startMain());
        push("m2", 240, to("10001"));
        assertTrue(received(page, "m2"));
    }

    @Test
    public void aLoginOnAnotherDeviceEndsTheSessionHere() throws Exception {
        login("13800000001", "123456");
        startMain();
        main.windowFocusChanged(true);
        // equipmentId equals this device's token, which makes the notice apply here. PushRulesTest
        // sends another device's id and expects the session to stay.
        push("m3", 8, new JSONObject().put("type", "8").put("content", "下线").put("toUserId", "10001")
                .put("equipmentId", app().getDeviceToken()));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // An empty token means the session has ended before the user has even answered the dialog.
        assertEquals("", app().getToken());
        // The dialog content holds one box: child 1 is the message text and child 2 is the button.
        // These indices follow the dialog's layout and break if it changes.
        ViewGroup box = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("您的账号已经在其他设备登录，如果不是您的操作，请重新登录！", ((TextView) box.getChildAt(1)).getText().toString());
        // Tapping the button must start LoginActivity from the main screen.
        box.getChildAt(2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNotificationTappedInTheBackgroundOpensTheOrderTab() throws Exception {
        login("13800000001", "123456");
        WXSDKInstance page = logisticsPage(startMain());
        // With the main screen paused, the push is expected to appear as a notification whose id
        // equals the push type, 305.
        main.pause();
        push("m4", 305, to("10001"));

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(305);
        assertEquals("订单有新动态", shadowOf(shown).getContentText().toString());
        // Redelivers the notification's saved intent through newIntent, as a tap would, then
        // resumes the screen. The message must then reach the page, and the pager must move to
        // item 1.
        main.newIntent(shadowOf(shown.contentIntent).getSavedIntent()).resume();
        // Polls because the delivery after the tap goes through posted work rather than happening
        // inside resume.
        waitFor(() -> received(page, "m4"));
        assertEquals(1, ((ViewPager) main.get().findViewById(R.id.home_main_vp_content)).getCurrentItem());
    }

    @Test
    public void anUnshownMessageIsReplayedWhenAWeexPageOpens() throws Exception {
        login("13800000001", "123456");
        MainActivity home = startMain();
        push("m5", 240, to("10001"));
        // Starts the regular bus Weex page the way the app does. The intent it started is then
        // used to build SimpleWeexActivity.
        ErosUtils.toRegularBusInstance(home, app().getAppId(), app().getToken(), app().getUserId_2(), app().getUserTypes(), null);
        SimpleWeexActivity busPage = Robolectric.buildActivity(SimpleWeexActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Straight after setup, the stored, unshown message has not been replayed yet.
        assertFalse(received(busPage.getWXSDkInstance(), "m5"));

        // Advancing the paused looper's clock by 2 s runs the delayed replay, which then delivers
        // m5 to the new page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(received(busPage.getWXSDkInstance(), "m5"));
    }
}
