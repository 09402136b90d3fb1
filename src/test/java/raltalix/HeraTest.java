/*
 * Drives Hera functions end to end through AppBase.Scheduler against a local BackendServer that is
 * started anew for each test and wired in through the Eros base URL. Each test checks three
 * things: the callback beans, the raw requests the server recorded, and the local DAO tables. Each
 * test first logs in through poseidon so that later calls carry a session. The call helpers assert
 * that Scheduler accepted the request, wait on ModulesTest.Answer until a callback fires, and fail
 * with the error code and text when only onError arrived. Small helpers build the recurring
 * requests, so tests can chain create, read, change and delete steps.
 */
package raltalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raltalix.energyfly.core.Base.AppBase;
import com.raltalix.energyfly.core.Base.InputBeanBase;
import com.raltalix.energyfly.core.Template.ResultBean;
import com.raltalix.energyfly.core.eros.Utils.JsonUtils;
import com.raltalix.hare.daoUtils.TaxiDao;
import com.raltalix.hare.daoUtils.UserCharteredBusDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.BackendServer;
import raltalix.beans.callbackbeans.hera.AddBindBankCardCBBean;
import raltalix.beans.callbackbeans.hera.AddStudentCBBean;
import raltalix.beans.callbackbeans.hera.CancelOrderRegularBusCBBean;
import raltalix.beans.callbackbeans.hera.CancleCharterOrderCBBean;
import raltalix.beans.callbackbeans.hera.CreateOrderRegularBusCBBean;
import raltalix.beans.callbackbeans.hera.DeleteStudentCBBean;
import raltalix.beans.callbackbeans.hera.EditStudentCBBean;
import raltalix.beans.callbackbeans.hera.GetAllDBCharterBusCBBean;
import raltalix.beans.callbackbeans.hera.GetAllDBTaxiCBBean;
import raltalix.beans.callbackbeans.hera.GetOrderRegularBusByIdCBBean;
import raltalix.beans.callbackbeans.hera.QueryBankCardCBBean;
import raltalix.beans.callbackbeans.hera.QueryPageOrderRegularBusCBBean;
import raltalix.beans.callbackbeans.hera.QueryPageOrderRegularBusRmCBBean;
import raltalix.beans.callbackbeans.hera.UpdataRegularBusOrderCBBean;
import raltalix.beans.callbackbeans.hera.UserQueryOrderListCBBean;
import raltalix.beans.callbackbeans.hera.ValidateUserCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.CharterBusUserEvaluateDriverCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.CreateCharterOrderCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.ListUserCharterOrderCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.ListUserCharterOrderListCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.QueryEvaluateDriverCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.UserConfirmingCBBean;
import raltalix.beans.callbackbeans.hera.city.FindByParentIdAndRegionTypeCBBean;
import raltalix.beans.callbackbeans.hera.driverinfo.QueryAccountMoneyCBBean;
import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;
import raltalix.beans.callbackbeans.poseidon.LoginCBBean;
import raltalix.beans.inputbeans.driverinfo.QueryAccountMoneyInput;
import raltalix.beans.inputbeans.hera.AddBindBankCardInput;
import raltalix.beans.inputbeans.hera.AddStudentInput;
import raltalix.beans.inputbeans.hera.CancelOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.CancleCharterOrderInput;
import raltalix.beans.inputbeans.hera.CreateOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.DeleteStudentInput;
import raltalix.beans.inputbeans.hera.EditStudentInput;
import raltalix.beans.inputbeans.hera.GetAllDBCharterBusInput;
import raltalix.beans.inputbeans.hera.GetAllDBTaxiInput;
import raltalix.beans.inputbeans.hera.GetOrderRegularBusByIdInput;
import raltalix.beans.inputbeans.hera.QueryBankCardInput;
import raltalix.beans.inputbeans.hera.QueryPageOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.UpdataRegularBusOrderInput;
import raltalix.beans.inputbeans.hera.ValidateUserInput;
import raltalix.beans.inputbeans.hera.charterbus.CharterBusUserEvaluateDriverInput;
import raltalix.beans.inputbeans.hera.charterbus.CreateCharterOrderInput;
import raltalix.beans.inputbeans.hera.charterbus.ListUserCharterOrderInput;
import raltalix.beans.inputbeans.hera.charterbus.QueryEvaluateDriverInput;
import raltalix.beans.inputbeans.hera.charterbus.UserConfirmingInput;
import raltalix.beans.inputbeans.hera.city.FindByParentIdAndRegionTypeInput;
import raltalix.beans.inputbeans.hera.schoolbus.FindStudentsByTripAdminIdInput;
import raltalix.beans.inputbeans.poseidon.LoginPhonePwdInput;

