/*
 * Shows a ride's route on an AMap map with the vehicle's arrival time and distance, reading the
 * ride from the Intent extra "freeRideListModel". onCreate builds the map, the line overlay and
 * the marker helper and fills the address and plate labels. It then calls the overridable
 * queryFreeRide last, so a subclass finds all of these ready. The default queryFreeRide hands the
 * ride to RegularbusMapInfoPresenter, which reports back through showBusLine, timeAndDistanceShow,
 * showDrawBusLine and busMapToast. The activity forwards its own lifecycle calls to the MapView.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.common.RebularBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularbusMapInfo;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter.RegularbusMapInfoPresenter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.LineModelOverlay;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.RegularBusMarkerAndPaths;

import raltalix.beans.callbackbeans.apollo.QueryBusByBusNoCBBean;
import raltalix.beans.callbackbeans.apollo.QueryRoadPointByIdCBBean;
import raltalix.beans.callbackbeans.hera.UserQueryFreeRideListCBBean;

/**
 * Description:顺风车乘车信息地图：线路和车辆到达的时间、距离。顺风车单由宿主以 Intent 的
 * "freeRideListModel"（UserQueryFreeRideListCBBean）交来。
 */
public class RegularbusMapInfoActivity extends TccBaseActivity implements View.OnClickListener, IRegularbusMapInfo {
    protected MapView map_view;
    protected UserQueryFreeRideListCBBean freeRideModel;
    protected LineModelOverlay lineOverlay;
    protected RegularBusMarkerAndPaths markerAndPaths;
    protected LatLng busPosition;//车辆位置
    private RegularbusMapInfoPresenter mapInfoPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularbus_car_info_map);
        map_view = getView(R.id.car_info_map_view);
        // The MapView must get onCreate with the saved state before getMap is used on the next
        // line.
        map_view.onCreate(savedInstanceState);
        AMap aMap = map_view.getMap();
        lineOverlay = new LineModelOverlay(this, aMap);
        markerAndPaths = new RegularBusMarkerAndPaths(this, aMap);
        freeRideModel = (UserQueryFreeRideListCBBean) getIntent().getSerializableExtra("freeRideListModel");
        ((TextView) getView(R.id.car_info_map_tv_startaddre)).setText(freeRideModel.getStartAdd());
        ((TextView) getView(R.id.car_info_map_tv_endaddre)).setText(freeRideModel.getEndAdd());
        ((TextView) getView(R.id.car_info_map_tv_busno)).setText(freeRideModel.getCarNo());
        getView(R.id.car_info_map_img_return).setOnClickListener(this);
        // The phone icon is hidden by default; a subclass can show it again in queryFreeRide,
        // which runs after this line.
        getView(R.id.car_info_map_img_phone).setVisibility(View.GONE);
        queryFreeRide();
    }

    /**
     * 查询线路，随后定时查询车辆
     */
    protected void queryFreeRide() {
        mapInfoPresenter = new RegularbusMapInfoPresenter(this);
        mapInfoPresenter.setUserQueryFreeRide(freeRideModel);
        // The road id becomes text by string concatenation; for example, 12 becomes "12".
        mapInfoPresenter.queryRoidData("" + freeRideModel.getRoadId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        map_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map_view.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A subclass that overrides queryFreeRide never creates this presenter, so it can be null
        // here.
        if (mapInfoPresenter != null) {
            mapInfoPresenter.stopQuerBusTimer();
        }
        // The map is destroyed last, after the bus polling has been stopped.
        map_view.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the return icon is handled here; any other id is ignored.
        if (v.getId() == R.id.car_info_map_img_return) {
            finish();
        }
    }

    /**
     * 车辆到达乘车点的时间（秒）和距离（米）
     */
    @Override
    public void timeAndDistanceShow(RebularBusEnum.dataShowType type, int seconds, int meter) {
        // Both labels get their text even when hidden, with the time and distance formatted by
        // CommonUtils.
        int visibility = type == RebularBusEnum.dataShowType.DATA_VISIBLE ? View.VISIBLE : View.GONE;
        TextView tv_time = getView(R.id.car_info_map_tv_time);
        TextView tv_distance = getView(R.id.car_info_map_tv_distance);
        tv_time.setVisibility(visibility);
        tv_distance.setVisibility(visibility);
        tv_time.setText("车" + CommonUtils.getTimes(seconds) + "到");
        tv_distance.setText(CommonUtils.getDiantaces(meter));
    }

    /**
     * 车辆在线路上：在已知的车辆位置画出车辆
     */
    @Override
    public void showDrawBusLine(QueryBusByBusNoCBBean.DataBean.BusPosBean.AttrsBean attrsList) {
        // attrsList is not read. The marker goes at busPosition, which in the shown code is set
        // only by a subclass, e.g. RegularBusMapActivity.geoCodeSearch.
        if (busPosition != null) {
            markerAndPaths.carLocationMarker(busPosition, freeRideModel.getCarNo());
        }
    }

    @Override
    public void showBusLine(QueryRoadPointByIdCBBean.DataBean.RModelBean rModel) {
        // This version passes the ride's direction to drawBusLine, where the subclass's overload
        // passes a current station.
        lineOverlay.drawBusLine(rModel, freeRideModel.getDir());
        lineOverlay.zoomToSpan(rModel);
    }

    @Override
    public void busMapToast(String toastStr) {
        CustonBaseToast.CustonBaseToast(this, toastStr, Toast.LENGTH_SHORT);
    }
}
