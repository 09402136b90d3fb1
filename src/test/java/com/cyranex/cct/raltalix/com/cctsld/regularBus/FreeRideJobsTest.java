/*
 * Tests the free-ride map screens and the address-search screen. Each screen is opened directly
 * with an Intent against the backend's seeded ride F1001 and its car rows. Every test starts
 * logged in and located. open copies the ride from the backend row into the bean the screens read,
 * so the two stay consistent, and rows are returned live, so edits made by a test show up in the
 * screens' next poll. Static helpers read backend rows, count map polylines and type into edit
 * boxes.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.amap.api.maps.MapView;
import com.cyranex.cct.raltalix.com.cctsld.JobScreens;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusMapActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusSearActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusTimeListActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularbusMapInfoActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import raltalix.beans.callbackbeans.hera.UserQueryFreeRideListCBBean;

/** The taxi / free-ride jobs: the host starts their screens by Intent, as nothing in the app does. */
public class FreeRideJobsTest extends JobScreens {
    @Before
    public void loggedIn() throws Exception {
        // The tests wait until the user's position is known before opening screens; the search
        // screen's start box shows that position.
        login("13800000001", "123456");
        waitFor(() -> CommonLocationManger.getIntance().getUserLocation().getAdCode() != null);
    }