/**
 * Hera's functions called as App's forwarders call them (AppBase.Scheduler("Hera", ...), the
 * callback in the input bean), against the backend stand-in that the setting points the app at.
 */
@RunWith(RobolectricTestRunner.class)
public class HeraTest {
    /**
     * A new instance for each test, so each test begins from a freshly started server; the
     * single-entry list checks below depend on that.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the server take any free port, so the base URL has to be read from the
        // started server rather than assumed.
        backend = new BackendServer().start(0);
        // Points the app's networking at this server through Eros, where ModulesTest uses a system
        // property instead. This must run before the first Scheduler call, or requests go to
        // whatever base URL was set last.
        AppBase.getInstance().getEros().changeBaseUrl(backend.getBaseUrl());
    }

    @After
    public void stopBackend() {
        // The base URL stays pointed at this stopped server until the next @Before replaces it.
        backend.stop();
    }

    /**
     * Fixes the module name as "Hera"; Scheduler matches module names by exact spelling, as the
     * unknown-module test in ModulesTest shows with "Geo".
     */
    private static <T> T call(String function, InputBeanBase input, ModulesTest.Answer<T> answer) {
        return call("Hera", function, input, answer);
    }

    /**
     * A two-phase check. Scheduler's immediate ResultBean only says the module and function were
     * found; the real answer arrives later through the callback carried inside the input bean. The
     * same Answer must therefore be both set on the input and awaited here, or await ends with "no
     * answer".
     */
    private static <T> T call(String module, String function, InputBeanBase input, ModulesTest.Answer<T> answer) {
        assertEquals(ResultBean.SUCCESS, AppBase.getInstance().Scheduler(module, function, input).getCode());
        T bean = answer.await().bean;
        // A null bean here means onError ran, so the failure text carries the code and message it
        // recorded.
        assertNotNull("error " + answer.code + " " + answer.message, bean);
        return bean;
    }

    /**
     * Requires rc 0. Later Hera calls rely on the session this leaves in AppBase, such as the
     * token and user id that the server later receives.
     */
    private static void login(String phone, String password) {
        ModulesTest.Answer<LoginCBBean> answer = new ModulesTest.Answer<>(LoginCBBean.class);
        assertEquals(0, call("poseidon", "loginPhonePwd", new LoginPhonePwdInput(phone, password, answer), answer).getRc());
    }

    /**
     * Creates one regular bus order for the first account with start, end, on and off points and
     * their coordinates. Calling it twice in a row is the duplicate-order case in
     * theScreensRcCases.
     */
    private CreateOrderRegularBusCBBean callBus() {
        CreateOrderRegularBusInput input = new CreateOrderRegularBusInput();
        input.setBusNo("贵A10001");
        input.setCreateUserPhone("13800000001");
        input.setAdcode("520100");
        input.setStartAdd("人民广场");
        input.setEndAdd("黔灵山公园");
        // The use time is sent as raw epoch milliseconds in string form.
        input.setUseTime(System.currentTimeMillis() + "");
        input.setRoadId("1");
        input.setDirection("0");
        input.setRideCount("2");
        input.setOnOrderNo("2");
        input.setOnAdd("");
        input.setOffAdd("");
        input.setStartAddLon("106.7127");
        input.setStartAddLat("26.5703");
        input.setEndAddLon("106.6980");
        input.setEndAddLat("26.5972");
        input.setOnAddLon("106.7127");
        input.setOnAddLat("26.5703");
        input.setOffAddLon("106.6980");
        input.setOffAddLat("26.5972");
        // The Answer must be set on the input before the call, because Scheduler finds the
        // callback through the input bean.
        ModulesTest.Answer<CreateOrderRegularBusCBBean> answer = new ModulesTest.Answer<>(CreateOrderRegularBusCBBean.class);
        input.setCallback(answer);
        return call("createOrderRegularBus", input, answer);
    }

