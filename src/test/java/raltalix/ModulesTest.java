/*
 * Exercises poseidon, smallLogistics, Apollo, Minos, Hades and geo through AppBase.Scheduler
 * against one BackendServer shared by the whole class, whose address is published as the
 * cctsld.baseUrl system property. The nested Answer callback records a success or an error and
 * pumps the Robolectric main looper until one arrives; HeraTest reuses it. Tests log in where a
 * session is needed, then check the callback beans together with what the server stored or
 * received. The last tests cover a reply that is not JSON, a server that cannot be reached, and
 * unknown module or function names.
 */
package raltalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.raltalix.energyfly.core.Base.AppBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.Template.ResultBean;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import raltalix.beans.callbackbeans.apollo.QueryBusByBusNoCBBean;
import raltalix.beans.callbackbeans.apollo.QueryRoadPointByIdCBBean;
import raltalix.beans.callbackbeans.geo.QueryCarPositionCBBean;
import raltalix.beans.callbackbeans.geo.QueryNearByCarCBBean;
import raltalix.beans.callbackbeans.hades.CommitComplaintCBBean;
import raltalix.beans.callbackbeans.minos.CancelUserTokenCBBean;
import raltalix.beans.callbackbeans.minos.RegisterUserTokenCBBean;
import raltalix.beans.callbackbeans.poseidon.IsLoginCBBean;
import raltalix.beans.callbackbeans.poseidon.LoginCBBean;
import raltalix.beans.callbackbeans.smalllogistics.SaveOrderForCBBean;
import raltalix.beans.callbackbeans.smalllogistics.SendingManagementNumCBBean;
import raltalix.beans.inputbeans.apollo.QueryBusByBusNoInput;
import raltalix.beans.inputbeans.apollo.QueryRoadPointByIdInput;
import raltalix.beans.inputbeans.geo.QueryCarPositionInput;
import raltalix.beans.inputbeans.geo.QueryNearbyCarInput;
import raltalix.beans.inputbeans.hades.CommitComplaintInput;
import raltalix.beans.inputbeans.minos.CancelUserTokenInput;
import raltalix.beans.inputbeans.minos.RegisterUserTokenInput;
import raltalix.beans.inputbeans.poseidon.IsLoginInput;
import raltalix.beans.inputbeans.poseidon.LoginPhonePwdInput;
import raltalix.beans.inputbeans.smalllogistics.SaveOrderForInput;
import raltalix.beans.inputbeans.smalllogistics.SendingManagementNumInput;

