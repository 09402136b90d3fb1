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
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.AppTest;
import com.cyranex.cct.raltalix.com.cctsld.LoginActivity;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.SimpleWeexActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.app.SimpleWeexFragment;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.ErosUtils;
import com.igexin.sdk.message.GTTransmitMessage;
import com.raltalix.energyfly.core.db.pushmessage.PushMessageModelDao;
import com.raltalix.energyfly.core.eros.ZIntentService;
import com.taobao.weex.WXSDKInstance;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** Section M of the jobs: pushes as the GeTui service hands them to ZIntentService. */
public class PushJobsTest extends AppTest {
    ActivityController<MainActivity> main;

    /** The push table's DAO is a process-wide singleton: each test starts from its own App's database. */
    @Before
    @After
    public void forgetPushTable() {
        ReflectionHelpers.setStaticField(PushMessageModelDao.class, "instance", null);
    }

    @After
    public void closeMain() {
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    MainActivity startMain() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> EventBus.getDefault().isRegistered(main.get()));
        return main.get();
    }

    /** A pass-through message as the push server sends it: the message, with its content as JSON text. */
    static void push(String messageId, int type, JSONObject content) throws Exception {
        JSONObject message = new JSONObject().put("messageId", messageId).put("type", type).put("content", content.toString());
        byte[] payload = new JSONObject().put("msgContent", message).toString().getBytes();
        Robolectric.setupService(ZIntentService.class).onReceiveMessageData(app(), new GTTransmitMessage("appid", "task", messageId, payload, "pkg", "cid"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static JSONObject to(String userId) throws Exception {
        return new JSONObject().put("toUserId", userId).put("message", "订单有新动态");
    }

    /** The Weex page of the main screen's logistics tab. */
    static WXSDKInstance logisticsPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SimpleWeexFragment) {
                return ((SimpleWeexFragment) f).getWXSDKInstance();
            }
        }
        throw new AssertionError("no Weex tab");
    }

    static boolean received(WXSDKInstance page, String messageId) {
        return page.getGlobalEvents().toString().contains("\"messageId\":\"" + messageId + "\"");
    }

    @Test
    public void clientIdIsKeptAndAMessageForTheUserIsStoredAndPassedOn() throws Exception {
        login("13800000001", "123456");
        Robolectric.setupService(ZIntentService.class).onReceiveClientId(app(), "cid-7");
        assertEquals("cid-7", app().getClientId());

        push("m1", 240, to("10001"));
        assertFalse(PushMessageModelDao.getInstance().queryFindById("m1").isMessageIsShow());
        Intent passed = shadowOf(app()).getBroadcastIntents().get(0);
        assertEquals(MessageContent.class.getName(), passed.getComponent().getClassName());
        assertEquals("m1", new JSONObject(passed.getStringExtra("getui_sent_data")).getString("messageId"));
    }

    @Test
    public void aPushReachesTheWeexPagesOfTheMainScreen() throws Exception {
        login("13800000001", "123456");
        WXSDKInstance page = logisticsPage(startMain());
        push("m2", 240, to("10001"));
        assertTrue(received(page, "m2"));
    }

    @Test
    public void aLoginOnAnotherDeviceEndsTheSessionHere() throws Exception {
        login("13800000001", "123456");
        startMain();
        main.windowFocusChanged(true);
        push("m3", 8, new JSONObject().put("type", "8").put("content", "下线").put("toUserId", "10001")
                .put("equipmentId", app().getDeviceToken()));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("", app().getToken());
        ViewGroup box = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("您的账号已经在其他设备登录，如果不是您的操作，请重新登录！", ((TextView) box.getChildAt(1)).getText().toString());
        box.getChildAt(2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNotificationTappedInTheBackgroundOpensTheOrderTab() throws Exception {
        login("13800000001", "123456");
        WXSDKInstance page = logisticsPage(startMain());
        main.pause();
        push("m4", 305, to("10001"));

        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(305);
        assertEquals("订单有新动态", shadowOf(shown).getContentText().toString());
        main.newIntent(shadowOf(shown.contentIntent).getSavedIntent()).resume();
        waitFor(() -> received(page, "m4"));
        assertEquals(1, ((ViewPager) main.get().findViewById(R.id.home_main_vp_content)).getCurrentItem());
    }

    @Test
    public void anUnshownMessageIsReplayedWhenAWeexPageOpens() throws Exception {
        login("13800000001", "123456");
        MainActivity home = startMain();
        push("m5", 240, to("10001"));
        ErosUtils.toRegularBusInstance(home, app().getAppId(), app().getToken(), app().getUserId_2(), app().getUserTypes(), null);
        SimpleWeexActivity busPage = Robolectric.buildActivity(SimpleWeexActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(received(busPage.getWXSDkInstance(), "m5"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(received(busPage.getWXSDkInstance(), "m5"));
    }
}