    /**
     * Returns the first page of ten regular bus orders for the session; the single-order checks
     * rely on the fresh per-test server.
     */
    private List<QueryPageOrderRegularBusRmCBBean> regularBusOrders() {
        QueryPageOrderRegularBusInput input = new QueryPageOrderRegularBusInput();
        input.setPageNumber("1");
        input.setPageSize("10");
        ModulesTest.Answer<QueryPageOrderRegularBusCBBean> answer = new ModulesTest.Answer<>(QueryPageOrderRegularBusCBBean.class);
        input.setCallback(answer);
        return call("queryPageOrderRegularBus", input, answer).getPage().getList();
    }

    @Test
    public void aRegularBusOrderIsCreatedReadBackAndCancelled() {
        login("13800000001", "123456");
        String id = callBus().getRm().getId();

        GetOrderRegularBusByIdInput read = new GetOrderRegularBusByIdInput();
        read.setOrderId(id);
        ModulesTest.Answer<GetOrderRegularBusByIdCBBean> readAnswer = new ModulesTest.Answer<>(GetOrderRegularBusByIdCBBean.class);
        read.setCallback(readAnswer);
        // Driver name and total cost are not part of the create input, so these checks cover
        // values the server supplies for the bus and the fare; here two riders are expected to
        // total 4.0.
        GetOrderRegularBusByIdCBBean.RmBean order = call("getOrderRegularBusById", read, readAnswer).getRm();
        assertEquals("贵A10001", order.getBusNo());
        assertEquals("孙师傅", order.getDriverName());
        assertEquals(4.0, order.getTotalCost(), 1e-9);
        // The returned use time must have at least 16 characters. A 13-digit millisecond string
        // like the one sent would make substring throw, so the value read back is in a different
        // form from the one created.
        assertEquals(16, order.getUseTime().substring(0, 16).length());

        CancelOrderRegularBusInput cancel = new CancelOrderRegularBusInput();
        cancel.setOrderId(id);
        ModulesTest.Answer<CancelOrderRegularBusCBBean> cancelled = new ModulesTest.Answer<>(CancelOrderRegularBusCBBean.class);
        cancel.setCallback(cancelled);
        assertEquals(0, call("cancelOrderRegularBus", cancel, cancelled).getRc());

        // The cancelled order stays in the listing; it is expected with status 6 rather than
        // removed.
        List<QueryPageOrderRegularBusRmCBBean> list = regularBusOrders();
        assertEquals(1, list.size());
        assertEquals(id, list.get(0).getId());
        assertEquals(6, list.get(0).getStatus());
    }

    private List<ListUserCharterOrderListCBBean> charterOrders() {
        ListUserCharterOrderInput input = new ListUserCharterOrderInput();
        input.setPageNumber("1");
        input.setPageSize("10");
        ModulesTest.Answer<ListUserCharterOrderCBBean> answer = new ModulesTest.Answer<>(ListUserCharterOrderCBBean.class);
        input.setCallback(answer);
        return call("listUserCharterOrder", input, answer).getPage().getList();
    }

