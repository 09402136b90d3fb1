/*
 * Presenter for a regular-bus order map screen. It loads one order by id, shows the order on an
 * IRegualrBusOrderMap view, fetches the route's path points, polls bus positions on demand and can
 * cancel the order. The constructor registers listeners with the cancel-order and got-on-bus push
 * managers, so pushes reach the same view. queryOrderInfo must succeed first, because it fills
 * orderId and orderInfoModel, which the road, car-list and cancel methods read. Each remote call
 * goes through App's Scheduler to the "Hera" module and answers through a ModulesCallback, where
 * rc 0 means success and any other rc shows rmsg.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter;

import com.amap.api.maps.model.LatLng;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.RegularBusDriverCancelOrderManger;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.RegularBusDriverGotOnBusManger;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegualrBusOrderMap;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.QueryRegualrBusRoadCar;

import raltalix.beans.callbackbeans.hera.CancelOrderRegularBusCBBean;
import raltalix.beans.callbackbeans.hera.GetOrderRegularBusByIdCBBean;
import raltalix.beans.callbackbeans.hera.QueryRegularBusPositionCBBean;
import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadInfoCBBean;
import raltalix.beans.inputbeans.hera.CancelOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.GetOrderRegularBusByIdInput;
import raltalix.beans.inputbeans.hera.QueryRegularBusRoadInfoInput;

import java.util.ArrayList;
import java.util.List;

public class RegualrBusOrderMapPresenter {
    private IRegualrBusOrderMap iRegualrBusOrderMap;
    private String driverPhone;
    /**
     * Set only when an order lookup succeeds with a non-null rm. queryRoad and queryRoadCarList
     * dereference it, so they need that lookup to have completed first.
     */
    private GetOrderRegularBusByIdCBBean.RmBean orderInfoModel;
    private String orderId;
    public RegualrBusOrderMapPresenter(IRegualrBusOrderMap iRegualrBusOrderMap){
        this.iRegualrBusOrderMap = iRegualrBusOrderMap;
        // Listeners are registered before any order is loaded, so a push can arrive while orderId
        // is still null.
        this.initOrderPushListener();
    }
    //接收推送
    private void initOrderPushListener() {
        RegularBusDriverCancelOrderManger.getInstance().setRegularBusCancelOrderListener(new RegularBusDriverCancelOrderManger.IRegularBusDriverCancelOrder() {
            @Override
            public void onRegularBusCancelled(String orderId) {

            }

            @Override
            public void onRegularBusCancelledISee() {
                // This is the only cancel-push callback with a body. The view closes the order
                // through the same cancelOrderSucceeded path that a user-initiated cancel uses.
                RegualrBusOrderMapPresenter.this.iRegualrBusOrderMap.cancelOrderSucceeded();
            }

            @Override
            public void onUserEvalateOrder(String orderId) {

            }

            @Override
            public void onUserCancelOrder(String orderId) {

            }
        });
        RegularBusDriverGotOnBusManger.getInstance().setOnRegularBusGotOn(new RegularBusDriverGotOnBusManger.IRegualrBusGotOnbusListener() {
            @Override
            public void onClickGotOnBus(String orderId) {
                // this.orderId is assigned only in queryOrderInfo. Pushes that arrive before it is
                // set, or for any other order, are ignored.
                if (RegualrBusOrderMapPresenter.this.orderId != null && RegualrBusOrderMapPresenter.this.orderId.equals(orderId)){
                    iRegualrBusOrderMap.orderGotOnBus(RegualrBusOrderMapPresenter.this.orderId);
                }
            }
        });
    }
    public void queryOrderInfo(String orderId){
        if (CommonUtils.isEmptyOrNullString(orderId)){
            iRegualrBusOrderMap.orderMapToast("订单信息加载失败");
            return;
        }
        // orderId is stored before the request is sent, so the boarding listener and
        // cancelUnderwayOrder use this id even if the lookup then fails. The cancel manager is
        // also told which order is open.
        this.orderId = orderId;
        RegularBusDriverCancelOrderManger.getInstance().setOpenOrderId(orderId);
        GetOrderRegularBusByIdInput getOrderRegularBusByIdInput = new GetOrderRegularBusByIdInput();
        getOrderRegularBusByIdInput.setOrderId(orderId);
        getOrderRegularBusByIdInput.setCallback(new ModulesCallback<GetOrderRegularBusByIdCBBean>(GetOrderRegularBusByIdCBBean.class) {
            @Override
            public void onSuccess(GetOrderRegularBusByIdCBBean bean) {
                // A nonzero rc shows the server message and stops here, so orderInfoModel keeps
                // its previous value.
                if (bean.getRc()!=0){
                    iRegualrBusOrderMap.orderMapToast(bean.getRmsg());
                }else {
                    if (bean.getRm()==null){
                        iRegualrBusOrderMap.orderMapToast("订单信息加载失败");
                        return;
                    }
                    orderInfoModel = bean.getRm();
                    setDriverPhone(bean.getRm().getDriverPhone());
                    // substring(0,16) keeps the first 16 characters of useTime, so a value shaped
                    // yyyy-MM-dd HH:mm:ss becomes yyyy-MM-dd HH:mm. A shorter string throws
                    // StringIndexOutOfBoundsException.
                    iRegualrBusOrderMap.showOrderinfo(bean.getRm().getDriverName(),bean.getRm().getBusNo(),bean.getRm().getStartAdd(),bean.getRm().getEndAdd(),bean.getRm().getUseTime().substring(0,16));
                    LatLng strtLatLng = new LatLng(bean.getRm().getOnAddLat(),bean.getRm().getOnAddLon());
                    LatLng endLatLng = new LatLng(bean.getRm().getOffAddLat(),bean.getRm().getOffAddLon());
                    iRegualrBusOrderMap.setOrderStatus(orderInfoModel.getPayStatus(),orderInfoModel.getTotalCost());
                    // queryRoad runs last because it reads roadId and direction from
                    // orderInfoModel, which is assigned a few lines above.
                    queryRoad(strtLatLng,endLatLng);
                }
            }

            @Override
            public void onError(int code, String message) {
                // Transport errors ignore the code and message and always show the shared
                // timed_out string.
                iRegualrBusOrderMap.orderMapToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "getOrderRegularBusById",getOrderRegularBusByIdInput);
    }

    /**
     * Returns null after a toast when no phone is known, for example before the order loads, so
     * callers must check for null.
     */
    public String getDriverPhone() {
        if (CommonUtils.isEmptyOrNullString(driverPhone)){
            iRegualrBusOrderMap.orderMapToast("获取司机电话失败");
            return null;
        }
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }
    public void queryRoad(LatLng onAddLatLng,LatLng offAddLatLng){
        QueryRegularBusRoadInfoInput busRoadInfoInput = new QueryRegularBusRoadInfoInput();
        busRoadInfoInput.setRoadId(orderInfoModel.getRoadId());
        // A null adCode is sent as an empty string. The non-null branch reads the same location
        // again.
        String adCode = CommonLocationManger.getIntance().getUserLocation().getAdCode();

        busRoadInfoInput.setAdcode(adCode!=null?CommonLocationManger.getIntance().getUserLocation().getAdCode():"");
        busRoadInfoInput.setDirection(""+orderInfoModel.getDirection());
        busRoadInfoInput.setCallback(new ModulesCallback<QueryRegularBusRoadInfoCBBean>(QueryRegularBusRoadInfoCBBean.class) {
            @Override
            public void onSuccess(QueryRegularBusRoadInfoCBBean bean) {
                if (bean.getRc()!=0){
                    iRegualrBusOrderMap.orderMapToast(bean.getRmsg());
                }else {
                    List<LatLng> list = new ArrayList<>();
                    // A null rl gives an empty list, and the view still receives the boarding and
                    // alighting points.
                    if (bean.getRl()!=null){
                        for (QueryRegularBusRoadInfoCBBean.RlBean rlBean:bean.getRl()){
                            list.add(new LatLng(rlBean.getLatitude(),rlBean.getLongitude()));
                        }
                    }

                    iRegualrBusOrderMap.showRoadPaths(list,orderInfoModel.getDirection(),onAddLatLng,offAddLatLng);
                }
            }

            @Override
            public void onError(int code, String message) {
                iRegualrBusOrderMap.orderMapToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.mInstance.Scheduler("Hera", "queryRegularBusRoadInfo",busRoadInfoInput);
    }
    //查询线路车辆
    public void queryRoadCarList(){
        // Starts the polling timer in the QueryRegualrBusRoadCar singleton. It passes the road id,
        // the direction as a string, the user's adcode, "1", the bus number and the boarding
        // stop's order number as a string. The listener below runs once per poll result.
        QueryRegualrBusRoadCar.getInstance().startQueryRoadCarTimer(orderInfoModel.getRoadId(), orderInfoModel.getDirection() + "",
                CommonLocationManger.getIntance().getUserLocation().getAdCode(), "1",
                orderInfoModel.getBusNo(), orderInfoModel.getOnOrderNo() + "", new QueryRegualrBusRoadCar.IQueryCarListener() {
                    @Override
                    public void querCarListener(QueryRegularBusPositionCBBean busPosition) {
                        if (busPosition.getRm()==null)return;
                        // hasSeat 0 maps to the seat-available text, and any other value maps to
                        // the no-seat text.
                        String seatStatus = busPosition.getRm().getHasSeat()==0?"有空位":"无空位";
                        // onDistance -1 means the bus has passed the boarding point. The view then
                        // gets a fixed message and a null time. Otherwise the distance and time
                        // are formatted by CommonUtils.
                        if (busPosition.getRm().getOnDistance()==-1){
                            iRegualrBusOrderMap.showRoadCarInfo("上车位置 查看地图标记",seatStatus,"车辆已过上车点",null,busPosition.getRm().getIsStop());
                        }else {
                            iRegualrBusOrderMap.showRoadCarInfo("上车位置 查看地图标记",seatStatus,"车距上车点"+CommonUtils.getDiantaces(busPosition.getRm().getOnDistance()),CommonUtils.getTimes(busPosition.getRm().getOnTime()),busPosition.getRm().getIsStop());
                        }
                        // The info text is already updated above, so a missing rl only skips
                        // redrawing the bus markers.
                        if (busPosition.getRl()==null){
                            return;
                        }
                        iRegualrBusOrderMap.showRoadCarMarker(busPosition.getRl(),busPosition.getRm().getBusNo());
                    }
                });
    }
    /**
     * Sends the orderId stored by queryOrderInfo. If that call never ran, the id is null.
     */
    public void cancelUnderwayOrder(){
        CancelOrderRegularBusInput cancelOrderRegularBusInput = new CancelOrderRegularBusInput();
        cancelOrderRegularBusInput.setOrderId(orderId);
        cancelOrderRegularBusInput.setCallback(new ModulesCallback<CancelOrderRegularBusCBBean>(CancelOrderRegularBusCBBean.class) {
            @Override
            public void onSuccess(CancelOrderRegularBusCBBean bean) {
                // Rc 1100207 (cannot cancel), rc 1100206 (cancel failed) and any unlisted rc each
                // show a toast and then call cancelOrderSucceeded, so the view takes the same
                // closing path as a real cancel.
                switch (bean.getRc()){
                    case 1100207://不能取消订单
                        iRegualrBusOrderMap.orderMapToast("不能取消该订单");
                        iRegualrBusOrderMap.cancelOrderSucceeded();
                        break;
                    case 1100206://订单取消失败
                        iRegualrBusOrderMap.orderMapToast("订单取消失败");
                        iRegualrBusOrderMap.cancelOrderSucceeded();
                        break;
                    case 0:
                        //通知
                        RegularBusDriverCancelOrderManger.getInstance().userCancelOrder(orderId);
                        // When payStatus is 2 or 3, the paid-order dialog replaces the success
                        // toast, and cancelOrderSucceeded is not called here.
                        if (bean.getRm().getPayStatus()==2||bean.getRm().getPayStatus()==3){
                            iRegualrBusOrderMap.showPaidOrderCancelDialog();
                            break;
                        }
                        iRegualrBusOrderMap.orderMapToast("订单取消成功");
                        iRegualrBusOrderMap.cancelOrderSucceeded();
                        break;
                    default:
                        iRegualrBusOrderMap.orderMapToast(bean.getRmsg());
                        iRegualrBusOrderMap.cancelOrderSucceeded();
                        break;
                }
            }

            @Override
            public void onError(int code, String message) {
                // A transport error only shows a toast; cancelOrderSucceeded is not called, so the
                // screen stays on the order.
                iRegualrBusOrderMap.orderMapToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "cancelOrderRegularBus",cancelOrderRegularBusInput);
    }

}
