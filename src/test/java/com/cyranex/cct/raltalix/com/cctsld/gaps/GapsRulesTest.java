package com.cyranex.cct.raltalix.com.cctsld.gaps;

import android.app.Dialog;
import android.widget.EditText;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.event.PaySuccessedEvent;
import com.cyranex.cct.raltalix.com.cctsld.feedback.activity.ContainsEmojiEditText;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.DateTimePickDialogUtil;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.db.HistoryPoint;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.db.HistoryPointDao;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview.CustomDatePicker;
import com.cyranex.cct.raltalix.com.cctsld.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GapsRulesTest {

    @Test
    public void historyPointsAreKeptPerUserAndFoundByTheirColumns() {
        HistoryPointDao dao = new HistoryPointDao();
        dao.add(point("u1", 520102, "贵阳北站"));
        dao.add(point("u1", 520103, "花果园"));
        dao.add(point("u2", 520102, "贵阳北站"));

        List<HistoryPoint> newestFirst = dao.getFroEqAndOrderBy("userId", "u1", "id", false);
        assertEquals(2, newestFirst.size());
        assertEquals("花果园", newestFirst.get(0).getTitle());
        assertEquals(26.6, newestFirst.get(0).getLatitude(), 1e-9);

        Map<String, Object> same = new HashMap<>();
        same.put("userId", "u1");
        same.put("adcode", "520102");
        same.put("title", "贵阳北站");
        List<HistoryPoint> found = dao.getForFieldValuesArgs(same);
        assertEquals(1, found.size());
        dao.delete(found.get(0).getId());
        assertEquals(1, dao.getFroEqAndOrderBy("userId", "u1", "id", true).size());
        assertEquals(1, dao.getFroEqAndOrderBy("userId", "u2", "id", true).size());
    }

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
            assertEquals(1, events.size());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void datePickerOffersTheDaysInRangeAndAnswersInTheFormatTheScreensParse() {
        final List<String> picked = new ArrayList<>();
        CustomDatePicker picker = new CustomDatePicker(RuntimeEnvironment.getApplication(), new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                picked.add(time);
            }
        }, "2024-01-30 10:00", "2024-02-02 09:00");
        picker.showSpecificTime(false);
        picker.show("2024-02-01");
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.NumberPicker days = (android.widget.NumberPicker) dialog.findViewById(R.id.date_picker_day);
        assertEquals(3, days.getMaxValue());
        dialog.findViewById(R.id.date_picker_sure).performClick();
        assertEquals("2024-02-01 00:00", picked.get(0));
        assertTrue(dialog.isShowing());

        picker.showSpecificTime(true);
        picker.show("2024-01-31 08:15");
        dialog.findViewById(R.id.date_picker_sure).performClick();
        assertEquals("2024-01-31 08:15", picked.get(1));
        assertTrue(DateTimePickDialogUtil.date2TimeStamps(picked.get(1)) > DateTimePickDialogUtil.date2TimeStamps(picked.get(0)) - 86400000L);
        picker.dissmissDataTimeDialog();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void emojiAreDroppedFromTypedText() {
        EditText field = new ContainsEmojiEditText(RuntimeEnvironment.getApplication());
        field.setText("张三\uD83D\uDE00abc");
        assertEquals("张三abc", field.getText().toString());
    }

    public static class PaySubscriber {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(PaySuccessedEvent event) {
            events.add(event);
        }
    }

    private static HistoryPoint point(String userId, int adcode, String title) {
        HistoryPoint point = new HistoryPoint();
        point.setUserId(userId);
        point.setAdcode(adcode);
        point.setTitle(title);
        point.setAddress("贵阳市");
        point.setLatitude(26.6);
        point.setLontitude(106.7);
        point.setPointID("p-" + title);
        return point;
    }
}