    @Test
    public void aCharterOrderIsCreatedListedAndCancelled() {
        login("13800000001", "123456");
        // Tomorrow at hour 10, with minutes and seconds kept from now, so the use time is in the
        // future at whatever hour the test runs. For example, a run at 23:40 on the 5th gives
        // 10:40 on the 6th.
        Calendar tomorrowTen = Calendar.getInstance();
        tomorrowTen.add(Calendar.DAY_OF_MONTH, 1);
        tomorrowTen.set(Calendar.HOUR_OF_DAY, 10);
        CreateCharterOrderInput create = new CreateCharterOrderInput();
        create.setCreateUserPhone("13800000001");
        create.setAdcode("520102");
        create.setStartAdd("花果园");
        create.setEndAdd("贵阳北站");
        create.setStartAddLon("106.6960");
        create.setStartAddLat("26.5630");
        create.setEndAddLon("106.6783");
        create.setEndAddLat("26.6251");
        create.setRideType("0");
        create.setUseTime(tomorrowTen.getTimeInMillis() + "");
        create.setReturnTime("0");
        create.setRideCount("12");
        ModulesTest.Answer<CreateCharterOrderCBBean> created = new ModulesTest.Answer<>(CreateCharterOrderCBBean.class);
        create.setCallback(created);
        assertEquals(0, call("createCharterOrder", create, created).getRc());

        // theLocalTableFunctionsUpdateTheStoredOrders finds one charter order before creating any,
        // so get(0) being the new order relies on the list putting it first; the end address
        // confirms which one it is.
        ListUserCharterOrderListCBBean order = charterOrders().get(0);
        assertEquals("贵阳北站", order.getEndAdd());
        assertEquals(1, order.getStatus());

        CancleCharterOrderInput cancel = new CancleCharterOrderInput();
        cancel.setOrderId(order.getOrderId());
        ModulesTest.Answer<CancleCharterOrderCBBean> cancelled = new ModulesTest.Answer<>(CancleCharterOrderCBBean.class);
        // This bean's setter is spelled setCallBack, unlike the others; it still feeds the same
        // call helper.
        cancel.setCallBack(cancelled);
        assertEquals(0, call("cancleCharterOrder", cancel, cancelled).getRc());
        // Re-reads the list rather than trusting the cancel rc, and checks the status text the
        // list carries.
        assertEquals("已取消", charterOrders().get(0).getStatusStr());
    }

    /**
     * Lists the students under trip admin A001 with an empty keyword.
     */
    private List<FindStudentsByTripAdminIdCBBean.DataBean> students() {
        FindStudentsByTripAdminIdInput input = new FindStudentsByTripAdminIdInput();
        input.setTripAdminId("A001");
        input.setKeyword("");
        ModulesTest.Answer<FindStudentsByTripAdminIdCBBean> answer = new ModulesTest.Answer<>(FindStudentsByTripAdminIdCBBean.class);
        input.setCallback(answer);
        return call("findStudentsByTripAdminId", input, answer).getData();
    }

    /**
     * Does an exact-name linear search and returns null when no name matches, which the deletion
     * check relies on.
     */
    private static FindStudentsByTripAdminIdCBBean.DataBean named(List<FindStudentsByTripAdminIdCBBean.DataBean> list, String name) {
        for (FindStudentsByTripAdminIdCBBean.DataBean s : list) if (s.getRealName().equals(name)) return s;
        return null;
    }

