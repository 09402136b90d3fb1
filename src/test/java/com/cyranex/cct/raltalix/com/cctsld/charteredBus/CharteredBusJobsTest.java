/*
 * Exercises the chartered-bus screens of the logged-in user against the tables of the
 * BackendServer. It covers the Weex home page opened from the home grid, the booking form, the
 * order list and each order's state screen, payment, rating, cancellation and refund. Before each
 * test, seedOnly cuts charterOrders back to the seed order 70001 and logs in. charter() then
 * clones the seed into new orders with the status and payType a test needs. The status numbers the
 * tests rely on are 1 dispatching, 2 cancelled, 5 rejected, 10 paid, 12 refunding, 13 refunded and
 * 14 done. Screens load asynchronously, so most checks use waitFor on a toast, a text or a status.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSON;
import com.cyranex.cct.raltalix.com.cctsld.JobScreens;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.SimpleWeexActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusExplainActivity;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusInARefundActivity;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusNotarizeRefundActivity;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusOfflinePayActivity;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusOrderListFragment;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusPayActivity;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusPayCuccessActivity;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusRefundActivity;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusRejectedActivity;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusSearActivity;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity.CharteredBusUnderwayActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.HomePageFragments;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.IntercomManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.OrderEvaluateActivity;
import com.dranonex.framework.model.RouterModel;
import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/**
 * The chartered bus (包车) jobs of user 13800000001, whose seed order 70001 waits
 * for payment; each test adds the orders it needs in the states it needs.
 */
public class CharteredBusJobsTest extends JobScreens {

    @Before
    public void seedOnly() throws Exception {
        // Drops the orders that earlier tests added to the table and keeps only 70001.
        backend.table("charterOrders").removeIf(o -> !"70001".equals(o.get("orderId")));
        login("13800000001", "123456");
    }

    /** A copy of the seed order (and its car) in the given state; returns its id. */
    @SuppressWarnings("unchecked")
    static String charter(int status, int payType) {
        // Round-tripping the seed through JSON gives a deep copy. The copy shares no car list or
        // car map with 70001, so rewriting its cars leaves the seed untouched.
        Map<String, Object> seed = backend.find("charterOrders", "orderId", "70001");
        Map<String, Object> order = (Map<String, Object>) JSON.parseObject(JSON.toJSONString(seed), Map.class);
        String id = backend.newId();
        order.put("orderId", id);
        order.put("status", status);
        order.put("payType", payType);
        // Each car takes the new order id, and its car id becomes the order id plus "01"; for an
        // id of 123 the car id is 12301.
        for (Object car : (List<?>) order.get("carList")) {
            ((Map<String, Object>) car).put("orderId", id);
            ((Map<String, Object>) car).put("orderCarId", id + "01");
        }
        backend.table("charterOrders").add(order);
        return id;
    }

    static Map<String, Object> order(String id) {
        return backend.find("charterOrders", "orderId", id);
    }

