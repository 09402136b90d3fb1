/*
 * Runs the core framework under CoreTestApp. The first test dispatches through AppBase.Scheduler
 * by module name, function name and input, then checks both the value returned in a ResultBean and
 * the two not-found codes. The second test logs a user in and feeds the push service a client id
 * and the same push message twice. It checks that the order-number table got its row and that the
 * message is stored once with its inner JSON intact.
 */
package com.raltalix.energyfly.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.raltalix.energyfly.core.Base.AppBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.Template.ResultBean;
import com.raltalix.energyfly.core.db.LastOrderNoDao;
import com.raltalix.energyfly.core.db.pushmessage.PushMessageModelDao;
import com.raltalix.energyfly.core.enums.State;
import com.raltalix.energyfly.core.eros.ZIntentService;
import com.igexin.sdk.message.GTTransmitMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import raltalix.beans.inputbeans.poseidon.userqrcode.FindRecommendInfoInput;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class AppBaseTest {

    @Test
    public void schedulerReachesTheRegisteredModuleFunctionByNameAndInputType() {
        AppBase app = AppBase.getInstance();
        // The module object is the one registered under "recording" in the static ModuleManager
        // map, so its recorded fields show what the scheduler did.
        CoreTestApp.RecordingModule module = (CoreTestApp.RecordingModule) ModuleManager.modules.get("recording");

        FindRecommendInfoInput input = new FindRecommendInfoInput();
        ResultBean found = app.Scheduler("recording", "findRecommendInfo", input);
        // The module's init saw the same AppBase singleton that ran the call.
        assertSame(app, module.initApp);
        assertEquals(ResultBean.SUCCESS, found.getCode());
        assertEquals("found", found.getResult());
        assertSame(input, module.received);

        assertEquals(ResultBean.NOT_FOUND_FUNCTION, app.Scheduler("recording", "noSuchFunction", input).getCode());
        // The function name matches but the input is of another type, and that still counts as no
        // function found.
        assertEquals(ResultBean.NOT_FOUND_FUNCTION, app.Scheduler("recording", "findRecommendInfo", new InputBeanBase()).getCode());
        // Module names are matched exactly, so "Recording" does not find "recording".
        assertEquals(ResultBean.NOT_FOUND_MODULE, app.Scheduler("Recording", "findRecommendInfo", input).getCode());
    }

    @Test
    public void tablesRegisteredByNameAreCreatedAndKeepRows() throws Exception {
        AppBase app = AppBase.getInstance();
        app.setUserId("u1");
        app.setLoginState(State.LoginState.LOGIN_STATE_LOGINED);
        // The user id and login state are set before afterLogon runs; after it, the last order
        // number is 0 and the table holds one row.
        app.afterLogon();
        assertEquals(0, app.getLastOrderNo());
        assertEquals(1, new LastOrderNoDao().getAll().size());

        ZIntentService pushService = new ZIntentService();
        pushService.onReceiveClientId(app, "cid-1");
        assertEquals("cid-1", app.getClientId());
        // The payload nests JSON inside strings: msgContent holds the message text, and that
        // message's content holds an object addressed to the logged-in user u1.
        String content = new JSONObject().put("toUserId", "u1").toString();
        String message = new JSONObject().put("messageId", "m1").put("content", content).toString();
        String payload = new JSONObject().put("msgContent", message).toString();
        // The same messageId arrives twice but is stored only once.
        for (int i = 0; i < 2; i++) {
            pushService.onReceiveMessageData(app, new GTTransmitMessage("app", "task", "m1", payload.getBytes(), "pkg", "cid-1"));
        }
        PushMessageModelDao dao = PushMessageModelDao.getInstance();
        assertEquals(1, dao.queryMsgAll().size());
        assertEquals(message, dao.queryFindById("m1").getMessageContent());
    }
}