    @Test
    public void aStudentIsAddedListedEditedAndDeleted() {
        login("13800000001", "123456");
        AddStudentInput add = new AddStudentInput();
        add.setRealName("陈小华");
        add.setIdentity("520102200803033333");
        add.setSex("1");
        add.setAddr("贵阳火车站旁");
        add.setGetOffStationId("ST03");
        add.setTripAdminId("A001");
        add.setSchoolId("SC01");
        add.setUserPhone("13900000023");
        add.setParentUserPhone("13900000033");
        add.setParentRalName("陈大华");
        ModulesTest.Answer<AddStudentCBBean> added = new ModulesTest.Answer<>(AddStudentCBBean.class);
        add.setCallback(added);
        assertEquals(0, call("addStudent", add, added).getRc());
        FindStudentsByTripAdminIdCBBean.DataBean student = named(students(), "陈小华");
        // The station name and common cost are not in the add input; the server resolves them from
        // station id ST03.
        assertEquals("贵阳火车站站", student.getGetOffStationName());
        assertEquals(4.0, student.getCommonCost(), 1e-9);

        EditStudentInput edit = new EditStudentInput();
        edit.setStudentId(student.getId());
        edit.setRealName("陈华");
        edit.setIdentity("520102200803033333");
        edit.setGetOffStationId("ST01");
        edit.setTripAdminId("A001");
        edit.setSchoolId("SC01");
        edit.setSex("1");
        edit.setAddr("花果园二期");
        edit.setUserPhone("13900000023");
        edit.setParentUserPhone("13900000033");
        edit.setParentRealName("陈大华");
        ModulesTest.Answer<EditStudentCBBean> edited = new ModulesTest.Answer<>(EditStudentCBBean.class);
        edit.setCallback(edited);
        assertEquals(0, call("editStudent", edit, edited).getRc());
        // After the edit the old name no longer matches, so the lookup uses the new name, and the
        // station name now follows ST01.
        assertEquals("花果园站", named(students(), "陈华").getGetOffStationName());

        DeleteStudentInput delete = new DeleteStudentInput();
        delete.setStudentId(student.getId());
        delete.setTripAdminId("A001");
        ModulesTest.Answer<DeleteStudentCBBean> deleted = new ModulesTest.Answer<>(DeleteStudentCBBean.class);
        delete.setCallback(deleted);
        assertEquals(0, call("deleteStudent", delete, deleted).getRc());
        assertNull(named(students(), "陈华"));
        // Two students remain after one add and one delete, so admin A001 starts with two in a
        // fresh server.
        assertEquals(2, students().size());
    }

    /**
     * A state with no card comes back as a bean with a non-zero rc, not through onError, so call()
     * still returns it.
     */
    private QueryBankCardCBBean bankCard() {
        ModulesTest.Answer<QueryBankCardCBBean> answer = new ModulesTest.Answer<>(QueryBankCardCBBean.class);
        return call("queryBankCard", new QueryBankCardInput(answer), answer);
    }

    private int bindCard(String accountno) {
        ModulesTest.Answer<AddBindBankCardCBBean> answer = new ModulesTest.Answer<>(AddBindBankCardCBBean.class);
        // Binds a card for the first account with bank code 102; only the account number varies
        // between callers.
        return call("addBindBankCard", new AddBindBankCardInput("520102199001011234", "13800000001", "张三", accountno, "102", answer), answer).getRc();
    }

    @Test
    public void aBoundBankCardIsWhatTheCardQueryReturns() {
        login("13800000001", "123456");
        // Before any bind, the card query answers with rc 2000004; afterwards it returns the bound
        // card.
        assertEquals(2000004, bankCard().getRc());
        assertEquals(0, bindCard("6222020200112233445"));
        QueryBankCardCBBean.DataBean card = bankCard().getData();
        assertEquals("6222020200112233445", card.getAccountno());
        // The bank code comes back as a string, so it is compared as a number.
        assertEquals(102, Integer.parseInt(card.getBankcode()));
        assertNotNull(card.getId());
    }

