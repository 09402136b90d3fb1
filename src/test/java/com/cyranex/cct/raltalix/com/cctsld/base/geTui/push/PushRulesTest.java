/*
 * Covers the checks that decide whether a push is acted on. The recipient must be the logged-in
 * user. A notification intent naming another user is ignored. A logout notice for another device
 * leaves the session alone. A stored message older than a minute is deleted rather than replayed.
 * Every test logs in as 13800000001, whose user id is 10001, and uses the helpers from
 * PushTestBase.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.SimpleWeexActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.ErosUtils;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.db.pushmessage.PushMessageModel;
import com.raltalix.energyfly.core.db.pushmessage.PushMessageModelDao;
import com.taobao.weex.WXSDKInstance;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import raltalix.beans.callbackbeans.poseidon.LogoutCBBean;
import raltalix.beans.inputbeans.poseidon.LogoutInput;

/** Who a push is for, and when it is dropped: the checks the push jobs rest on. */
public class PushRulesTest extends PushTestBase {
    @Test
    public void pushesReachOnlyTheLoggedInUserTheyName() throws Exception {
        login("13800000001", "123456");
        // A one-element array lets the anonymous callback set a flag that the waitFor lambda
        // reads, since both can only capture effectively final locals.
        final boolean[] out = {false};
        LogoutInput logout = new LogoutInput();
        logout.setModulesCallback(new ModulesCallback<LogoutCBBean>(LogoutCBBean.class) {
            @Override
            public void onSuccess(LogoutCBBean bean) {
                out[0] = true;
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        app().logout(logout);
        // Waits until the logout has succeeded, so the next push arrives with no one logged in.
        waitFor(() -> out[0]);
        push("r1", 240, to("10001"));
        // With no one logged in, the push is not even stored.
        assertNull(PushMessageModelDao.getInstance().queryFindById("r1"));

        login("13800000001", "123456");
        WXSDKInstance page = logisticsPage(startMain());
        // r2 names user 10002 and must not reach the page. r3 names the logged-in 10001 and must
        // reach it.
        push("r2", 240, to("10002"));
        push("r3", 240, to("10001"));
        assertTrue(received(page, "r3"));
        assertFalse(received(page, "r2"));
    }

    @Test
    public void aNotificationForAnotherUserIsIgnored() throws Exception {
        login("13800000001", "123456");
        WXSDKInstance page = logisticsPage(startMain());
        // Builds the extras a tapped notification carries, but for user 10002.
        String data = new JSONObject().put("msgContent", new JSONObject().put("messageId", "r4")).toString();
        main.newIntent(new Intent(app(), MainActivity.class).putExtra("type", "notification").putExtra("push_type", 240)
                .putExtra("user_id", "10002").putExtra("extra_data", data));
        // There is no event to wait for when something must not happen, so the looper is drained
        // for about 2.5 s (50 rounds of 50 ms) before the absence is checked.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse(received(page, "r4"));
        // The pager stays on item 0 instead of switching to the order tab.
        assertEquals(0, ((ViewPager) main.get().findViewById(R.id.home_main_vp_content)).getCurrentItem());
    }

    @Test
    public void aLogoutPushForAnotherDeviceKeepsTheSession() throws Exception {
        login("13800000001", "123456");
        startMain();
        main.windowFocusChanged(true);
        String token = app().getToken();
        // another-device differs from this device's token, so the notice must not end the session.
        push("r5", 8, new JSONObject().put("type", "8").put("content", "下线").put("toUserId", "10001").put("equipmentId", "another-device"));
        assertEquals(token, app().getToken());
        Dialog latest = ShadowDialog.getLatestDialog();
        // Passes when no dialog was ever shown, or when the latest one is not showing.
        assertFalse(latest != null && latest.isShowing());
    }

    @Test
    public void aMessageOlderThanAMinuteIsDroppedInsteadOfReplayed() throws Exception {
        login("13800000001", "123456");
        MainActivity home = startMain();
        push("r6", 240, to("10001"));
        PushMessageModel stored = PushMessageModelDao.getInstance().queryFindById("r6");
        // Back-dates the stored time by 61000 ms, one second past a minute, and writes it back
        // through the DAO.
        stored.setMessgaeTime(System.currentTimeMillis() - 61000);
        PushMessageModelDao.getInstance().updataMsg(stored);

        ErosUtils.toRegularBusInstance(home, app().getAppId(), app().getToken(), app().getUserId_2(), app().getUserTypes(), null);
        SimpleWeexActivity busPage = Robolectric.buildActivity(SimpleWeexActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Two seconds of looper time lets the replay run. For this old row it must neither deliver
        // the message nor leave the row in the table.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(received(busPage.getWXSDkInstance(), "r6"));
        assertNull(PushMessageModelDao.getInstance().queryFindById("r6"));
    }
}
