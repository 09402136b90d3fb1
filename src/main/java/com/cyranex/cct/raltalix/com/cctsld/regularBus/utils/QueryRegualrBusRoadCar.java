/*
 * Polls bus positions for a route every ten seconds. startQueryRoadCarTimer stores the listener
 * and schedules queryCarRequest on a new timer; each request builds an input bean, attaches a
 * callback and hands it to the app scheduler under the Hera module. Replies with rc 0 or 100 reach
 * the stored listener, while other replies and errors are dropped. Only one timer and one listener
 * are held, so a new start replaces both.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.utils;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;

import raltalix.beans.callbackbeans.hera.QueryRegularBusPositionCBBean;
import raltalix.beans.inputbeans.hera.QueryRegularBusPositionInput;

import java.util.Timer;
import java.util.TimerTask;

public class QueryRegualrBusRoadCar {

    private static QueryRegualrBusRoadCar qInstance;
    private Timer queryCarTimer;
    private IQueryCarListener iQueryCarListener;

    private QueryRegualrBusRoadCar() {
    }

    public static QueryRegualrBusRoadCar getInstance() {
        if (qInstance == null) {
            synchronized (QueryRegualrBusRoadCar.class) {
                qInstance = new QueryRegualrBusRoadCar();
            }
        }
        return qInstance;
    }

    /**
     * 开启定时器
     *
     * @param roadId             线路id
     * @param direction          方向
     * @param adcode             区域id
     * @param iQueryCarListener  查询车辆监听
     */
    public void startQueryRoadCarTimer(String roadId, String direction, String adcode, String needAll, String busNo,
                                       String onOrderNo, IQueryCarListener iQueryCarListener) {
        this.iQueryCarListener = iQueryCarListener;
        // Cancelling the earlier timer stops a second start from leaving two polls running.
        if (queryCarTimer != null)
                queryCarTimer.cancel();
        // A daemon timer, so it does not keep the process alive by itself; the task runs on the
        // timer thread, not the UI thread.
        queryCarTimer = new Timer(true);
        queryCarTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                queryCarRequest(roadId, direction, adcode, needAll, busNo, onOrderNo);
            }
        }, 0, 10 * 1000);
    }

    /**
     * 关闭定时器
     */
    public void onStopQueryCarTimer() {
            // The cancelled timer stays in the field; a later start cancels it again, which Timer
            // allows.
            if (queryCarTimer != null)
                queryCarTimer.cancel();

    }

    /**
     *  查找车辆
     * @param roadId
     * @param direction
     * @param adcode
     */
    public void queryCarRequest(String roadId, String direction, String adcode, String needAll, String busNo,
                                String onOrderNo) {
        QueryRegularBusPositionInput input = new QueryRegularBusPositionInput();
        // A null adcode is sent as an empty string; the other fields are sent as given.
        input.setAdcode(adcode == null ? "" : adcode);
        input.setDirection(direction);
        input.setRoadId(roadId);
        input.setBusNo(busNo);
        input.setNeedAll(needAll);
        input.setOnOrderNo(onOrderNo);
        input.setCallback(new ModulesCallback<QueryRegularBusPositionCBBean>(QueryRegularBusPositionCBBean.class) {
            @Override
            public void onSuccess(QueryRegularBusPositionCBBean queryRegularBusPositionCBBean) {
                if (queryRegularBusPositionCBBean.getRc() == 0 || queryRegularBusPositionCBBean.getRc() == 100) {
                    // The listener field is read when the reply arrives, so the reply goes to
                    // whichever listener was set last.
                    iQueryCarListener.querCarListener(queryRegularBusPositionCBBean);
                }
            }

            @Override
            public void onError(int i, String s) {
            }
        });
        App.getInstance().Scheduler("Hera", "queryRegularBusPosition", input);
    }

    /**
     * 查询车辆监听
     */
    public interface IQueryCarListener {
        void querCarListener(QueryRegularBusPositionCBBean queryRegularBusPositionCBBean);
    }
}