    /** getAllDBCharterBus and getAllDBTaxiOrder change one stored row and hand back the whole table; updataRegularBusOrder likewise. */
    @Test
    public void theLocalTableFunctionsUpdateTheStoredOrders() {
        // Three local-table functions are checked in turn: charter, taxi and regular bus.
        login("13800000001", "123456");
        // Exactly one charter order exists before anything is created in this test.
        assertEquals(1, charterOrders().size());
        GetAllDBCharterBusInput charter = new GetAllDBCharterBusInput();
        charter.setOrderId("70001");
        charter.setStatus(10);
        charter.setStatusStr("已付款");
        ModulesTest.Answer<GetAllDBCharterBusCBBean> charterAnswer = new ModulesTest.Answer<>(GetAllDBCharterBusCBBean.class);
        charter.setCallback(charterAnswer);
        // The callback hands back the stored charter list with status 10 in its first entry. The
        // DAO read below confirms that the status text was written to storage, not just echoed.
        assertEquals(10, call("getAllDBCharterBus", charter, charterAnswer).getListCBBeen().get(0).getStatus());
        assertEquals("已付款", UserCharteredBusDao.getInstance().queryFindById("70001").getStatusStr());

        List<UserQueryOrderListCBBean> taxis = new ArrayList<>();
        // Builds two taxi orders from JSON so that both start in status 1 without setters;
        // clearAll followed by addList leaves the table holding exactly these two.
        for (String id : new String[]{"T1", "T2"}) taxis.add(JsonUtils.fromJson("{\"orderId\":\"" + id + "\",\"status\":1}", UserQueryOrderListCBBean.class));
        TaxiDao.getIntance().clearAll();
        TaxiDao.getIntance().addList(taxis);
        GetAllDBTaxiInput taxi = new GetAllDBTaxiInput();
        taxi.setOrderId("T2");
        taxi.setStatus(6);
        ModulesTest.Answer<GetAllDBTaxiCBBean> taxiAnswer = new ModulesTest.Answer<>(GetAllDBTaxiCBBean.class);
        taxi.setCallback(taxiAnswer);
        // Only T2 changes: the table size stays 2, T2 moves to 6 and T1 keeps 1.
        List<UserQueryOrderListCBBean> stored = call("getAllDBTaxiOrder", taxi, taxiAnswer).getList();
        assertEquals(2, stored.size());
        assertEquals(6, TaxiDao.getIntance().get("T2").getStatus());
        assertEquals(1, TaxiDao.getIntance().get("T1").getStatus());

        // A fresh regular bus order is first in the page with status 1. The update returns the
        // list with status 4 in its first entry.
        String id = callBus().getRm().getId();
        assertEquals(1, regularBusOrders().get(0).getStatus());
        UpdataRegularBusOrderInput update = new UpdataRegularBusOrderInput();
        update.setOrderId(id);
        update.setStatus(4);
        ModulesTest.Answer<UpdataRegularBusOrderCBBean> updated = new ModulesTest.Answer<>(UpdataRegularBusOrderCBBean.class);
        update.setCallback(updated);
        assertEquals(4, call("updataRegularBusOrder", update, updated).getList().get(0).getStatus());
    }

    /** Hera sends the stored session and app settings over the call's own, except where a call names its own user. */
    @Test
    public void heraSendsTheBaseParametersOverTheCallsOwn() {
        // Logged in as 10001, validateUser is given a different second argument, yet the server
        // records userId 10001, so the session value replaces the call's own field.
        login("13800000001", "123456");
        ModulesTest.Answer<ValidateUserCBBean> validated = new ModulesTest.Answer<>(ValidateUserCBBean.class);
        ValidateUserCBBean.RmBean station = call("validateUser", new ValidateUserInput("13800000001", "someone-else", validated), validated).getRm();
        assertEquals("南明花果园服务站", station.getOrgName());
        assertTrue(station.isOpenSchoolBusBusiness());
        // Reads the raw request the server received, so these asserts see exactly which parameters
        // Hera attached.
        BackendServer.Request sent = backend.calls("/user/validateAcceptLoginUser").get(0);
        assertEquals("10001", sent.get("userId"));
        assertEquals(AppBase.getInstance().getToken(), sent.get("token"));
        // The app id, city id and project id come from the app settings, not from the login
        // session.
        assertEquals("YOUR_APP_ID", sent.get("appId"));
        assertEquals("286", sent.get("cityId"));
        assertEquals("YOUR_PROJECT_ID", sent.get("projectId"));

        QueryAccountMoneyInput money = new QueryAccountMoneyInput();
        money.setUserId("P001");
        ModulesTest.Answer<QueryAccountMoneyCBBean> balance = new ModulesTest.Answer<>(QueryAccountMoneyCBBean.class);
        money.setCallback(balance);
        assertEquals(50.0, call("queryAccountMoney", money, balance).getRm().getMoney(), 1e-9);
        // This is the exception: the explicit user id wins, and the request carries P001 rather
        // than the session's 10001.
        assertEquals("P001", backend.calls("/hrea/v1/tfBank/queryAccountMoney").get(0).get("userId"));

        FindByParentIdAndRegionTypeInput regions = new FindByParentIdAndRegionTypeInput();
        regions.setParentId("5201");
        regions.setRegionType(3);
        ModulesTest.Answer<FindByParentIdAndRegionTypeCBBean> found = new ModulesTest.Answer<>(FindByParentIdAndRegionTypeCBBean.class);
        regions.setCallback(found);
        assertEquals("南明区", call("findByParentIdAndRegionType", regions, found).getRl().get(0).getName());
        // The region lookup goes out with no token parameter, so not every Hera call adds the
        // session fields.
        assertFalse(backend.calls("/hrea0/area/findByParentIdAndRegionType").get(0).params.containsKey("token"));
    }