/**
 * Module calls made as App's forwarders make them (AppBase.Scheduler with the callback in the
 * input bean), against the backend stand-in that the setting points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    /**
     * Static because one server serves every test in the class. Rows written by one test stay
     * visible to the others, which is why several checks count before and after or take the last
     * row.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer().start(0);
        // Published as a system property rather than through Eros as HeraTest does; it is removed
        // again when the class finishes.
        System.setProperty("cctsld.baseUrl", backend.getBaseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("cctsld.baseUrl");
        backend.stop();
    }

    /** Keeps what a module hands its callback; await() runs the main looper the answer is posted to. */
    static class Answer<T> extends ModulesCallback<T> {
        /**
         * Written by the callbacks on the main looper and polled by await on the test thread; a
         * non-null bean or code ends the wait.
         */
        T bean;
        Integer code;
        String message;

        Answer(Class<T> type) {
            super(type);
        }

        @Override
        public void onSuccess(T t) {
            bean = t;
        }

        @Override
        public void onError(int code, String message) {
            // The code is a boxed Integer so that null can mean no error yet, kept apart from any
            // real code.
            this.code = code;
            this.message = message;
        }

        Answer<T> await() {
            // Up to 1000 rounds of draining the main looper and then sleeping 10 ms, about ten
            // seconds in all, so a callback posted to the looper after a delay still gets to run.
            for (int i = 0; i < 1000 && bean == null && code == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            // Fails here when neither callback ran, so a missing answer surfaces as "no answer"
            // rather than as a null bean later.
            assertTrue("no answer", bean != null || code != null);
            return this;
        }
    }

    private static AppBase app() {
        return AppBase.getInstance();
    }

    /**
     * The same two-step check as HeraTest.call: synchronous acceptance first, then the
     * asynchronous bean.
     */
    private static <T> T call(String module, String function, InputBeanBase input, Answer<T> answer) {
        assertEquals(ResultBean.SUCCESS, app().Scheduler(module, function, input).getCode());
        T bean = answer.await().bean;
        assertNotNull("error " + answer.code + " " + answer.message, bean);
        return bean;
    }

    /**
     * Returns the bean whatever its rc, so a refused login can be checked as well as a good one.
     */
    private static LoginCBBean loginAs(String phone, String password) {
        Answer<LoginCBBean> answer = new Answer<>(LoginCBBean.class);
        return call("poseidon", "loginPhonePwd", new LoginPhonePwdInput(phone, password, answer), answer);
    }

    @Test
    public void poseidonLoginGivesATokenThatIsLoginAccepts() {
        // A wrong password arrives as rc 1010006 in a successful callback and leaves the stored
        // token empty.
        assertEquals(1010006, loginAs("13800000001", "wrong").getRc());
        assertEquals("", app().getToken());

        assertEquals(0, loginAs("13800000001", "123456").getRc());
        assertEquals("10001", app().getUserId_2());
        // The token the app stored is the one the server's session table knows, which ties the
        // client state to the server state.
        assertEquals("10001", backend.session(app().getToken()).user.get("id"));

        IsLoginInput isLogin = new IsLoginInput();
        Answer<IsLoginCBBean> answer = new Answer<>(IsLoginCBBean.class);
        isLogin.setCallback(answer);
        // Right after a good login, isLogin is expected to answer rc 1010023.
        assertEquals(1010023, call("poseidon", "isLogin", isLogin, answer).getRc());
    }

    private static int waitingToBeSent() {
        Answer<SendingManagementNumCBBean> answer = new Answer<>(SendingManagementNumCBBean.class);
        return call("smallLogistics", "sendingManagementNum", new SendingManagementNumInput(answer), answer).getData().getNumber();
    }

    @Test
    public void smallLogisticsSavesADownLineOrderThatIsThenCountedAsWaiting() {
        loginAs("13800000001", "123456");
        // Counting before saving keeps the check independent of orders that other tests may have
        // added to the shared server.
        int before = waitingToBeSent();
        SaveOrderForInput input = new SaveOrderForInput();
        // Two items in the list, matching the count of 2 expected back.
        input.setItemList("[{\"itemNo\":\"YT5550000001\"},{\"itemNo\":\"SF5550000002\"}]");
        input.setOrderState("31");
        input.setOrderType("2");
        input.setToName("观山湖金阳服务站");
        input.setToId("S003");
        Answer<SaveOrderForCBBean> answer = new Answer<>(SaveOrderForCBBean.class);
        input.setCallback(answer);
        SaveOrderForCBBean.DataBean saved = call("smallLogistics", "saveOrderFor", input, answer).getData();

        assertEquals(2, saved.getCount());
        // The sender name is not in the input; it matches the station that validateUser returns
        // for the same account in HeraTest.
        assertEquals("南明花果园服务站", saved.getFromName());
        assertEquals("观山湖金阳服务站", saved.getToName());
        // The ship number is not sent, so it is compared with the stored order row found by the
        // returned order id.
        assertEquals(backend.find("orders", "orderId", saved.getOrderId()).get("shipNo"), saved.getShipNo());
        assertEquals(before + 1, waitingToBeSent());
    }

    @Test
    public void apolloGivesALinesStationsAndWhereItsBusIs() {
        loginAs("13800000002", "654321");
        QueryRoadPointByIdInput road = new QueryRoadPointByIdInput();
        road.setRoadId("1");
        Answer<QueryRoadPointByIdCBBean> roadAnswer = new Answer<>(QueryRoadPointByIdCBBean.class);
        road.setCallback(roadAnswer);
        QueryRoadPointByIdCBBean.DataBean.RModelBean line = call("Apollo", "queryRoadPointById", road, roadAnswer).getData().getRModel();
        assertEquals(3, line.getForwardStationList().size());
        assertEquals("贵阳火车站", line.getForwardStationList().get(0).getAttrs().getName());
        assertEquals("黔灵山公园", line.getBackStationList().get(0).getAttrs().getName());
        // The third forward road point's latitude equals the end latitude used for regular bus
        // orders in HeraTest.
        assertEquals(26.5972, line.getForwardRoadPointList().get(2).getAttrs().getLatitude(), 1e-9);

        QueryBusByBusNoInput bus = new QueryBusByBusNoInput();
        bus.setRoadId("1");
        bus.setBusNo("贵A10001");
        bus.setDirection("0");
        bus.setLatitude("26.5519");
        bus.setLongitude("106.7093");
        Answer<QueryBusByBusNoCBBean> busAnswer = new Answer<>(QueryBusByBusNoCBBean.class);
        // This bean's setter is spelled setCallBack.
        bus.setCallBack(busAnswer);
        QueryBusByBusNoCBBean.DataBean position = call("Apollo", "queryBusByBusNo", bus, busAnswer).getData();
        assertEquals(0, position.getReturnCode());
        // The getter is spelled getLongtitude. The value differs from the longitude sent, so it is
        // the bus's position and not an echo.
        assertEquals(106.7142, position.getLongtitude(), 1e-9);
        assertNotNull(position.getBusPos().getAttrs());
    }

    @Test
    public void minosRegistersAndCancelsTheUsersPushToken() {
        loginAs("13800000001", "123456");
        RegisterUserTokenInput register = new RegisterUserTokenInput();
        Answer<RegisterUserTokenCBBean> registered = new Answer<>(RegisterUserTokenCBBean.class);
        register.setCallback(registered);
        assertEquals(0, call("Minos", "registerUserToken", register, registered).getRc());
        // The input sets no fields, yet the server session for this token now holds a push entry,
        // so the module supplies that data itself.
        assertNotNull(backend.session(app().getToken()).user.get("push"));

        CancelUserTokenInput cancel = new CancelUserTokenInput();
        Answer<CancelUserTokenCBBean> cancelled = new Answer<>(CancelUserTokenCBBean.class);
        cancel.setCallback(cancelled);
        assertEquals(0, call("Minos", "cancelUserToken", cancel, cancelled).getRc());
    }

    @Test
    public void hadesKeepsACommittedComplaint() {
        loginAs("13800000002", "654321");
        Answer<CommitComplaintCBBean> answer = new Answer<>(CommitComplaintCBBean.class);
        CommitComplaintInput input = new CommitComplaintInput("520102", 2, "贵A10001", "1路", "0", "-",
                "13800000002", "2026-12-17 08:00", "车内太挤", answer);
        CommitComplaintCBBean result = call("Hades", "commitComplaint", input, answer);

        assertEquals(0, result.getRc());
        // The last row of the shared complaints table is the one just added.
        Map<String, Object> kept = backend.table("complaints").get(backend.table("complaints").size() - 1);
        // The message ends with the new complaint's stored id.
        assertTrue(result.getRmsg().endsWith(kept.get("id").toString()));
        assertEquals("车内太挤", kept.get("complaintContent"));
        // The stored user is the session user 10002; the input names no user id.
        assertEquals("10002", kept.get("userId"));
    }

    /** geo (like Hera and smallLogistics) sends the stored session and app settings over the call's own. */
    @Test
    public void geoSendsTheBaseParametersOverTheCallsOwn() {
        loginAs("13800000002", "654321");
        QueryCarPositionInput input = new QueryCarPositionInput();
        input.setBusNo("贵A10003");
        input.setCarColor("2");
        Answer<QueryCarPositionCBBean> answer = new Answer<>(QueryCarPositionCBBean.class);
        input.setCallback(answer);
        assertEquals(26.6189, call("geo", "queryCarPosition", input, answer).getData().getLatitude(), 1e-9);

        // Takes the last recorded request because the shared server keeps the calls of earlier
        // tests.
        List<BackendServer.Request> calls = backend.calls("/geo-api/v1/car/queryCarPosition");
        BackendServer.Request sent = calls.get(calls.size() - 1);
        assertEquals("POST", sent.method);
        assertEquals("贵A10003", sent.get("busNo"));
        assertEquals("2", sent.get("carColor"));
        assertEquals(app().getToken(), sent.get("token"));
        assertEquals("10002", sent.get("userId"));
        assertEquals("YOUR_APP_ID", sent.get("appId"));
        assertEquals("286", sent.get("cityId"));
        assertEquals("YOUR_PROJECT_ID", sent.get("projectId"));
    }

    @Test
    public void aServerThatIsDownOrAnswersNoJsonReachesTheCallbackAsAnErrorCode() throws Exception {
        // A second server whose route answers with an HTML body, so the module gets a reply that
        // is not JSON and reports -10002 through onError.
        BackendServer maintenance = new BackendServer().start(0);
        maintenance.route("/geo/carGeo/queryNearbyCar", r -> "<html>maintenance</html>".getBytes(StandardCharsets.UTF_8));
        // The change holds for the app instance until the next changeBaseUrl call.
        app().getEros().changeBaseUrl(maintenance.getBaseUrl());
        Answer<QueryNearByCarCBBean> noJson = new Answer<>(QueryNearByCarCBBean.class);
        app().Scheduler("geo", "queryNearbyCar", new QueryNearbyCarInput("106.71", "26.57", noJson));
        assertEquals(Integer.valueOf(-10002), noJson.await().code);
        maintenance.stop();

        // Binding port 0 and then closing the socket gives a port with no listener, so the login
        // cannot connect. It reaches the callback as -10003 with the network message.
        try (ServerSocket socket = new ServerSocket(0)) {
            app().getEros().changeBaseUrl("http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        Answer<LoginCBBean> down = new Answer<>(LoginCBBean.class);
        app().Scheduler("poseidon", "loginPhonePwd", new LoginPhonePwdInput("13800000001", "123456", down));
        assertEquals(Integer.valueOf(-10003), down.await().code);
        assertEquals("请求超时，请检查网络连接是否正常！", down.message);
    }

    @Test
    public void anUnknownModuleOrFunctionIsReportedAndNoCallbackFires() {
        Answer<QueryNearByCarCBBean> answer = new Answer<>(QueryNearByCarCBBean.class);
        QueryNearbyCarInput input = new QueryNearbyCarInput("106.71", "26.57", answer);
        // Module names must match exactly ("Geo" is not "geo"), and so must function names
        // ("queryNearByCar"). queryCarPosition exists in geo yet is refused with this input, so
        // the function lookup depends on the input bean type as well as the name.
        assertEquals(ResultBean.NOT_FOUND_MODULE, app().Scheduler("Geo", "queryNearbyCar", input).getCode());
        assertEquals(ResultBean.NOT_FOUND_FUNCTION, app().Scheduler("geo", "queryNearByCar", input).getCode());
        assertEquals(ResultBean.NOT_FOUND_FUNCTION, app().Scheduler("geo", "queryCarPosition", input).getCode());
        // One drain of the main looper gives any stray callback a chance to run before the test
        // asserts that none did.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(answer.bean != null || answer.code != null);
    }
}
