/*
 * Presenter for a bus-info map screen that shows a called bus's trip details, driver, route and
 * live position. The caller supplies the call details and the predicted bus through
 * setCallInfoModel and setBusInfoModel, then calls queryDriverInfo with the chosen road.
 * queryDriverInfo stores roadModel, shows the call info, asks the "Hera" module for the driver and
 * chains into queryRoad. queryRoad and queryRoadCarList read roadModel and busInfoModel, so they
 * depend on that earlier setup.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter;

import com.amap.api.maps.model.LatLng;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.entity.RegualrBusCallInfoModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusCarInfoMap;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.QueryRegualrBusRoadCar;

import raltalix.beans.callbackbeans.hera.QueryDriverCBBean;
import raltalix.beans.callbackbeans.hera.QueryRegularBusPositionCBBean;
import raltalix.beans.callbackbeans.hera.QueryRegularBusPredictCBBean;
import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadCBBean;
import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadInfoCBBean;
import raltalix.beans.inputbeans.hera.QueryDriverInput;
import raltalix.beans.inputbeans.hera.QueryRegularBusRoadInfoInput;

import java.util.ArrayList;
import java.util.List;

public class RegularBusCarInfoMapPresenter {
    private IRegularBusCarInfoMap iRegularBusCarInfoMap;
    //呼叫信息
    private RegualrBusCallInfoModel callInfoModel;
    /**
     * Assigned only in queryDriverInfo. queryRoad and queryRoadCarList read its roadId, direction
     * and onOrderNo.
     */
    private QueryRegularBusRoadCBBean.RlBean roadModel;
    private QueryRegularBusPredictCBBean.RlBean busInfoModel;
    /**
     * Filled only by a successful driver lookup (rc 0). It stays null otherwise, so getDriverPhone
     * shows its toast.
     */
    private String driverPhone;
    public RegularBusCarInfoMapPresenter(IRegularBusCarInfoMap iRegularBusCarInfoMap){
        this.iRegularBusCarInfoMap = iRegularBusCarInfoMap;
    }

    public void queryDriverInfo(QueryRegularBusRoadCBBean.RlBean roadModel){
        this.roadModel = roadModel;
        // Dereferences callInfoModel and busInfoModel, so both setters must have been called
        // before this method.
        iRegularBusCarInfoMap.showCallInfo(callInfoModel.getStartAdd(),callInfoModel.getEndAdd(),callInfoModel.getUseTime(),busInfoModel.getBusNo(),"上车位置 查看地图标记");
        QueryDriverInput queryDriverInput = new QueryDriverInput();
        queryDriverInput.setAdcode(CommonLocationManger.getIntance().getUserLocation().getAdCode());
        queryDriverInput.setBusNo(busInfoModel.getBusNo());
        queryDriverInput.setCallback(new ModulesCallback<QueryDriverCBBean>(QueryDriverCBBean.class) {
            @Override
            public void onSuccess(QueryDriverCBBean bean) {
                // A nonzero rc is silent here; neither the driver name nor the phone is set.
                if (bean.getRc()==0){
                    driverPhone = bean.getRm().getDriverPhone();
                    iRegularBusCarInfoMap.showDriverName(bean.getRm().getDriverName());
                }
            }

            @Override
            public void onError(int code, String message) {
                iRegularBusCarInfoMap.regularBusToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "queryDriver",queryDriverInput);
        // The road request is sent straight after the driver request without waiting, so the two
        // responses can arrive in either order.
        queryRoad();
    }

    public void queryRoad(){
        QueryRegularBusRoadInfoInput busRoadInfoInput = new QueryRegularBusRoadInfoInput();
        busRoadInfoInput.setRoadId(roadModel.getRoadId());
        busRoadInfoInput.setAdcode(CommonLocationManger.getIntance().getUserLocation().getAdCode());
        busRoadInfoInput.setDirection(""+roadModel.getDirection());
        busRoadInfoInput.setCallback(new ModulesCallback<QueryRegularBusRoadInfoCBBean>(QueryRegularBusRoadInfoCBBean.class) {
            @Override
            public void onSuccess(QueryRegularBusRoadInfoCBBean bean) {
                if (bean.getRc()!=0){
                    iRegularBusCarInfoMap.regularBusToast(bean.getRmsg());
                }else {
                    List<LatLng> list = new ArrayList<>();
                    // Each path point becomes an AMap LatLng in server order, and the view draws
                    // the list for the road's direction.
                    for (QueryRegularBusRoadInfoCBBean.RlBean rlBean:bean.getRl()){
                        list.add(new LatLng(rlBean.getLatitude(),rlBean.getLongitude()));
                    }
                    iRegularBusCarInfoMap.showRoadPaths(list,roadModel.getDirection());
                }
            }

            @Override
            public void onError(int code, String message) {
                iRegularBusCarInfoMap.regularBusToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.mInstance.Scheduler("Hera", "queryRegularBusRoadInfo",busRoadInfoInput);
    }

    public void setCallInfoModel(RegualrBusCallInfoModel callInfoModel) {
        this.callInfoModel = callInfoModel;
    }

    /**
     * Returns null after a toast when no driver phone was received, so callers must check for
     * null.
     */
    public String getDriverPhone() {
        if (CommonUtils.isEmptyOrNullString(driverPhone)){
            iRegularBusCarInfoMap.regularBusToast("暂无司机电话");
            return null;
        }
        return driverPhone;
    }
    //查询线路车辆
    public void queryRoadCarList(){
        // The bus number comes from busInfoModel, while the road id, direction and boarding stop
        // order number come from roadModel. The adcode is read from the user's current location at
        // each start.
        QueryRegualrBusRoadCar.getInstance().startQueryRoadCarTimer(roadModel.getRoadId(), roadModel.getDirection() + "",
                CommonLocationManger.getIntance().getUserLocation().getAdCode(), "1",
                busInfoModel.getBusNo(), roadModel.getOnOrderNo() + "", new QueryRegualrBusRoadCar.IQueryCarListener() {
                    @Override
                    public void querCarListener(QueryRegularBusPositionCBBean busPosition) {
                        if (busPosition.getRm()==null)return;
                        // hasSeat 0 maps to the seat-available text, and any other value maps to
                        // the no-seat text.
                        String seatStatus = busPosition.getRm().getHasSeat()==0?"有空位":"无空位";
                        // onDistance -1 means the bus has passed the boarding point, so the time
                        // argument is null. Any other value shows a formatted distance and time.
                        if (busPosition.getRm().getOnDistance()==-1){
                            iRegularBusCarInfoMap.showRoadCarInfo(seatStatus,"车辆已过上车点",null,busPosition.getRm().getIsStop());
                        }else {
                            iRegularBusCarInfoMap.showRoadCarInfo(seatStatus,"车距上车点"+CommonUtils.getDiantaces(busPosition.getRm().getOnDistance()),CommonUtils.getTimes(busPosition.getRm().getOnTime()),busPosition.getRm().getIsStop());
                        }
                        // Markers are skipped when rl is null, but the info text above is still
                        // updated.
                        if (busPosition.getRl()==null){
                            return;
                        }
                        iRegularBusCarInfoMap.showRoadCarMarker(busPosition.getRl(),busPosition.getRm().getBusNo());
                    }
                });
    }

    public QueryRegularBusPredictCBBean.RlBean getBusInfoModel() {
        return busInfoModel;
    }

    public void setBusInfoModel(QueryRegularBusPredictCBBean.RlBean busInfoModel) {
        this.busInfoModel = busInfoModel;
    }
}