    /** The non-zero rc values that the screens branch on. */
    @Test
    public void theScreensRcCases() {
        // The second account's validateUser is refused with a bean, not an error. Its message is
        // checked only by its last 13 characters.
        login("13800000002", "654321");
        ModulesTest.Answer<ValidateUserCBBean> refused = new ModulesTest.Answer<>(ValidateUserCBBean.class);
        String rmsg = call("validateUser", new ValidateUserInput("13800000002", "10002", refused), refused).getRmsg();
        // The rc is read from the Answer itself, the same bean that call() took the message from.
        assertEquals(1100470, refused.bean.getRc());
        assertEquals("0851-88886666", rmsg.substring(rmsg.length() - 13));

        login("13800000001", "123456");
        // A second create right after the first answers 1100205, and the bean carries the first
        // order's id instead of a new one.
        String first = callBus().getRm().getId();
        CreateOrderRegularBusCBBean again = callBus();
        assertEquals(1100205, again.getRc());
        assertEquals(first, again.getRm().getId());

        // Binding a second account number after one card is bound answers 2000003, so the first
        // bind must succeed for that case to arise.
        assertEquals(0, bindCard("6222020200112233445"));
        assertEquals(2000003, bindCard("6222020200199999999"));

        // The loop runs twice on the same car order. The first query answers 0; the evaluate call
        // in between changes the second query's answer to 1100307. The evaluate result itself is
        // only required to arrive as a bean.
        for (int rc : new int[]{0, 1100307}) {
            QueryEvaluateDriverInput query = new QueryEvaluateDriverInput();
            query.setOrderCarId("7000101");
            ModulesTest.Answer<QueryEvaluateDriverCBBean> evaluation = new ModulesTest.Answer<>(QueryEvaluateDriverCBBean.class);
            query.setCallback(evaluation);
            assertEquals(rc, call("queryEvaluateDriver", query, evaluation).getRc());
            CharterBusUserEvaluateDriverInput evaluate = new CharterBusUserEvaluateDriverInput();
            evaluate.setOrderCarId("7000101");
            evaluate.setEvaluateLevel("5");
            evaluate.setEvaluateMsg("准时");
            ModulesTest.Answer<CharterBusUserEvaluateDriverCBBean> done = new ModulesTest.Answer<>(CharterBusUserEvaluateDriverCBBean.class);
            evaluate.setCallback(done);
            call("charterBusUserEvaluateDriver", evaluate, done);
        }

        // no payment service is reached, so an order is never reported paid (0 or 1100428)
        UserConfirmingInput confirming = new UserConfirmingInput();
        // Confirms order 70001, the same id that the local charter table test reads.
        confirming.setChannelTypeId("1");
        confirming.setOrderType("1");
        confirming.setOrderId("70001");
        ModulesTest.Answer<UserConfirmingCBBean> unpaid = new ModulesTest.Answer<>(UserConfirmingCBBean.class);
        confirming.setCallback(unpaid);
        assertEquals(1100429, call("userConfirming", confirming, unpaid).getRc());
    }
}
