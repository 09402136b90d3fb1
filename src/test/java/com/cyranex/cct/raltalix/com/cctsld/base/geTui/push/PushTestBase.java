package com.cyranex.cct.raltalix.com.cctsld.base.geTui.push;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.cyranex.cct.raltalix.com.cctsld.AppTest;
import com.cyranex.cct.raltalix.com.cctsld.base.app.SimpleWeexFragment;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.igexin.sdk.message.GTTransmitMessage;
import com.raltalix.energyfly.core.db.pushmessage.PushMessageModelDao;
import com.raltalix.energyfly.core.eros.ZIntentService;
import com.taobao.weex.WXSDKInstance;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** Pushes as the GeTui service hands them to ZIntentService, for the push tests. */
public abstract class PushTestBase extends AppTest {
    /** The push table's DAO is a process-wide singleton: each test starts from its own App's database. */
    @Before
    @After
    public void forgetPushTable() {
        ReflectionHelpers.setStaticField(PushMessageModelDao.class, "instance", null);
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
}
