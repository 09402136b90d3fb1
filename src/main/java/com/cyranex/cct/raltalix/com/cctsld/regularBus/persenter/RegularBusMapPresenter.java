/*
 * Drives the map screen for one booked regular-bus ride and forwards each result or message to the
 * IRegularBusMap view. It takes the ride record from the caller, fetches the order detail, then
 * the road's points, then polls the bus position. The ride record is shared state: every request
 * reads it, and the order-detail reply fills in the driver phone and car number, so
 * setFreeRideInfo must come before any query. Requests go out through App's Scheduler by module
 * and method name; a successful order detail triggers the road query, and a successful road query
 * starts a five-second polling timer. Cancelling and confirming boarding are separate user actions
 * on the same order id.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.location.LocationManager;
import com.cyranex.cct.raltalix.com.cctsld.common.CarpoolCommon;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.common.RebularBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusMap;

import raltalix.beans.callbackbeans.apollo.QueryBusByBusNoCBBean;
import raltalix.beans.callbackbeans.apollo.QueryRoadPointByIdCBBean;
import raltalix.beans.callbackbeans.hera.CancleTaxiOrderCBBean;
import raltalix.beans.callbackbeans.hera.QueryFreeRideOrderDetailCBBean;
import raltalix.beans.callbackbeans.hera.UserQueryFreeRideListCBBean;
import raltalix.beans.callbackbeans.hera.UserSubmitOnCarCBBean;
import raltalix.beans.inputbeans.apollo.QueryBusByBusNoInput;
import raltalix.beans.inputbeans.apollo.QueryRoadPointByIdInput;
import raltalix.beans.inputbeans.hera.CancleTaxiOrderInput;
import raltalix.beans.inputbeans.hera.QueryFreeRideOrderDetailInput;
import raltalix.beans.inputbeans.hera.UserSubmitOnCarInput;

import java.util.Timer;
import java.util.TimerTask;

public class RegularBusMapPresenter {
    private IRegularBusMap iRegularBusMap;
    private UserQueryFreeRideListCBBean freeRideListModel;
    /**
     * Polling timer; it is replaced on each start so that this presenter runs only one poller at a
     * time.
     */
    private Timer queryBusTimer;
    /**
     * Set by stopQueryBusTimer and never cleared; volatile so that a stop made on one thread is
     * seen where startQueryBusTimer runs.
     */
    private volatile boolean busTimerStopped;

    /**
     * Location updates start here, as soon as the presenter exists and before any ride data is
     * set.
     */
    public RegularBusMapPresenter(IRegularBusMap iRegularBusMap ){
        this.iRegularBusMap = iRegularBusMap;
        initData();
    }

    private void initData() {
        LocationManager.getInstance().startLocation(CarpoolCommon.LOCATION_INTERVAL_TEN);
    }

    /**
     * Must be called before any query, cancel or confirm, because each of them reads fields from
     * this record.
     */
    public void setFreeRideInfo( UserQueryFreeRideListCBBean regularBusOrderListModel){
        this.freeRideListModel = regularBusOrderListModel;
    }



    /**
     * First step of the chain: the reply copies the driver phone and car number into the ride
     * record, and only a result code of 0 shows the driver and goes on to the road query.
     */
    public void queryOrderDetail(){
        QueryFreeRideOrderDetailInput input = new QueryFreeRideOrderDetailInput();
        input.setOrderId(freeRideListModel.getOrderId());
        input.setCallBack(new ModulesCallback<QueryFreeRideOrderDetailCBBean>(QueryFreeRideOrderDetailCBBean.class) {
            @Override
            public void onSuccess(QueryFreeRideOrderDetailCBBean response) {

                freeRideListModel.setDriverPhone(response.getRm().getDriverPhone());
                freeRideListModel.setCarNo(response.getRm().getCarNo());
                if(response.getRc()==0){
                    iRegularBusMap.showDriverNameShow(response.getRm().getDriverName(),response.getRm().getCarNo());
                    // queryBusInfo later sends the car number stored above, so the road query and
                    // the polling it starts come after this step.
                    queryRoidData();
                }

            }

            @Override
            public void onError(int i, String s) {
                iRegularBusMap.busMapToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera","queryFreeRideOrderDetail",input);
    }


    /**
     * Fetches the road's points by id; a reply with data and a route model draws the line and
     * starts polling, and any other reply shows its message.
     */
    public void queryRoidData(){
        QueryRoadPointByIdInput roadDetailInput = new QueryRoadPointByIdInput();
        roadDetailInput.setRoadId(freeRideListModel.getRoadId()+ "");
        roadDetailInput.setCallback(new ModulesCallback<QueryRoadPointByIdCBBean>(QueryRoadPointByIdCBBean.class) {
            @Override
            public void onSuccess(QueryRoadPointByIdCBBean response) {
                if( response != null && response.getData() != null && response.getData().getRModel() != null ) {
                    if (response.getData().getRModel() != null) {
                        iRegularBusMap.showBusLine(freeRideListModel.getDir(),response.getData().getRModel());
                        startQueryBusTimer();
                    }
                } else {
                    iRegularBusMap.busMapToast(response.getRmsg());
                }
            }

            @Override
            public void onError(int i, String s) {
                iRegularBusMap.busMapToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Apollo","queryRoadPointById",roadDetailInput);
    }

    private void startQueryBusTimer() {
        // Once stopped, later calls return here, so a road reply that lands after the screen has
        // stopped cannot restart polling.
        if (busTimerStopped) return;
        // Cancelling the old timer first keeps a repeated road query from leaving two pollers that
        // both send requests.
        if( queryBusTimer != null ) {
            queryBusTimer.cancel();
        }
        queryBusTimer = new Timer();
        // Runs queryBusInfo at once (delay 0) and then every 5000 ms on the timer's own thread
        // until cancelled.
        queryBusTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A java.util.Timer ends its thread when a task throws, which would stop all later
                // polls; catching here keeps the five-second cycle alive.
                try {
                    queryBusInfo();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, 0, 5000);
    }

    /**
     * Call when the map screen goes away; the flag is set before the cancel so that a later
     * startQueryBusTimer cannot open a new timer.
     */
    public void stopQueryBusTimer(){
        busTimerStopped = true;
        if( queryBusTimer != null ) {
            queryBusTimer.cancel();
        }
    }

    /**
     * One poll asks for the car's position on the ride's road and direction, measured against the
     * ride's start coordinates.
     */
    private void queryBusInfo(){
        QueryBusByBusNoInput input = new QueryBusByBusNoInput();
        input.setRoadId(freeRideListModel.getRoadId()+"");
        input.setBusNo(freeRideListModel.getCarNo());
        input.setLongitude(freeRideListModel.getStartAddLon());
        input.setLatitude(freeRideListModel.getStartAddLat());
        input.setDirection(freeRideListModel.getDir()+"");

        input.setCallBack(new ModulesCallback<QueryBusByBusNoCBBean>(QueryBusByBusNoCBBean.class) {
            @Override
            public void onSuccess(QueryBusByBusNoCBBean bean) {
                if (bean != null) {
                    if (bean.getData() != null) {
                        //根据车辆经纬度 进行逆向地址搜索
                        iRegularBusMap.geoCodeSearch(bean.getData().getLatitude(), bean.getData().getLongtitude());

                        // Return code 0 shows the time and distance; any other code hides them,
                        // though the values are still passed.
                        if (bean.getData().getReturnCode() == 0) {
                            iRegularBusMap.timeAndDistanceShow(
                                    RebularBusEnum.dataShowType.DATA_VISIBLE,
                                    bean.getData().getTime(),
                                    bean.getData().getDistance());
                        } else {
                            iRegularBusMap.timeAndDistanceShow(
                                    RebularBusEnum.dataShowType.DATA_GONE,
                                    bean.getData().getTime(),
                                    bean.getData().getDistance());
                        }
                        // With no bus position, the no-vehicle message shows and no line is drawn;
                        // the same message covers a null reply, null data or null attributes.
                        if (bean.getData().getBusPos() == null) {
                            iRegularBusMap.busMapToast("此路线无车辆");
                            return;
                        }

                        if (bean.getData().getBusPos().getAttrs() != null) {
                            iRegularBusMap.showDrawBusLine(bean.getData().getBusPos().getAttrs());
                        } else {
                            iRegularBusMap.busMapToast("此路线无车辆");
                        }
                    } else {
                        iRegularBusMap.busMapToast("此路线无车辆");
                    }
                } else {
                    iRegularBusMap.busMapToast("此路线无车辆");
                }
            }

            @Override
            public void onError(int i, String s) {
                iRegularBusMap.busMapToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Apollo","queryBusByBusNo",input);

    }

    /**
     * Sends cancel type "2" for the order. Codes 0 and 1100122 both show a message and close the
     * screen, codes 1 to 3 only show a message, and any other code shows the server's message.
     */
    public void userCanecelOrder(){
        CancleTaxiOrderInput input = new CancleTaxiOrderInput();
        input.setOrderId(freeRideListModel.getOrderId());
        input.setType("2");
        input.setCallBack(new ModulesCallback<CancleTaxiOrderCBBean>(CancleTaxiOrderCBBean.class) {
            @Override
            public void onSuccess(CancleTaxiOrderCBBean response) {
                    switch (response.getRc()){
                        case 0:
                            iRegularBusMap.busMapToast("订单取消成功");
                            iRegularBusMap.closeCurrentActivity();
                            break;
                        case 1:
                            iRegularBusMap.busMapToast("订单取消失败");
                            break;
                        case 2:
                            iRegularBusMap.busMapToast("订单不存在");
                            break;
                        case 3:
                            iRegularBusMap.busMapToast("不能取消此订单");
                            break;
                        case 1100122:
                            iRegularBusMap.busMapToast("该订单已被取消");
                            iRegularBusMap.closeCurrentActivity();
                            break;
                        default:
                            iRegularBusMap.busMapToast(response.getRmsg());
                    }
            }

            @Override
            public void onError(int i, String s) {
                iRegularBusMap.busMapToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera","cancleTaxiOrder",input);
    }

    /**
     * Confirms boarding; only code 0 tells the view that boarding succeeded, and other codes just
     * show a message.
     */
    public void haveGotOnTheBusSubmit(){
        UserSubmitOnCarInput input = new UserSubmitOnCarInput();
        input.setOrderId(freeRideListModel.getOrderId());
        input.setCallback(new ModulesCallback<UserSubmitOnCarCBBean>(UserSubmitOnCarCBBean.class) {
            @Override
            public void onSuccess(UserSubmitOnCarCBBean response) {
               switch (response.getRc()){
                   case 0:
                       iRegularBusMap.busMapToast("确认成功，行程结束后，可在我的订单中进行评价");
                       iRegularBusMap.haveGotOnTheBusSucceed();
                       break;
                   case 1:
                       iRegularBusMap.busMapToast("订单错误");
                       break;
                   case 2:
                       iRegularBusMap.busMapToast("订单超时");
                       break;
                   default:
                       iRegularBusMap.busMapToast(response.getRmsg());
               }
            }

            @Override
            public void onError(int i, String s) {
                iRegularBusMap.busMapToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera","userSubmitOnCar",input);
    }

    /**
     * Returns the phone copied in by queryOrderDetail; before that reply it is whatever the ride
     * record came with.
     */
    public String getDriverPhone(){
        return freeRideListModel.getDriverPhone();
    }

}