    /** A screen started by the host with the seeded free ride as the ride list hands it on. */
    <T extends Activity> T open(Class<T> type, String carNo) throws Exception {
        // Round-tripping the backend row through fastjson turns the map into the bean type the
        // screens read. carNo is then overridden so that the same ride can point at different
        // cars.
        UserQueryFreeRideListCBBean ride = JSON.parseObject(JSON.toJSONString(ride()), UserQueryFreeRideListCBBean.class);
        ride.setCarNo(carNo);
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("freeRideListModel", ride));
    }

    /**
     * Returns the backend's own row, so puts on it change what later requests see, and status
     * changes made by the screens can be read back from it.
     */
    static Map<String, Object> ride() {
        return backend.find("freeRideOrders", "orderId", "F1001");
    }

    /**
     * Counts the polylines on the map view; the tests expect exactly one, meaning the route is
     * drawn once.
     */
    static int lines(Activity map) {
        return ((MapView) map.findViewById(R.id.car_info_map_view)).getMap().getPolylines().size();
    }

    @Test
    public void aFreeRideMapShowsDriverLineAndBusThenBoards() throws Exception {
        RegularBusMapActivity map = open(RegularBusMapActivity.class, "贵A10001");
        // A filled distance label is the sign that the first position poll has been applied.
        waitFor(() -> text(map, R.id.car_info_map_tv_distance).length() > 0);
        assertEquals("孙师傅", text(map, R.id.car_info_map_tv_dirvername));
        assertEquals("贵A10001", text(map, R.id.car_info_map_tv_busno));
        assertEquals(1, lines(map));
        assertTrue(text(map, R.id.car_info_map_tv_time).startsWith("车"));
        // the bus reaches the boarding point: the next poll shows it
        backend.find("cars", "carNo", "贵A10001").put("latitude", Double.valueOf((String) ride().get("startAddLat")));
        backend.find("cars", "carNo", "贵A10001").put("longitude", Double.valueOf((String) ride().get("startAddLon")));
        // Once the car sits on the boarding point, the distance reads zero metres and the station
        // label is filled.
        waitFor(() -> text(map, R.id.car_info_map_tv_distance).equals("0米"));
        assertFalse(text(map, R.id.car_info_map_tv_station).isEmpty());
        click(map.findViewById(R.id.car_info_map_img_phone));
        assertEquals("tel:13700000001", shadowOf(map).getNextStartedActivity().getDataString());
        // The pay button then serves as the boarding confirmation; the ride row moves to status 3
        // and the button shows it has boarded.
        click(map.findViewById(R.id.pay_button));
        waitFor(() -> text(map, R.id.pay_button).equals("已上车"));
        assertEquals(3, ride().get("status"));
    }

    @Test
    public void anAddressSearchFindsAPlaceAndKeepsThePairInTheHistory() throws Exception {
        RegularBusSearActivity search = open(RegularBusSearActivity.class, new Intent());
        assertTrue(text(search, R.id.regularbus_sear_edt_start).endsWith("(我的位置)"));
        ListView found = search.findViewById(R.id.regularbus_sear_lv_search);
        type(search, R.id.regularbus_sear_edt_end, "火车站");
        waitFor(() -> found.getVisibility() == View.VISIBLE);
        row(found, "贵阳火车站");
        found.performItemClick(null, 0, 0);
        assertEquals("贵阳火车站", text(search, R.id.regularbus_sear_edt_end));
        click(search.findViewById(R.id.regularbus_sear_btn));
        started(search, RegularBusTimeListActivity.class);
        RegularBusSearActivity again = open(RegularBusSearActivity.class, new Intent());
        ListView history = again.findViewById(R.id.regularbus_sear_lv_history);
        click(row(history, "贵阳火车站").findViewById(R.id.regularbus_history_lin_item));
        assertEquals("贵阳火车站", text(again, R.id.regularbus_sear_edt_end));
    }

    static void type(Activity screen, int box, String text) {
        // Requests focus first, as a user typing would, and then sets the text, which fires the
        // box's text watchers.
        EditText edit = screen.findViewById(box);
        edit.requestFocus();
        edit.setText(text);
    }

    // The rules, branches and error paths these jobs rest on.

    @Test
    public void aFreeRideCancelsOnlyWhileWaitingAndOnce() throws Exception {
        // Cancelling a waiting ride finishes the screen and sets status 6. A second cancel on the
        // same ride also finishes the screen, with an already-cancelled toast. Once the row is set
        // to boarded (status 3), cancel is refused and the screen stays open.
        RegularBusMapActivity map = open(RegularBusMapActivity.class, "贵A10001");
        click(map.findViewById(R.id.car_info_map_img_cancel));
        waitFor(map::isFinishing);
        assertEquals("订单取消成功", toast());
        assertEquals(6, ride().get("status"));
        RegularBusMapActivity again = open(RegularBusMapActivity.class, "贵A10001");
        click(again.findViewById(R.id.car_info_map_img_cancel));
        waitFor(again::isFinishing);
        assertEquals("该订单已被取消", toast());
        ride().put("status", 3);
        RegularBusMapActivity boarded = open(RegularBusMapActivity.class, "贵A10001");
        click(boarded.findViewById(R.id.car_info_map_img_cancel));
        waitFor(() -> "不能取消此订单".equals(toast()));
        assertFalse(boarded.isFinishing());
    }

    @Test
    public void aRideWhoseBusIsNotOnItsLineHidesTimeAndDistance() throws Exception {
        // Here the car has no position on the ride's line. The screen toasts that the route has no
        // vehicle, still draws the route once, and hides both time and distance.
        RegularbusMapInfoActivity info = open(RegularbusMapInfoActivity.class, "贵A10003");
        waitFor(() -> "此路线无车辆".equals(toast()));
        assertEquals(1, lines(info));
        assertEquals(View.GONE, info.findViewById(R.id.car_info_map_tv_time).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.car_info_map_tv_distance).getVisibility());
    }

    @Test
    public void aTripNeedsTwoPlacesAndAPairIsKeptOnce() throws Exception {
        RegularBusSearActivity search = open(RegularBusSearActivity.class, new Intent());
        // Searching with no end point is refused, and so is searching with the end text equal to
        // the start text; each refusal is reported by its own toast.
        click(search.findViewById(R.id.regularbus_sear_btn));
        assertEquals("无法获取终点坐标，请重新选择终点！", toast());
        ((EditText) search.findViewById(R.id.regularbus_sear_edt_end)).setText("我的位置");
        click(search.findViewById(R.id.regularbus_sear_btn));
        assertEquals("起点与终点不能相同", toast());
        ListView found = search.findViewById(R.id.regularbus_sear_lv_search);
        type(search, R.id.regularbus_sear_edt_end, "火车站");
        waitFor(() -> found.getVisibility() == View.VISIBLE);
        found.performItemClick(null, 0, 0);
        click(search.findViewById(R.id.regularbus_sear_btn));
        // Searching the same valid pair a second time must not add a duplicate, so the history
        // holds a single row.
        click(search.findViewById(R.id.regularbus_sear_btn));
        ListView history = search.findViewById(R.id.regularbus_sear_lv_history);
        assertEquals(1, history.getAdapter().getCount());
    }
}
