/*
 * Tests the regular-bus screens, each reached from the main screen's travel grid, a Weex module
 * call, a started Intent, or a fragment placed in a bare FragmentActivity. Every test starts
 * logged in with a located user. open is overridden to idle afterwards, so a screen's first
 * requests and module answers have landed before assertions run. busOrder adds an order row to the
 * backend at a chosen status and returns that live map, so status changes can be read straight
 * from it. ROAD and carList build the extras the line, car-list and map screens expect, and
 * assertions check backend request fields and row updates as well as views.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.cyranex.cct.raltalix.com.cctsld.JobScreens;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.SimpleWeexActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.RegularBusDriverGotOnBusManger;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.BusLineDutyActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.InputTipsForH5Activity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.OrderDetailForEvaluateActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.OrderDetailForPromptActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegionBusPositionActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusCarInfoMapActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusCarListActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusCitytListActity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusOrderListFragment;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusOrderMapActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusRoadListMapActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusTimeListActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusTimeTableActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusTimeTableListActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.ViewDetailForEvaluateActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.WriteJouryOrderActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.entity.RegualrBusCallInfoModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.bridge.JSCallback;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer;
import raltalix.beans.callbackbeans.geo.QueryNearByCarCBBean;
import raltalix.beans.inputbeans.geo.QueryNearbyCarInput;
import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadCBBean;

/** The regular-bus jobs, each run from the screen or host call that reaches it. */
public class RegularBusJobsTest extends JobScreens {
    /** A line as the Weex pages hand it on: road 1 forward, boarding at its 2nd station. */
    static final String ROAD = "{\"roadId\":\"1\",\"roadName\":\"贵阳火车站-黔灵山公园\",\"direction\":0,\"onOrderNo\":2,"
            + "\"onAddLat\":26.5703,\"onAddLon\":106.7127,\"offAddLat\":26.5972,\"offAddLon\":106.698,\"busNo\":\"贵A10001\"}";

    @Before
    public void loggedIn() throws Exception {
        // Logs in and waits until the location manager holds the user's area code, so every test
        // starts located.
        login("13800000001", "123456");
        waitFor(() -> CommonLocationManger.getIntance().getUserLocation().getAdCode() != null);
    }