    /**
     * Builds the screen with the orderId extra and runs it through setup to the resumed state.
     */
    static <T extends Activity> T open(Class<T> screen, String orderId) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("orderId", orderId)).setup().get();
    }

    /** Types a place into the start or end field and takes the search's entry of that name. */
    static void choosePlace(CharteredBusSearActivity sear, int field, String place) throws Exception {
        AutoCompleteTextView edit = sear.findViewById(field);
        edit.requestFocus();
        // Typing into the focused field starts the search. The idle and the wait then give it time
        // to show the result layout.
        edit.setText(place);
        idle(1000);
        waitFor(() -> sear.findViewById(R.id.jobsearch_info_layout).getVisibility() == View.VISIBLE);
        ListView found = sear.findViewById(R.id.route_search_address_listView);
        // Clicks every row whose joined texts begin with the place name followed by the |
        // separator, so the name must match the row's first text exactly.
        for (int i = 0; i < found.getAdapter().getCount(); i++) {
            if (texts(found.getAdapter().getView(i, null, found)).startsWith(place + "|")) found.performItemClick(null, i, i);
        }
        idle(0);
    }

    static CharteredBusSearActivity bookingForm() throws Exception {
        CharteredBusSearActivity sear = Robolectric.buildActivity(CharteredBusSearActivity.class).setup().get();
        // the search list offers "my position" first: it needs a fix of the location stand-in
        for (int i = 0; i < 20; i++) idle(500);
        return sear;
    }

    /**
     * Builds the string the date field shows: the next day at hour:00, formatted yyyy-MM-dd HH:mm
     * in the default time zone. Calendar.add rolls over month and year ends.
     */
    static String tomorrowAt(int hour) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(day.getTime());
    }

    /**
     * Opens the manner popup and picks its first entry, the one-way choice the booking tests need.
     */
    static void oneWay(CharteredBusSearActivity sear) {
        click(sear.findViewById(R.id.regularbus_job_view_manner));
        ListView manners = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        manners.performItemClick(null, 0, 0);
    }

    @Test
    public void theCharterHomeOpensAsAWeexPageFromTheHomeGrid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Holds the grid tap until the main screen's startup has set isOpenSchoolBusBusiness.
        waitFor(() -> SharePreferencesUtils.getBoolean("isOpenSchoolBusBusiness"));
        HomePageFragments home = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomePageFragments) home = (HomePageFragments) f;
        // Item 1 of the travel grid starts SimpleWeexActivity with a RouterModel under
        // ROUTERPARAMS, pointing at the charter home page.
        tapItem((GridView) home.getView().findViewById(R.id.home_page_gv_travel_function), 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        RouterModel page = (RouterModel) intent.getSerializableExtra("ROUTERPARAMS");
        assertEquals("/pages/project/components/v4.2/Home/index.js", page.url);
        SimpleWeexActivity weex = Robolectric.buildActivity(SimpleWeexActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The page's relative URL ends up under /dist/js/, and the init data carries the user id
        // 10001 and the current token.
        assertTrue(weex.getWXSDkInstance().getBundleUrl().endsWith("/dist/js/pages/project/components/v4.2/Home/index.js"));
        Map<?, ?> params = JSON.parseObject(weex.getWXSDkInstance().getJsonInitData());
        assertEquals("10001", params.get("userId"));
        assertEquals(app().getToken(), params.get("token"));
    }

    @Test
    public void aCharterIsBookedWithPlacesDatePersonsAndRules() throws Exception {
        CharteredBusSearActivity sear = bookingForm();
        choosePlace(sear, R.id.reguearbus_job_edte_seekstart, "花果园");
        choosePlace(sear, R.id.reguearbus_job_edte_seekend, "贵阳北站");
        oneWay(sear);
        click(sear.findViewById(R.id.reguearbus_sear_job_date_texv));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.date_picker_day)).setValue(1);
        ((NumberPicker) picker.findViewById(R.id.date_picker_hour)).setValue(9);
        ((NumberPicker) picker.findViewById(R.id.date_picker_minute)).setValue(0);
        click(picker.findViewById(R.id.date_picker_sure));
        // Day value 1 in the picker is tomorrow, as the field then shows tomorrowAt(9).
        assertEquals(tomorrowAt(9), text(sear, R.id.reguearbus_sear_job_date_texv));
        ((EditText) sear.findViewById(R.id.regularbus_job_view_people)).setText("30");
        click(sear.findViewById(R.id.regularbus_sear_job_explain_tv));
        CharteredBusExplainActivity rules = next(sear, CharteredBusExplainActivity.class);
        // The rules screen loads the explain.html page bundled in the app's assets.
        assertEquals("file:///android_asset/explain.html", shadowOf((WebView) rules.findViewById(R.id.web_explain)).getLastLoadedUrl());

        click(sear.findViewById(R.id.reguearbus_sear_view_startbut1));
        waitFor(() -> "提交成功".equals(toast()));
        assertTrue(sear.isFinishing());
        // The booked order is the last row in charterOrders. Its useTime adds :00 seconds to the
        // minutes the form showed, and its status starts at 1.
        Map<String, Object> booked = backend.table("charterOrders").get(backend.table("charterOrders").size() - 1);
        assertEquals("花果园", booked.get("startAdd"));
        assertEquals("贵阳北站", booked.get("endAdd"));
        assertEquals("520102", booked.get("adcode"));
        assertEquals(tomorrowAt(9) + ":00", booked.get("useTime"));
        assertEquals(30, booked.get("rideCount"));
        assertEquals(1, booked.get("status"));
    }

    @Test
    public void myOrdersAreListedByStateOpenedAndCancelled() throws Exception {
        // One order per state besides the seed, so each list label leads to exactly one order and
        // one screen.
        String allocating = charter(1, 0), rejected = charter(5, 0), paid = charter(10, 1), refunding = charter(12, 1), refunded = charter(13, 1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CharteredBusOrderListFragment fragment = new CharteredBusOrderListFragment();
        // commitNow attaches the fragment synchronously, so getView is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.getView().findViewById(R.id.regularbus_sear_job_detail_list);
        waitFor(() -> list.getAdapter() != null);
        // Each entry holds a row label, the orderId the opened screen must receive, and that
        // screen's class.
        String[][] routes = {{"配车中", allocating, CharteredBusUnderwayActivity.class.getName()},
                {"已拒绝", rejected, CharteredBusRejectedActivity.class.getName()}, {"待付款", "70001", CharteredBusPayActivity.class.getName()},
                {"已付款", paid, CharteredBusPayCuccessActivity.class.getName()}, {"退款中", refunding, CharteredBusInARefundActivity.class.getName()},
                {"已退款", refunded, CharteredBusRefundActivity.class.getName()}};
        Intent dispatching = null;
        for (String[] route : routes) {
            click(row(list, route[0]).findViewById(R.id.chartered_orderlist_lin_item));
            Intent opened = shadowOf(host).getNextStartedActivity();
            assertEquals(route[2], opened.getComponent().getClassName());
            assertEquals(route[1], opened.getStringExtra("orderId"));
            // Keeps the intent of the first route, the dispatching order, so its screen can be
            // built below.
            if (dispatching == null) dispatching = opened;
        }

        // cancelled on its own screen: the list hears of it and shows it from the local table
        CharteredBusUnderwayActivity underway = Robolectric.buildActivity(CharteredBusUnderwayActivity.class, dispatching).setup().get();
        // The screen first shows the order's status text as loaded from the server.
        waitFor(() -> text(underway, R.id.chartered_underway_tv_status).equals("配车中"));
        click(underway.findViewById(R.id.chartered_underway_but_cancel));
        answerDialog(true);
        // The list must drop the dispatching row, while the order's status becomes 2 and it
        // reappears as cancelled with its destination.
        waitFor(() -> shown(list, "配车中") == null);
        assertEquals(2, order(allocating).get("status"));
        assertTrue(texts(row(list, "已取消")).contains("青岩古镇"));
        // the list's own cancel (its adapter offers no button for it) refuses a paid order
        fragment.onClickBusCancelOrder(paid);
        // Status 10 is refused with the cancel-failed toast.
        waitFor(() -> "订单取消失败！".equals(toast()));

        // a list taken off its screen is no longer told to reload
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Counts the list requests so far. After the refresh call, a 500 ms sleep and an idle give
        // any reload time to happen, and the count must not change.
        int asked = backend.calls("/charterOrder/listUserCharterOrder").size();
        IntercomManger.getIntances().onRefreshCharteBusOrderList();
        Thread.sleep(500);
        idle(0);
        assertEquals(asked, backend.calls("/charterOrder/listUserCharterOrder").size());
    }

    @Test
    public void anOrderIsPaidOfflineWhileOnlinePaymentStaysUnpaid() throws Exception {
        String id = charter(8, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CharteredBusPayActivity.class).putExtra("startAddr", "花果园")
                .putExtra("endAddr", "青岩古镇").putExtra("busType", 0).putExtra("orderId", id);
        ActivityController<CharteredBusPayActivity> controller = Robolectric.buildActivity(CharteredBusPayActivity.class, intent).setup();
        CharteredBusPayActivity pay = controller.get();
        // The content layout turns visible only once the order has loaded.
        waitFor(() -> pay.findViewById(R.id.chartered_pay_lin_content).getVisibility() == View.VISIBLE);
        assertEquals("马上付款（800.00元）", text(pay, R.id.chartered_pay_but_onlinepay));
        assertEquals("30人", text(pay, R.id.chartered_pay_tv_peoplecont));
        // The price, the passenger count and the driver row with its plate all come from the
        // cloned seed order.
        assertTrue(texts(row(pay.findViewById(R.id.chartered_pay_lv_dirver_info), "钱师傅")).contains("贵A20001"));

        // No WeChat client is installed under Robolectric, so the tap ends in the install toast. A
        // payment record for the order must already exist on the server by then.
        click(pay.findViewById(R.id.chartered_pay_but_onlinepay));
        waitFor(() -> "您未安装客户端，请安装微信客户端！".equals(toast()));
        assertEquals(id, backend.find("payments", "orderId", id).get("orderId"));
        // With the pay status preference set to 1, a pause and resume makes the screen check the
        // payment again, and the server still reports it unpaid.
        CarpoolPreferences.getInstance().setWxPayStatus(1);
        controller.pause().resume();
        waitFor(() -> "订单未支付".equals(toast()));

        // Confirming offline payment moves the order to 10, finishes this screen and opens the
        // offline-pay screen showing it paid.
        click(pay.findViewById(R.id.chartered_pay_but_offlinepay));
        answerDialog(true);
        waitFor(pay::isFinishing);
        assertEquals(10, order(id).get("status"));
        CharteredBusOfflinePayActivity offline = next(pay, CharteredBusOfflinePayActivity.class);
        waitFor(() -> text(offline, R.id.chartered_offline_pay_tv_status).equals("已付款"));
        assertEquals("800.00", text(offline, R.id.chartered_offline_pay_tv_money));
    }

    @Test
    public void dispatchingRejectedAndOfflinePaidOrdersAreFollowedAndCancelled() throws Exception {
        String allocating = charter(1, 0), rejected = charter(5, 0), offlinePaid = charter(10, 2);
        // order() returns the map held in the table, so the added refuseReason is what the server
        // sends back for it.
        order(rejected).put("refuseReason", "所选时段车辆不足");
        CharteredBusUnderwayActivity underway = open(CharteredBusUnderwayActivity.class, allocating);
        waitFor(() -> text(underway, R.id.chartered_underway_tv_status).equals("配车中"));
        click(underway.findViewById(R.id.chartered_underway_but_cancel));
        answerDialog(true);
        waitFor(() -> "订单取消成功！".equals(toast()));
        // A successful cancel closes the screen.
        assertTrue(underway.isFinishing());
        assertEquals(2, order(allocating).get("status"));

        CharteredBusRejectedActivity refused = open(CharteredBusRejectedActivity.class, rejected);
        waitFor(() -> text(refused, R.id.chartered_rejected_tv_status).equals("已拒绝"));
        assertTrue(texts(refused.getWindow().getDecorView()).contains("所选时段车辆不足"));

        CharteredBusOfflinePayActivity offline = open(CharteredBusOfflinePayActivity.class, offlinePaid);
        waitFor(() -> text(offline, R.id.chartered_offline_pay_but_cancel).equals("取消订单"));
        click(offline.findViewById(R.id.chartered_offline_pay_but_cancel));
        answerDialog(true);
        waitFor(offline::isFinishing);
        assertEquals("订单取消成功！", toast());
        // Cancelling an order already paid offline moves it to 12, refunding, rather than to 2.
        assertEquals(12, order(offlinePaid).get("status"));
    }

    @Test
    public void aDoneOrderShowsItsPaymentAndItsDriverIsRated() throws Exception {
        String id = charter(14, 1);
        // A paid payment row with id P plus the order id supplies the payment number and the
        // platform the done screen shows.
        backend.table("payments").add(BackendServer.map("id", "P" + id, "orderType", "1", "orderId", id, "totalFee", "800", "paid", true));
        CharteredBusPayCuccessActivity done = open(CharteredBusPayCuccessActivity.class, id);
        waitFor(() -> text(done, R.id.chartered_pay_cuccess_tv_status).equals("已完成"));
        assertEquals("P" + id, text(done, R.id.chartered_pay_cuccess_tv_pay_number));
        assertEquals("微信支付", text(done, R.id.chartered_pay_cuccess_tv_pay_terrace));
        ListView cars = done.findViewById(R.id.chartered_pay_cuccess_lv_dirver_info);
        click(row(cars, "钱师傅").findViewById(R.id.chartered_paid_item_tv_evaluate));

        OrderEvaluateActivity rate = next(done, OrderEvaluateActivity.class);
        assertEquals("钱师傅", text(rate, R.id.regularbus_sear_free_bustivket_drivername));
        click(rate.findViewById(R.id.bustivketsubmit));
        // Submitting without stars is refused with the stars-required toast.
        assertEquals("评价星级为必选，请评价并重新提交！", toast());
        ((RatingBar) rate.findViewById(R.id.regulearbus_sear_free_busticket_rationbar)).setRating(5);
        // The first complaint tag supplies the opening text of the stored evaluateMsg.
        click(rate.findViewById(R.id.regularbus_sear_free_complaint_one));
        click(rate.findViewById(R.id.bustivketsubmit));
        waitFor(() -> "评价成功".equals(toast()));
        Map<?, ?> car = (Map<?, ?>) ((List<?>) order(id).get("carList")).get(0);
        assertEquals(5, car.get("evaluateLevel"));
        assertTrue(car.get("evaluateMsg").toString().startsWith("服务态度不错"));
        // Keeps the current adapter. Returning the rating result makes the done screen reload its
        // cars and set a new adapter, which the wait detects.
        android.widget.ListAdapter before = cars.getAdapter();
        returnResult(rate, done);
        waitFor(() -> cars.getAdapter() != before);
        click(row(cars, "钱师傅").findViewById(R.id.chartered_paid_item_tv_evaluate));
        OrderEvaluateActivity rated = next(done, OrderEvaluateActivity.class);
        // The second tap opens the rating screen as already rated, with the stored five stars.
        waitFor(() -> text(rated, R.id.text_evaluate_sign).equals("已评价"));
        assertEquals(5f, ((RatingBar) rated.findViewById(R.id.regulearbus_sear_free_busticket_rationbar)).getRating(), 0);
    }

    @Test
    public void aConfirmedRefundMovesThePaidOrderToRefundingAndTheRefundScreensSendNothing() throws Exception {
        String paid = charter(10, 1), refunding = charter(12, 1), refunded = charter(13, 1);
        // Counts every server call, to show that the refund-in-progress and refunded screens and
        // their rules pages send no request.
        int calls = backend.calls.size();
        CharteredBusInARefundActivity inRefund = open(CharteredBusInARefundActivity.class, refunding);
        click(inRefund.findViewById(R.id.regularbus_sear_is_a_refund_explain));
        next(inRefund, CharteredBusExplainActivity.class);
        CharteredBusRefundActivity back = open(CharteredBusRefundActivity.class, refunded);
        click(back.findViewById(R.id.regularbus_sear_payrefund_clause));
        next(back, CharteredBusExplainActivity.class);
        assertEquals(calls, backend.calls.size());

        CharteredBusNotarizeRefundActivity confirm = confirmRefund(paid);
        assertEquals("800.00", text(confirm, R.id.regularbus_job_notarize_money));
        assertEquals("行程取消", text(confirm, R.id.regularbus_sear_explain_tv));
        waitFor(() -> "退款请求提交成功，等待审核".equals(toast()));
        // The confirmed refund moves the paid order to 12 and opens the refunding screen for it.
        assertEquals(12, order(paid).get("status"));
        assertEquals(paid, next(confirm, CharteredBusInARefundActivity.class).getIntent().getStringExtra("orderId"));

        CharteredBusNotarizeRefundActivity again = confirmRefund(refunding);
        waitFor(() -> "暂时无法获取该订单退款信息，请联系客服。".equals(toast()));
        // Confirming a refund for an order already refunding shows the refund-info toast and
        // starts no screen.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /** The confirm screen as the host starts it, its confirm tapped and answered yes. */
    static CharteredBusNotarizeRefundActivity confirmRefund(String orderId) {
        // Starts the confirm screen with the extras its host passes, then taps confirm and answers
        // yes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CharteredBusNotarizeRefundActivity.class).putExtra("orderId", orderId)
                .putExtra("refundCost", "800.00").putExtra("refundReason", "行程取消");
        CharteredBusNotarizeRefundActivity confirm = Robolectric.buildActivity(CharteredBusNotarizeRefundActivity.class, intent).setup().get();
        click(confirm.findViewById(R.id.regularbus_sear_expalin_notarize));
        answerDialog(true);
        return confirm;
    }

    // The rules the jobs rest on.

    @Test
    public void aBookingIsCheckedBeforeItIsSentAndTheAreaMustBeServed() throws Exception {
        CharteredBusSearActivity sear = bookingForm();
        View submit = sear.findViewById(R.id.reguearbus_sear_view_startbut1);
        // Each submit shows the first rule that still fails. The order is: start, start equal to
        // end, manner, past time, night hours, missing count, zero count, terms. Only then does a
        // request go out.
        click(submit);
        assertEquals("起点不能为空！", toast());
        choosePlace(sear, R.id.reguearbus_job_edte_seekstart, "花溪客运站");
        choosePlace(sear, R.id.reguearbus_job_edte_seekend, "花溪客运站");
        click(submit);
        assertEquals("起点与终点不能相同！", toast());
        choosePlace(sear, R.id.reguearbus_job_edte_seekend, "甲秀楼");
        click(submit);
        assertEquals("请选择包车方式！", toast());
        oneWay(sear);
        EditText departure = sear.findViewById(R.id.reguearbus_sear_job_date_texv);
        // A fixed past date must fail the in-the-future rule before any other time check.
        departure.setText("2020-01-01 09:00");
        click(submit);
        assertEquals("出发时间应大于当前时间", toast());
        // A departure at 22:00 falls in the 22:00 to 06:00 window that is refused, while 08:00
        // passes.
        departure.setText(tomorrowAt(22));
        click(submit);
        assertEquals("非法时间请求，包车订单的发车时间不能是晚上10点到凌晨6点！", toast());
        departure.setText(tomorrowAt(8));
        click(submit);
        assertEquals("请输入包车人数", toast());
        ((EditText) sear.findViewById(R.id.regularbus_job_view_people)).setText("0");
        click(submit);
        assertEquals("包车人数不能少人1人", toast());
        ((EditText) sear.findViewById(R.id.regularbus_job_view_people)).setText("12");
        click(submit);
        assertEquals("请阅读条款，并同意条款才能提交订单！", toast());
        // Tapping the terms line accepts them, which clears the last client-side rule.
        click(sear.findViewById(R.id.regularbus_sear_job_tv_state));
        click(submit);
        waitFor(() -> "该地区暂未提供该服务！".equals(toast()));
        // The request went out with the adcode of the chosen places, and the server answers that
        // the area is not served.
        assertEquals("520111", backend.calls("/charterOrder/createCharterOrder").get(0).get("adcode"));
    }

    @Test
    public void anOrderThatIsRefundingOrDoneIsNotCancelled() throws Exception {
        String refunding = charter(12, 1), done = charter(14, 1);
        CharteredBusUnderwayActivity first = open(CharteredBusUnderwayActivity.class, refunding);
        // The underway screen shows the dispatching label for these orders too. What the cancel
        // does depends on the status the server holds.
        waitFor(() -> text(first, R.id.chartered_underway_tv_status).equals("配车中"));
        click(first.findViewById(R.id.chartered_underway_but_cancel));
        answerDialog(true);
        waitFor(() -> "退款中，不能取消！".equals(toast()));
        // The refunding order's screen stays open after the refusal, while the done order's screen
        // closes.
        assertTrue(!first.isFinishing());
        CharteredBusUnderwayActivity second = open(CharteredBusUnderwayActivity.class, done);
        waitFor(() -> text(second, R.id.chartered_underway_tv_status).equals("配车中"));
        click(second.findViewById(R.id.chartered_underway_but_cancel));
        answerDialog(true);
        waitFor(() -> "此订单已完成，无法进行此操作！".equals(toast()));
        assertTrue(second.isFinishing());
        // Neither refusal changed the stored statuses.
        assertEquals(12, order(refunding).get("status"));
        assertEquals(14, order(done).get("status"));
    }
}
