package com.cyranex.cct.raltalix.com.cctsld.regularBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.cyranex.cct.raltalix.com.cctsld.AppTest;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusPoiEvent;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.common.RebularBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusMap;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusSear;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularbusMapInfo;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter.RegularBusMapPresenter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter.RegularBusSearPresenter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter.RegularbusMapInfoPresenter;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import de.greenrobot.event.EventBus;
import raltalix.beans.callbackbeans.apollo.QueryRoadPointByIdCBBean;
import raltalix.beans.callbackbeans.hera.UserQueryFreeRideListCBBean;

/**
 * The taxi / free-ride jobs (jobs.md G1-G2). Their presenters are all there is: no screen of the
 * app implements their views, so the test stands in for the view and records what it is told.
 */
public class FreeRideJobsTest extends AppTest {
    /** A view the presenter talks to: each call is kept with its arguments; getters answer from {@link #answers}. */
    static class View implements InvocationHandler {
        final List<Object[]> calls = new ArrayList<>();
        final Map<String, Object> answers = new HashMap<>();

        <T> T as(Class<T> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, this));
        }

        @Override
        public synchronized Object invoke(Object proxy, Method m, Object[] args) {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? hashCode() : "view";
            }
            List<Object> call = new ArrayList<>();
            call.add(m.getName());
            if (args != null) {
                java.util.Collections.addAll(call, args);
            }
            calls.add(call.toArray());
            return answers.containsKey(m.getName()) ? answers.get(m.getName()) : m.getReturnType() == int.class ? 0 : null;
        }

        /** The arguments of the last call of that name, or null. */
        synchronized Object[] last(String name) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i)[0].equals(name)) return calls.get(i);
            }
            return null;
        }
    }

    /** Where the POI answers of an address search go (the missing search screen would listen). */
    public static class PoiAnswers {
        final List<ZXBusPoiEvent> got = new ArrayList<>();

        public void onEventMainThread(ZXBusPoiEvent event) {
            got.add(event);
        }
    }

    View view = new View();

    @Before
    public void loggedIn() throws Exception {
        login("13800000001", "123456");
        waitFor(() -> CommonLocationManger.getIntance().getUserLocation().getAdCode() != null);
    }

    /** The seeded free ride as the ride list hands it to its map. */
    static UserQueryFreeRideListCBBean ride() {
        return JSON.parseObject(JSON.toJSONString(backend.find("freeRideOrders", "orderId", "F1001")), UserQueryFreeRideListCBBean.class);
    }

    RegularBusMapPresenter rideMap() {
        RegularBusMapPresenter map = new RegularBusMapPresenter(view.as(IRegularBusMap.class));
        map.setFreeRideInfo(ride());
        return map;
    }

    @Test
    public void g1AFreeRideMapShowsDriverLineAndBusThenBoards() throws Exception {
        RegularBusMapPresenter map = rideMap();
        map.queryOrderDetail();
        waitFor(() -> view.last("timeAndDistanceShow") != null);
        map.stopQueryBusTimer();
        assertEquals("孙师傅", view.last("showDriverNameShow")[1]);
        QueryRoadPointByIdCBBean.DataBean.RModelBean line = (QueryRoadPointByIdCBBean.DataBean.RModelBean) view.last("showBusLine")[2];
        assertEquals(3, line.getForwardStationList().size());
        assertEquals(RebularBusEnum.dataShowType.DATA_VISIBLE, view.last("timeAndDistanceShow")[1]);
        assertEquals(180, view.last("timeAndDistanceShow")[3]);
        assertEquals("13700000001", map.getDriverPhone());
        map.haveGotOnTheBusSubmit();
        waitFor(() -> view.last("haveGotOnTheBusSucceed") != null);
        assertEquals(3, backend.find("freeRideOrders", "orderId", "F1001").get("status"));
    }

    @Test
    public void g2AnAddressSearchAnswersAndMyLocationIsMarked() throws Exception {
        view.answers.put("getStartAddre", "我的位置");
        RegularBusSearPresenter search = new RegularBusSearPresenter(view.as(IRegularBusSear.class));
        search.setIndicateImg();
        Object[] start = view.calls.stream().filter(c -> c[0].equals("setIndicate")).findFirst().get();
        assertEquals(RebularBusEnum.addreEditBox.START_EDITBOX, start[2]);
        assertTrue(start[3].toString().endsWith("(我的位置)"));
        assertEquals(26.5746, search.mStartLatLng.getLatitude(), 0.001);
        PoiAnswers answers = new PoiAnswers();
        EventBus.getDefault().register(answers);
        search.mCityPoiSearch("火车站");
        waitFor(() -> !answers.got.isEmpty());
        EventBus.getDefault().unregister(answers);
        assertEquals("贵阳火车站", answers.got.get(0).getmPoiResult().getPois().get(0).getTitle());
    }

    // The rules, branches and error paths these jobs rest on.

    @Test
    public void aFreeRideCancelsOnlyWhileWaitingAndOnce() throws Exception {
        RegularBusMapPresenter map = rideMap();
        map.userCanecelOrder();
        waitFor(() -> view.last("closeCurrentActivity") != null);
        assertEquals("订单取消成功", view.last("busMapToast")[1]);
        assertEquals(6, backend.find("freeRideOrders", "orderId", "F1001").get("status"));
        view.calls.clear();
        map.userCanecelOrder();
        waitFor(() -> view.last("closeCurrentActivity") != null);
        assertEquals("该订单已被取消", view.last("busMapToast")[1]);
        backend.find("freeRideOrders", "orderId", "F1001").put("status", 3);
        view.calls.clear();
        map.userCanecelOrder();
        waitFor(() -> view.last("busMapToast") != null);
        assertEquals("不能取消此订单", view.last("busMapToast")[1]);
        assertEquals(null, view.last("closeCurrentActivity"));
    }

    @Test
    public void aRideWhoseBusIsNotOnItsLineHidesTimeAndDistance() throws Exception {
        RegularbusMapInfoPresenter info = new RegularbusMapInfoPresenter(view.as(IRegularbusMapInfo.class));
        UserQueryFreeRideListCBBean ride = ride();
        ride.setCarNo("贵A10003");
        info.setUserQueryFreeRide(ride);
        info.queryRoidData("1");
        waitFor(() -> view.last("busMapToast") != null);
        info.stopQuerBusTimer();
        assertTrue(view.last("showBusLine") != null);
        assertEquals(RebularBusEnum.dataShowType.DATA_GONE, view.last("timeAndDistanceShow")[1]);
        assertEquals("此路线无车辆", view.last("busMapToast")[1]);
    }
}
