/*
 * Shows a regular-bus route on the map and then tracks the bus along it. queryRoidData fetches the
 * route points for a line id and, once they arrive, starts a timer that asks every five seconds
 * for the bus position, arrival time and distance, using the ride set through
 * setUserQueryFreeRide. stopQuerBusTimer cancels the polling, and the busTimerStopped flag keeps a
 * route reply that arrives after the stop from starting it again. The ride must be set before the
 * route reply comes, since each poll reads its fields.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.common.RebularBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularbusMapInfo;

import raltalix.beans.callbackbeans.apollo.QueryBusByBusNoCBBean;
import raltalix.beans.callbackbeans.apollo.QueryRoadPointByIdCBBean;
import raltalix.beans.callbackbeans.hera.UserQueryFreeRideListCBBean;
import raltalix.beans.inputbeans.apollo.QueryBusByBusNoInput;
import raltalix.beans.inputbeans.apollo.QueryRoadPointByIdInput;

import java.util.Timer;
import java.util.TimerTask;

/**
 * desc:InfoActivity页面数据的Presenter
 */
public class RegularbusMapInfoPresenter {
    /**
     * Ride whose road id, car number, direction and start coordinates fill every bus query; it is
     * null until setUserQueryFreeRide is called.
     */
    private UserQueryFreeRideListCBBean userQueryFreeRide;
    private IRegularbusMapInfo iRegularbusMapInfo;
    private Timer queryBusTimer;
    /**
     * volatile, so a write on one thread is visible to code reading the flag on another, such as
     * the route callback.
     */
    private volatile boolean busTimerStopped;

    public RegularbusMapInfoPresenter(IRegularbusMapInfo iRegularbusMapInfo) {
        this.iRegularbusMapInfo = iRegularbusMapInfo;
    }
    /**
     * 功能:设置乘车信息
     */
    public void setUserQueryFreeRide(UserQueryFreeRideListCBBean bean){
        this.userQueryFreeRide = bean;
    }
    /**
     * 功能:初始化时，只需要初始化LineOverlay即可
     */
    public void queryRoidData(String lineId){
        //封装查询参数
        busTimerStopped = false;
        // Each new route query clears the stop flag first, so polling can start again after an
        // earlier stop.
        QueryRoadPointByIdInput mQueryRoadPointByIdInput = new QueryRoadPointByIdInput();
        mQueryRoadPointByIdInput.setRoadId(lineId);
        mQueryRoadPointByIdInput.setCallback(new ModulesCallback<QueryRoadPointByIdCBBean>(QueryRoadPointByIdCBBean.class) {
            @Override
            public void onSuccess(QueryRoadPointByIdCBBean callbackBean) {
                // The route is drawn only when the reply, its data and its route model are all
                // present; otherwise nothing happens.
                if(callbackBean != null &&callbackBean.getData() != null && callbackBean.getData().getRModel() != null){
                    if (callbackBean.getData().getRModel() != null) {
                        iRegularbusMapInfo.showBusLine(callbackBean.getData().getRModel());
                        // Polling starts only if stopQuerBusTimer has not been called since this
                        // query was sent.
                        if (!busTimerStopped)
                            queryBusDataTimer();
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                // Any failure of the route request shows the timed-out message.
                iRegularbusMapInfo.busMapToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Apollo", "queryRoadPointById", mQueryRoadPointByIdInput);
    }
    /**
     * 定时请求公共汽车动态信息
     */
    private void queryBusDataTimer() {
        // Cancelling the old timer first keeps a single poll running when the route is loaded
        // again.
        if (queryBusTimer != null)
            queryBusTimer.cancel();
        queryBusTimer = new Timer();
        // The first poll runs at once, and later polls follow every 5000 ms.
        queryBusTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Exceptions are caught because an uncaught exception in a java.util.Timer task
                // ends the timer thread and all later polls.
                try {
                    queryBusData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 0, 5000);// 5秒请求一次；
    }
    /**
     * 关闭查询公共汽车动态的定时器，在退出地图页面的时候调用
     */
    public void stopQuerBusTimer() {
        // The flag is set before cancelling, so a route reply still on its way will not restart
        // polling.
        busTimerStopped = true;
        if (queryBusTimer != null)
            queryBusTimer.cancel();
    }
    /**
     * 查询公共汽车动态信息
     */
    private void queryBusData() {
        QueryBusByBusNoInput queryBusInput = new QueryBusByBusNoInput();
        // Road id and direction are sent as strings by concatenating them with "".
        queryBusInput.setRoadId("" + userQueryFreeRide.getRoadId());
        queryBusInput.setBusNo(userQueryFreeRide.getCarNo());
        queryBusInput.setDirection("" + userQueryFreeRide.getDir());
        queryBusInput.setLongitude(userQueryFreeRide.getStartAddLon());
        queryBusInput.setLatitude(userQueryFreeRide.getStartAddLat());
        queryBusInput.setCallBack(new ModulesCallback<QueryBusByBusNoCBBean>(QueryBusByBusNoCBBean.class) {
            @Override
            public void onSuccess(QueryBusByBusNoCBBean callbackBean) {
                if (callbackBean != null && callbackBean.getData() != null) {
                    // Return code 0 shows time and distance; any other code hides them while still
                    // passing the values.
                    if (callbackBean.getData().getReturnCode() == 0) {
                        iRegularbusMapInfo.timeAndDistanceShow(RebularBusEnum.dataShowType.DATA_VISIBLE,callbackBean.getData().getTime(),callbackBean.getData().getDistance());
                    } else {
                        iRegularbusMapInfo.timeAndDistanceShow(RebularBusEnum.dataShowType.DATA_GONE,callbackBean.getData().getTime(),callbackBean.getData().getDistance());
                    }
                    // The bus marker is drawn from the position attributes. A missing position,
                    // missing attributes or missing reply data each show the "no vehicle on this
                    // route" toast on every poll.
                    if (callbackBean.getData().getBusPos() != null) {
                        if (callbackBean.getData().getBusPos().getAttrs() != null) {
                            iRegularbusMapInfo.showDrawBusLine(callbackBean.getData().getBusPos().getAttrs());
                        } else {
                            iRegularbusMapInfo.busMapToast("此路线无车辆");
                        }
                    } else {
                        iRegularbusMapInfo.busMapToast("此路线无车辆");
                    }
                }else{
                    iRegularbusMapInfo.busMapToast("此路线无车辆");
                }
            }

            // Errors are ignored; the next timer tick sends the query again.
            @Override
            public void onError(int i, String s) {

            }
        });
        App.getInstance().Scheduler("Apollo", "queryBusByBusNo", queryBusInput);
    }

}