    /**
     * Every screen opened in this class is followed by idle(), so its first requests and posted
     * callbacks are applied before the caller looks at it.
     */
    @Override
    protected <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T screen = super.open(type, intent);
        idle();
        return screen;
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Lets module answers and posted work arrive. */
    static void idle() throws Exception {
        // Twenty rounds of idling the main looper with a 40 ms real sleep between them, about 0.8
        // s in all, give background work time to post its results and then run them.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(40);
        }
    }

    /**
     * The most recent request recorded for path; get fails with an index error if none has been
     * made.
     */
    static BackendServer.Request lastCall(String path) {
        List<BackendServer.Request> calls = backend.calls(path);
        return calls.get(calls.size() - 1);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The main screen once its Weex modules and event handlers are in place. */
    MainActivity mainScreen() throws Exception {
        MainActivity m = open(MainActivity.class, intent(MainActivity.class));
        // Each poll advances the main looper by 200 ms and then checks whether the screen is
        // registered with EventBus, which these tests treat as the sign that its handlers are
        // ready.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            return EventBus.getDefault().isRegistered(m);
        });
        return m;
    }

    /** A regular-bus order of the seed user as the stand-in keeps one, at a status a driver has moved it to. */
    static Map<String, Object> busOrder(int status) {
        // The fields match what the order screens display: a 2-person ride on road 1, direction 0,
        // boarding at station 2 and costing 4.0, with a use time that includes seconds. Ids come
        // from backend.newId, so several orders can exist together.
        Map<String, Object> o = BackendServer.map("id", backend.newId(), "status", status, "payStatus", 0, "payType", 0,
                "busNo", "贵A10001", "driverId", "13700000001", "driverName", "孙师傅", "driverPhone", "13700000001",
                "createUserId", "10001", "startAdd", "人民广场", "endAdd", "黔灵山公园", "roadId", "1", "direction", 0,
                "onOrderNo", 2, "rideCount", 2, "totalCost", 4.0, "useTime", "2030-01-01 08:00:00", "createTime", "2030-01-01 07:50:00",
                "onAddLat", 26.5703, "onAddLon", 106.7127, "offAddLat", 26.5972, "offAddLon", 106.698);
        // The same map object is stored and returned, so later puts made by a test and updates
        // made by the backend are visible through either reference.
        backend.table("regularBusOrders").add(o);
        return o;
    }

    /**
     * Extras for the car-list screen: the road bean parsed from ROAD; a call-info bean with both
     * points, the time and the ride count, all given as strings; boarding station 2; and a road
     * name. A test can change onOrderNo with another putExtra.
     */
    static Intent carList() {
        Intent in = intent(RegularBusCarListActivity.class);
        in.putExtra("roadModel", JSON.parseObject(ROAD, QueryRegularBusRoadCBBean.RlBean.class));
        in.putExtra("callInfoModel", JSON.parseObject("{\"startAdd\":\"人民广场\",\"startAddLat\":\"26.5703\",\"startAddLon\":\"106.7127\","
                + "\"endAdd\":\"黔灵山公园\",\"endAddLat\":\"26.5972\",\"endAddLon\":\"106.698\",\"useTime\":\"2030-01-01 08:00\",\"rideCount\":\"2\"}",
                RegualrBusCallInfoModel.class));
        in.putExtra("onOrderNo", 2);
        in.putExtra("roadName", "1路");
        return in;
    }

    @Test
    public void callRegularBusOpensItsWeexPage() throws Exception {
        MainActivity m = mainScreen();
        AdapterView<?> travel = m.findViewById(R.id.home_page_gv_travel_function);
        // Travel position 0 starts SimpleWeexActivity with an instance_key ending in the call-bus
        // bundle, and the opened page must load that same bundle.
        tapItem(travel, 0);
        Intent page = shadowOf(m).getNextStartedActivity();
        assertEquals(SimpleWeexActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("instance_key").endsWith("/Home/callRegularBus/index.js"));
        SimpleWeexActivity weex = open(SimpleWeexActivity.class, page);
        assertTrue(weex.getWXSDkInstance().getBundleUrl().endsWith("/Home/callRegularBus/index.js"));
    }

    @Test
    public void aPointPickedForThePageComesBackAndIsKept() throws Exception {
        MainActivity m = mainScreen();
        // A bare WXSDKInstance on the main screen is enough to act as the module caller. Only the
        // start point is filled here; the end name is empty and its coordinates are zero.
        WXSDKInstance page = new WXSDKInstance(m);
        WXSDKEngine.callModuleMethod(page, "toGetMapModule", "JumpMapSearchPage", "我的位置", 26.58, 106.71, "", 0, 0, "1", null);
        InputTipsForH5Activity tips = open(InputTipsForH5Activity.class, shadowOf(m).getNextStartedActivity());
        ((TextView) tips.findViewById(R.id.keyWord)).setText("客运站");
        // Idling after the keyword is set lets the tip search answer, and the first hit must be
        // the bus station.
        idle();
        ListView list = tips.findViewById(R.id.inputtip_list);
        assertEquals("花溪客运站", ((Map<?, ?>) list.getAdapter().getItem(0)).get("searchAddress"));
        // Picking the hit finishes the tips screen. The choice is then read back through
        // getMapSearchPageCallBack as a JSON string whose data holds Name and adcode.
        shadowOf(list).performItemClick(0);
        assertTrue(tips.isFinishing());
        String[] answer = new String[1];
        WXSDKEngine.callModuleMethod(page, "toGetMapModule", "getMapSearchPageCallBack", (JSCallback) d -> answer[0] = (String) d);
        Map<?, ?> data = JSON.parseObject(answer[0]).getJSONObject("data");
        assertEquals("花溪客运站", data.get("Name"));
        assertEquals("520111", data.get("adcode"));
        // A fresh tips screen opened without extras lists the picked place first, which shows that
        // picks are kept as history.
        InputTipsForH5Activity again = open(InputTipsForH5Activity.class, intent(InputTipsForH5Activity.class));
        assertEquals("花溪客运站", ((Map<?, ?>) ((ListView) again.findViewById(R.id.inputtip_list)).getAdapter().getItem(0)).get("searchAddress"));
    }

    @Test
    public void aLineOnTheMapShowsItsBusComing() throws Exception {
        MainActivity m = mainScreen();
        // JumpMapLookPage with ROAD opens the line map. Its title shows the road, the distance
        // label puts the bus 180 m from the boarding point, and the position query is sent with
        // the bus number taken from ROAD.
        WXSDKEngine.callModuleMethod(new WXSDKInstance(m), "toGetMapModule", "JumpMapLookPage", ROAD);
        RegularBusRoadListMapActivity map = open(RegularBusRoadListMapActivity.class, shadowOf(m).getNextStartedActivity());
        assertEquals("1路", text(map, R.id.toolbar_title));
        assertEquals("车距上车点180米", text(map, R.id.road_list_map_tv_distance));
        assertEquals("贵A10001", lastCall("/hrea/v1/gps/queryRegularBusPosition").get("busNo"));
    }

    @Test
    public void nearbyBusesLetTheUserPhoneADriverAndWriteAJourney() throws Exception {
        MainActivity m = mainScreen();
        // An empty JSON array argument opens the nearby-bus screen, which lists the seeded bus.
        WXSDKEngine.callModuleMethod(new WXSDKInstance(m), "toVehiclePosition", "JumpPage", "[]");
        RegionBusPositionActivity region = open(RegionBusPositionActivity.class, shadowOf(m).getNextStartedActivity());
        assertEquals("贵A10001", text(region, R.id.car_no));
        // the minute's query again, as the screen's timer sends it: the buses keep one marker each
        AMap map = ((MapView) region.findViewById(R.id.mapview)).getMap();
        int markers = map.getMapScreenMarkers().size();
        // The query is re-sent from the current position using the screen's own private callback,
        // taken by reflection. The marker count must not change, so a repeated answer replaces the
        // buses' markers rather than adding to them.
        Field answer = RegionBusPositionActivity.class.getDeclaredField("callback");
        answer.setAccessible(true);
        AMapLocation here = CommonLocationManger.getIntance().getLocatedLocation();
        app().queryNearbyCar(new QueryNearbyCarInput(here.getLongitude() + "", here.getLatitude() + "", (ModulesCallback<QueryNearByCarCBBean>) answer.get(region)));
        idle();
        assertEquals(markers, map.getMapScreenMarkers().size());
        // Contact dials the driver. Inform builds a RouterModel whose busInfo is the bus number,
        // an underscore and 1, and that Intent opens the journey-writing Weex page.
        region.findViewById(R.id.contact_block).performClick();
        idle();
        assertEquals("tel:13700000001", shadowOf(region).getNextStartedActivity().getDataString());
        region.findViewById(R.id.inform_block).performClick();
        Intent write = shadowOf(region).getNextStartedActivity();
        assertEquals("贵A10001_1", ((com.dranonex.framework.model.RouterModel) write.getSerializableExtra("ROUTERPARAMS")).params.get("busInfo"));
        WriteJouryOrderActivity page = open(WriteJouryOrderActivity.class, write);
        assertTrue(page.getWXSDkInstance().getBundleUrl().endsWith("/vehicleRouting/writeJunoryPage/index.js"));
    }

    @Test
    public void aBusOnTheLineIsCalledOnlineAndTheCallCancelled() throws Exception {
        // Moving the car to this position before the screen opens makes the first row show a
        // seven-minute arrival.
        backend.find("cars", "carNo", "贵A10001").putAll(BackendServer.map("latitude", 26.5519, "longitude", 106.7093));
        RegularBusCarListActivity list = open(RegularBusCarListActivity.class, carList());
        View row = ((ListView) list.findViewById(R.id.road_list_lv_view)).getChildAt(0);
        assertEquals("贵A10001", text(row, R.id.car_list_tv_roadname));
        assertEquals("车7分钟到", text(row, R.id.car_list_tv_time));
        // An online call creates an order at status 1 with the ride count and with the use time
        // extended by seconds. The dialog's call button then cancels that order to status 6.
        row.findViewById(R.id.car_list_tv_online_call).performClick();
        idle();
        // Index 0 is this test's order, since no order row exists before the call.
        Map<String, Object> order = backend.table("regularBusOrders").get(0);
        assertEquals(1, order.get("status"));
        assertEquals("2", String.valueOf(order.get("rideCount")));
        assertEquals("2030-01-01 08:00:00", order.get("useTime"));
        ShadowDialog.getLatestDialog().findViewById(R.id.online_call_driver_but_call).performClick();
        idle();
        assertEquals(6, order.get("status"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneBusOnTheMapWithItsDriver() throws Exception {
        RegularBusCarListActivity list = open(RegularBusCarListActivity.class, carList());
        ((ListView) list.findViewById(R.id.road_list_lv_view)).getChildAt(0).findViewById(R.id.car_list_tv_map).performClick();
        RegularBusCarInfoMapActivity bus = open(RegularBusCarInfoMapActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("孙师傅", text(bus, R.id.car_info_map_tv_dirvername));
        assertEquals("有空位", text(bus, R.id.car_info_map_tv_isvacancy));
        bus.findViewById(R.id.car_info_map_img_phone).performClick();
        assertEquals("tel:13700000001", shadowOf(bus).getNextStartedActivity().getDataString());
    }

    @Test
    public void theDutyRosterOfALine() throws Exception {
        Intent in = intent(BusLineDutyActivity.class).putExtra("roadId", "1").putExtra("roadName", "贵阳火车站-黔灵山公园");
        // Road 1 has two duty rows; the first row shows the daily end time and four departure
        // times.
        BusLineDutyActivity duty = open(BusLineDutyActivity.class, in);
        android.support.v7.widget.RecyclerView rows = duty.findViewById(R.id.all_busline_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        assertEquals("末22:00(每天发班)", text(first, R.id.end_time));
        assertEquals(4, ((android.view.ViewGroup) first.findViewById(R.id.times)).getChildCount());
    }

    @Test
    public void aPaidRideIsConfirmedFromTheOrderMap() throws Exception {
        // Status 8 with payStatus 2 is a paid ride. The button shows it as boarded, the use time
        // appears without seconds, and pressing the button moves the order to 10 and opens the
        // rating screen for that order id.
        Map<String, Object> order = busOrder(8);
        order.put("payStatus", 2);
        RegularBusOrderMapActivity map = open(RegularBusOrderMapActivity.class, intent(RegularBusOrderMapActivity.class).putExtra("orderId", (String) order.get("id")));
        assertEquals("孙师傅", text(map, R.id.car_info_map_tv_dirvername));
        assertEquals("2030-01-01 08:00", text(map, R.id.car_info_map_tv_usertime));
        assertEquals("已上车", text(map, R.id.pay_button));
        map.findViewById(R.id.pay_button).performClick();
        idle();
        assertEquals(10, order.get("status"));
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(OrderDetailForEvaluateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order.get("id"), next.getStringExtra("order"));
    }

    /** Hosts the order list fragment (nothing in the app does) in a plain support activity. */
    FragmentActivity orderList() throws Exception {
        FragmentActivity host = open(FragmentActivity.class, intent(FragmentActivity.class));
        // commitNow attaches the fragment synchronously, so its views exist before idle lets its
        // requests answer.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RegularBusOrderListFragment()).commitNow();
        idle();
        return host;
    }

    /**
     * Builds the row view from the adapter, skipping header views, instead of reading laid-out
     * children; position 0 is the first order in the list.
     */
    static View row(FragmentActivity host, int position) {
        ListView list = host.findViewById(R.id.regularbus_sear_list_listview);
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    @Test
    public void myOrdersAreListedAndOpenByStatus() throws Exception {
        // A finished order (10) is added first and a riding one (8) second. The riding order is
        // listed first as awaiting payment, tapping it opens the order map with its id, and the
        // finished one comes next.
        busOrder(10);
        Map<String, Object> riding = busOrder(8);
        FragmentActivity host = orderList();
        View newest = row(host, 0);
        assertEquals("待付款", text(newest, R.id.regularbus_orderlist_tv_etatus));
        newest.findViewById(R.id.regularbus_orderlist_rl_item).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RegularBusOrderMapActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(riding.get("id"), next.getStringExtra("orderId"));
        assertEquals("已完成", text(row(host, 1), R.id.regularbus_orderlist_tv_etatus));
    }

    @Test
    public void aFinishedRideIsRated() throws Exception {
        // Rating a finished order with five stars and a message moves it to 11 and stores
        // evaluteLevel and evaluteMsg. The fare shows totalCost with two decimals, so 4.0 appears
        // as 4.00.
        Map<String, Object> order = busOrder(10);
        OrderDetailForEvaluateActivity rate = open(OrderDetailForEvaluateActivity.class,
                intent(OrderDetailForEvaluateActivity.class).putExtra("order", (String) order.get("id")).putExtra("backto", 1));
        assertEquals("孙师傅", text(rate, R.id.taxi_evaluate_tv_name));
        assertEquals("¥4.00", text(rate, R.id.riding_fare));
        ((RatingBar) rate.findViewById(R.id.click_rb_star)).setRating(5);
        ((TextView) rate.findViewById(R.id.evaluate_input)).setText("准时");
        rate.findViewById(R.id.tv_submit).performClick();
        idle();
        assertEquals(11, order.get("status"));
        assertEquals(5, order.get("evaluteLevel"));
        assertEquals("准时", order.get("evaluteMsg"));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rate.isFinishing());
    }

    @Test
    public void aSubmittedRatingIsShown() throws Exception {
        // The stored message is shown with each comma turned into a newline, so "准时,干净," becomes
        // two lines, each ending in a newline. The stored star level and the ride count (2 people)
        // are also shown.
        Map<String, Object> order = busOrder(11);
        order.put("evaluteLevel", 4);
        order.put("evaluteMsg", "准时,干净,");
        ViewDetailForEvaluateActivity view = open(ViewDetailForEvaluateActivity.class,
                intent(ViewDetailForEvaluateActivity.class).putExtra("order", (String) order.get("id")));
        assertEquals("准时\n干净\n", text(view, R.id.evaluate_tv_showcontent));
        assertEquals(4f, ((RatingBar) view.findViewById(R.id.click_rb_star)).getRating(), 0);
        assertEquals("2人", text(view, R.id.riding_number));
    }

    @Test
    public void aNotBoardedPushPromptsAndOpensTheClosedOrder() throws Exception {
        // The not-boarded push shows a confirm dialog. Confirming finishes the order map and opens
        // the prompt screen, which shows the order as closed with its start address.
        Map<String, Object> order = busOrder(8);
        RegularBusOrderMapActivity map = open(RegularBusOrderMapActivity.class, intent(RegularBusOrderMapActivity.class).putExtra("orderId", (String) order.get("id")));
        RegularBusDriverGotOnBusManger.getInstance().noBoardingCarPrompt("贵A10001", "人民广场", "黔灵山公园", "2030-01-01 08:00");
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((com.vondear.rxtools.view.dialog.RxDialogSureCancel) prompt).getSureView().performClick();
        assertTrue(map.isFinishing());
        OrderDetailForPromptActivity detail = open(OrderDetailForPromptActivity.class, shadowOf(map).getNextStartedActivity());
        assertEquals("已关闭", text(detail, R.id.tv_order_describe));
        assertEquals("人民广场", text(detail, R.id.start_address));
    }

    @Test
    public void timetableSearchPicksTwoStationsAndADate() throws Exception {
        RegularBusTimeTableActivity table = open(RegularBusTimeTableActivity.class, intent(RegularBusTimeTableActivity.class));
        // Each station is picked by typing a keyword and taking the first suggestion. The query
        // then hands both station names and the shown date on to the list screen.
        pickStation(table, R.id.tiem_table_tv_startaddre, "火车站");
        pickStation(table, R.id.tiem_table_tv_endaddre, "黔灵山");
        table.findViewById(R.id.tiem_table_but_query).performClick();
        RegularBusTimeTableListActivity list = open(RegularBusTimeTableListActivity.class, shadowOf(table).getNextStartedActivity());
        assertEquals("贵阳火车站", text(list, R.id.time_table_list_tv_startaddre));
        assertEquals("黔灵山公园", text(list, R.id.time_table_list_tv_endaddre));
        assertEquals(text(table, R.id.time_table_tv_time), text(list, R.id.time_table_list_tv_nowadays));
        // a date shown in the next month opens the picker at 明天, also when its day number is lower
        SimpleDateFormat shown = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.MONTH, 1);
        day.set(Calendar.DAY_OF_MONTH, 1);
        ((TextView) table.findViewById(R.id.time_table_tv_time)).setText(shown.format(day.getTime()));
        table.findViewById(R.id.time_table_lin_time).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bustime_piacker_tv_confirm).performClick();
        // Tomorrow is taken as now plus 24 hours and formatted the same way as the date label.
        assertEquals(shown.format(new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000)), text(table, R.id.time_table_tv_time));
    }

    /**
     * Types into the box, advances the main looper by 1100 ms so that any delayed search posted by
     * the typing can run, idles for its answer, then picks the first result.
     */
    static void pickStation(Activity table, int field, String typed) throws Exception {
        TextView box = table.findViewById(field);
        box.requestFocus();
        box.setText(typed);
        ShadowLooper.idleMainLooper(1100, java.util.concurrent.TimeUnit.MILLISECONDS);
        idle();
        ListView found = table.findViewById(R.id.route_search_address_listView);
        shadowOf(found).performItemClick(0);
    }

    @Test
    public void theCityTimetablePageAndAnotherCity() throws Exception {
        // The city defaults to the located city, and the timetable URL ends with its code. Picking
        // the second city row and returning the result updates the label and reloads the page with
        // the new code.
        RegularBusTimeListActivity times = open(RegularBusTimeListActivity.class, intent(RegularBusTimeListActivity.class));
        assertEquals("贵阳市", text(times, R.id.bustime_tv_city));
        android.webkit.WebView web = times.findViewById(R.id.web_bus_time);
        assertEquals(backend.getBaseUrl() + "h5/timetable/520100", shadowOf(web).getLastLoadedUrl());
        times.findViewById(R.id.bustime_tv_city).performClick();
        RegularBusCitytListActity cities = open(RegularBusCitytListActity.class, shadowOf(times).peekNextStartedActivityForResult().intent);
        ((ListView) cities.findViewById(R.id.bus_time_ctity_lv_list)).getChildAt(1).findViewById(R.id.timetable_adapter_item_lin_city).performClick();
        returnResult(cities, times);
        assertEquals("遵义市", text(times, R.id.bustime_tv_city));
        assertEquals(backend.getBaseUrl() + "h5/timetable/520300", shadowOf(web).getLastLoadedUrl());
    }

    // The rules, branches and error paths these jobs rest on.

    @Test
    public void aBusCallIsRefusedPastTheStopAndASecondCallShowsTheOpenOrder() throws Exception {
        // With onOrderNo set to 1, the call is refused with a passed-the-stop toast and no order
        // row is created.
        RegularBusCarListActivity passed = open(RegularBusCarListActivity.class, carList().putExtra("onOrderNo", 1));
        ((ListView) passed.findViewById(R.id.road_list_lv_view)).getChildAt(0).findViewById(R.id.car_list_tv_online_call).performClick();
        assertEquals("呼叫失败，车已过上车位置！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.table("regularBusOrders").isEmpty());
        // With an order already open at status 1, a new call shows the ordering dialog naming the
        // bus. Its order-info link opens that existing order, and the table still holds one row.
        Map<String, Object> open = busOrder(1);
        RegularBusCarListActivity list = open(RegularBusCarListActivity.class, carList());
        ((ListView) list.findViewById(R.id.road_list_lv_view)).getChildAt(0).findViewById(R.id.car_list_tv_online_call).performClick();
        idle();
        Dialog ordering = ShadowDialog.getLatestDialog();
        assertEquals("您已呼叫了车辆贵A10001", ((TextView) ordering.findViewById(R.id.is_ordering_tv_subhead)).getText().toString());
        ordering.findViewById(R.id.is_ordering_tv_orderinfo).performClick();
        assertEquals(open.get("id"), shadowOf(list).getNextStartedActivity().getStringExtra("orderId"));
        assertEquals(1, backend.table("regularBusOrders").size());
    }

    @Test
    public void anUnpaidOrderCannotBePaidWithoutWeChatAndOnlyAWaitingOrderCancels() throws Exception {
        // An unpaid riding order shows the pay button with the amount. Without the payment client
        // installed, a tap only toasts and sends no payment request. Cancelling this order is
        // refused but still finishes the screen, while a waiting order (status 4) cancels to 6.
        Map<String, Object> riding = busOrder(8);
        RegularBusOrderMapActivity map = open(RegularBusOrderMapActivity.class, intent(RegularBusOrderMapActivity.class).putExtra("orderId", (String) riding.get("id")));
        assertEquals("立即支付    4.00元", text(map, R.id.pay_button));
        map.findViewById(R.id.pay_button).performClick();
        assertEquals("您未安装客户端，请安装微信客户端！", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("/hrea/v1/tfBank/onlinePayment").isEmpty());
        map.findViewById(R.id.car_info_map_img_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_true).performClick();
        idle();
        assertEquals("不能取消该订单", ShadowToast.getTextOfLatestToast());
        assertEquals(8, riding.get("status"));
        assertTrue(map.isFinishing());
        Map<String, Object> waiting = busOrder(4);
        RegularBusOrderMapActivity second = open(RegularBusOrderMapActivity.class, intent(RegularBusOrderMapActivity.class).putExtra("orderId", (String) waiting.get("id")));
        second.findViewById(R.id.car_info_map_img_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_true).performClick();
        idle();
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(6, waiting.get("status"));
    }

    @Test
    public void aRatingNeedsAStar() throws Exception {
        Map<String, Object> order = busOrder(10);
        // Submitting with no star selected only toasts: no evaluate request is sent and the status
        // stays 10.
        OrderDetailForEvaluateActivity rate = open(OrderDetailForEvaluateActivity.class, intent(OrderDetailForEvaluateActivity.class).putExtra("order", (String) order.get("id")));
        rate.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择评价星级", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls("/regularBus/evaluateOrderRegularBus").isEmpty());
        assertEquals(10, order.get("status"));
    }

    @Test
    public void aLineWithoutABusShowsAllItsCarsAsPassed() throws Exception {
        MainActivity m = mainScreen();
        // Replacing busNo with hasBus 3 makes the line map report that the bus has passed, and the
        // position query then goes out with an empty bus number.
        WXSDKEngine.callModuleMethod(new WXSDKInstance(m), "toGetMapModule", "JumpMapLookPage", ROAD.replace("\"busNo\":\"贵A10001\"", "\"hasBus\":3"));
        RegularBusRoadListMapActivity map = open(RegularBusRoadListMapActivity.class, shadowOf(m).getNextStartedActivity());
        assertEquals("车辆已过上车点", text(map, R.id.road_list_map_tv_distance));
        assertEquals("", lastCall("/hrea/v1/gps/queryRegularBusPosition").get("busNo"));
    }

    @Test
    public void pickedPointsAndTimetableQueriesAreChecked() throws Exception {
        MainActivity m = mainScreen();
        // Both ends are given this time, and the end matches the first keyword hit. Picking that
        // hit therefore toasts that start and end cannot be the same, and the tips screen stays
        // open. An empty timetable query is refused and starts nothing.
        WXSDKEngine.callModuleMethod(new WXSDKInstance(m), "toGetMapModule", "JumpMapSearchPage", "我的位置", 26.58, 106.71, "花溪客运站", 26.4175, 106.6705, "1", null);
        InputTipsForH5Activity tips = open(InputTipsForH5Activity.class, shadowOf(m).getNextStartedActivity());
        ((TextView) tips.findViewById(R.id.keyWord)).setText("花溪");
        idle();
        shadowOf((ListView) tips.findViewById(R.id.inputtip_list)).performItemClick(0);
        assertEquals("起点和终点不能相同", ShadowToast.getTextOfLatestToast());
        assertTrue(!tips.isFinishing());
        RegularBusTimeTableActivity table = open(RegularBusTimeTableActivity.class, intent(RegularBusTimeTableActivity.class));
        table.findViewById(R.id.tiem_table_but_query).performClick();
        assertEquals("起点不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(table).getNextStartedActivity());
    }

    @Test
    public void emptyListsShowTheirEmptyViews() throws Exception {
        // With no orders for the user, and no duty rows for road 2, both screens must show their
        // empty views.
        FragmentActivity host = orderList();
        com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.RegularBusEmptyView none = host.findViewById(R.id.m_EmptyView);
        assertEquals(View.VISIBLE, none.getVisibility());
        BusLineDutyActivity duty = open(BusLineDutyActivity.class, intent(BusLineDutyActivity.class).putExtra("roadId", "2").putExtra("roadName", "贵阳北站-金阳客车站"));
        assertEquals(View.VISIBLE, duty.findViewById(R.id.no_data).getVisibility());
    }
}
