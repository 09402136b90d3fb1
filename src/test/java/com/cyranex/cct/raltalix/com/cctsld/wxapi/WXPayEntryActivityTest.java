/*
 * Checks the WeChat pay entry activity. On creation it finishes itself and the stored WeChat pay
 * status reads 2. A cancelled PayResp leaves that status as it is and posts nothing, while an
 * ERR_OK response sets it to 1 and posts one PaySuccessedEvent on the default EventBus. The
 * subscriber is registered before the activity is built and unregistered in finally, so a failed
 * assertion does not leave it on the process-wide bus.
 */
package com.cyranex.cct.raltalix.com.cctsld.wxapi;

import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.event.PaySuccessedEvent;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void weChatPayAnswersSetThePayStatusThatThePayScreensRead() {
        PaySubscriber subscriber = new PaySubscriber();
        List<Object> events = subscriber.events;
        EventBus.getDefault().register(subscriber);
        try {
            WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
            assertTrue(entry.isFinishing());
            assertEquals(2, CarpoolPreferences.getInstance().getWxPayStatus());

            PayResp cancelled = new PayResp();
            cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            entry.onResp(cancelled);
            assertEquals(2, CarpoolPreferences.getInstance().getWxPayStatus());
            assertTrue(events.isEmpty());

            PayResp paid = new PayResp();
            paid.errCode = BaseResp.ErrCode.ERR_OK;
            entry.onResp(paid);
            assertEquals(1, CarpoolPreferences.getInstance().getWxPayStatus());
            // The default @Subscribe mode delivers on the posting thread, so the event is already
            // recorded when onResp returns.
            assertEquals(1, events.size());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static class PaySubscriber {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(PaySuccessedEvent event) {
            events.add(event);
        }
    }
}
