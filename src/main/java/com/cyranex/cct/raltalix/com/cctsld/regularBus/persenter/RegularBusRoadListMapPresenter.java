/*
 * Shows one regular-bus road on a map and tracks the buses on it. queryRoad stores the chosen road
 * and loads its path points. queryCarFirst or queryRoadCarList then passes the road, direction,
 * the user's area code and a bus number to the QueryRegualrBusRoadCar singleton. That singleton's
 * listener feeds bus markers and the pickup distance and time to the IRegularBusRoadListMap view.
 * Both steps share the stored road, so queryRoad must run first.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter;

import com.amap.api.maps.model.LatLng;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusRoadListMap;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.QueryRegualrBusRoadCar;

import raltalix.beans.callbackbeans.hera.QueryRegularBusPositionCBBean;
import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadCBBean;
import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadInfoCBBean;
import raltalix.beans.inputbeans.hera.QueryRegularBusRoadInfoInput;

import java.util.ArrayList;
import java.util.List;

public class RegularBusRoadListMapPresenter {
    private IRegularBusRoadListMap iRegularBusRoadListMap;
    /**
     * Road chosen in queryRoad; it must be set before the car queries run, because they read its
     * id, direction, bus number and onOrderNo.
     */
    private QueryRegularBusRoadCBBean.RlBean roadModel;

    public RegularBusRoadListMapPresenter(IRegularBusRoadListMap iRegularBusRoadListMap) {
        this.iRegularBusRoadListMap = iRegularBusRoadListMap;
    }

    public void queryRoad(QueryRegularBusRoadCBBean.RlBean rlBean) {
        roadModel = rlBean;
        QueryRegularBusRoadInfoInput input = new QueryRegularBusRoadInfoInput();
        input.setRoadId(rlBean.getRoadId());
        input.setAdcode(CommonLocationManger.getIntance().getUserLocation().getAdCode());
        input.setDirection(rlBean.getDirection() + "");
        input.setCallback(new ModulesCallback<QueryRegularBusRoadInfoCBBean>(QueryRegularBusRoadInfoCBBean.class) {

            @Override
            public void onSuccess(QueryRegularBusRoadInfoCBBean response) {
                // A non-zero result shows the server message and draws nothing.
                if ( response.getRc() != 0 ){
                    iRegularBusRoadListMap.regularBusToast(response.getRmsg());
                }
                else {
                    // A null point list still draws with an empty path, so the road name and
                    // direction still reach the view.
                    List<LatLng> list = new ArrayList<LatLng> ();
                    if (response.getRl() != null) {
                        for (QueryRegularBusRoadInfoCBBean.RlBean point : response.getRl()) {
                            list.add(new LatLng(point.getLatitude(), point.getLongitude()));
                        }
                    }
                    iRegularBusRoadListMap.showRoadPaths(list, rlBean.getDirection(), response.getRoadName());

                }
               }
                @Override
            public void onError(int errorCode, String message) {

                    iRegularBusRoadListMap.regularBusToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.mInstance.Scheduler("Hera", "queryRegularBusRoadInfo", input);
    }

    /**
     * A road without a bus number queries with an empty string; both branches use query type 0.
     */
    public void queryCarFirst() {
        if( roadModel.getBusNo() == null ) {
            queryRoadCarList("", 0);
        } else {
            queryRoadCarList(roadModel.getBusNo(), 0 );
        }
    }

    public void queryRoadCarList(String busNo, int queryType) {
        // Starts the singleton's timer with this road's values; direction, query type and
        // onOrderNo are sent as text.
        QueryRegualrBusRoadCar.getInstance().startQueryRoadCarTimer(roadModel.getRoadId(), roadModel.getDirection()+"",
                CommonLocationManger.getIntance().getUserLocation().getAdCode(),
                queryType + "", busNo,roadModel.getOnOrderNo() + "", new QueryRegualrBusRoadCar.IQueryCarListener() {
            @Override
            public void querCarListener(QueryRegularBusPositionCBBean bean) {

                if (bean.getRm() == null) { //直接显示地图上所有车辆信息
                    // With no focus bus, the info row shows the passed-pickup text with no time
                    // and a stop flag of -1, and no marker is singled out.
                    iRegularBusRoadListMap.showRoadCarInfo("上车位置 查看地图标记", "", "车辆已过上车点", null, -1);
                    iRegularBusRoadListMap.showRoadCarMarker(bean.getRl(),null);
                    return;
                }

                //BusNo  车辆编号
                iRegularBusRoadListMap.showRoadCarMarker(bean.getRl(), bean.getRm().getBusNo());

                if (bean.getRm().getHasBus() == 3 || bean.getRm().getHasBus() == 1) { //车辆已过上车点
                    iRegularBusRoadListMap.showRoadCarInfo("上车位置 查看地图标记", "", "车辆已过上车点", null, bean.getRm().getIsStop());
                } else {
                    // Other hasBus values show the distance and time to the pickup point,
                    // formatted by CommonUtils.
                    iRegularBusRoadListMap.showRoadCarInfo("上车位置 查看地图标记", "", "车距上车点" +
                            CommonUtils.getDiantaces(bean.getRm().getOnDistance()), CommonUtils.getTimes(bean.getRm().getOnTime()), bean.getRm().getIsStop());
                }
                if( bean.getRl() == null) return;
            }
        });
    }
}
