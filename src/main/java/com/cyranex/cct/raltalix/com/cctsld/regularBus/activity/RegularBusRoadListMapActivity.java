/*
 * Shows one regular bus line on an AMap map, together with a walking route from the user to the
 * boarding point. onCreate reads the line model and an optional start point from the intent, asks
 * RegularBusRoadListMapPresenter for the line, and starts a walking-route search. The
 * presenter-facing methods (showRoadPaths, showRoadCarInfo, showRoadCarMarker, regularBusToast)
 * draw through RegularBusMarkerAndPaths and fill the bottom info block. Each location fix from the
 * map replaces mStartPoint and reruns the walking search, whose result onWalkRouteSearched draws
 * as a WalkRouteOverlay. The direction switch flips roadModel's direction and queries the line
 * again; MapView lifecycle calls are forwarded from the activity's own.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.AMapUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusRoadListMap;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter.RegularBusRoadListMapPresenter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.QueryRegualrBusRoadCar;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.RegularBusMarkerAndPaths;

import raltalix.beans.callbackbeans.hera.QueryRegularBusPositionCBBean;
import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadCBBean;

import java.util.List;

/**
 * 线路列表地图界面
 */

public class RegularBusRoadListMapActivity extends TccBaseActivity
        implements View.OnClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, IRegularBusRoadListMap, RouteSearch.OnRouteSearchListener {
    private Toolbar toolbar;
    TextView toolbar_title;
    private LinearLayout bottom_block, lin_time;
    private MapView map_view;
    private AMap aMap;
    private RegularBusRoadListMapPresenter roadListMapPresenter;
    /**
     * Line model taken from the intent; its on-address coordinates fix the boarding point, and its
     * direction field is changed in place by the direction switch.
     */
    private QueryRegularBusRoadCBBean.RlBean roadModel;
    private TextView tv_station, tv_distance, tv_isvacancy, tv_time;
    private AnimationDrawable animationDrawable;
    private EcLoadingDialog loadingDialog;
    private RegularBusMarkerAndPaths markerAndPaths;
    private RouteSearch mRouteSearch;
    /**
     * mStartPoint starts as the intent's "myPoint" and is replaced by every location fix;
     * mEndPoint is the boarding point and is set once in onCreate.
     */
    private LatLonPoint mStartPoint, mEndPoint;
    /**
     * Kept so the previous walking overlay can be removed before a new one is drawn.
     */
    WalkRouteOverlay walkRouteOverlay;
    private WalkRouteResult mWalkRouteResult;
    private LinearLayout  switch_direction;//切换方向
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularbus_road_list_map);
        // This loading indicator is dismissed in showRoadPaths or regularBusToast, whichever runs.
        showCommmonLoading(this);
        map_view = (MapView) findViewById(R.id.road_list_map_view);
        map_view.onCreate(savedInstanceState);
        // roadModel is dereferenced without a null check from here on, so the intent must carry
        // "roadModel".
        roadModel = (QueryRegularBusRoadCBBean.RlBean) getIntent().getSerializableExtra("roadModel");
        initView();
        // initAMap must run before RegularBusMarkerAndPaths is built below, because that object
        // needs a non-null aMap.
        initAMap();
        // 拿到toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        // 设置toolbar标题
        initToolBar(toolbar, toolbar_title);
        initBackToolbar(toolbar);
        roadListMapPresenter = new RegularBusRoadListMapPresenter(this);
        markerAndPaths = new RegularBusMarkerAndPaths(this, aMap);
        // 查询路线
        roadListMapPresenter.queryRoad(roadModel);
        // If "myPoint" is absent, mStartPoint stays null and the first walking search waits for a
        // location fix.
        mStartPoint = getIntent().getParcelableExtra("myPoint");;//起点位置
        mEndPoint = new LatLonPoint(roadModel.getOnAddLat(), roadModel.getOnAddLon());//终点位置
        // With "isNeed" true the info block starts hidden and the direction switch is shown; the
        // block becomes visible again on the first location fix.
        if(getIntent().getBooleanExtra("isNeed",false)){
            bottom_block.setVisibility(View.INVISIBLE);
            switch_direction.setVisibility(View.VISIBLE);
        }else{
            bottom_block.setVisibility(View.VISIBLE);
            switch_direction.setVisibility(View.GONE);
        }
        // Only the second argument is read, as the walking mode; the route type argument is
        // ignored by searchRouteResult.
        searchRouteResult(3, 0);
    }

    /**
     * Sets the title to the line name; showRoadPaths later replaces it with the time string.
     */
    protected void initToolBar(Toolbar toolbar, TextView view) {
        view.setText(roadModel.getRoadName());
    }

    public void initBackToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.mipmap.img_gray_return);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        switch_direction = getView(R.id.switch_direction);
        // RouteSearch is created here, before onCreate reaches searchRouteResult, and its listener
        // is this activity, so walking results arrive in onWalkRouteSearched.
        mRouteSearch = new RouteSearch(this);//路线算路
        mRouteSearch.setRouteSearchListener(this);//设置路线规划
        bottom_block = getView(R.id.bottom_block);
        tv_station = getView(R.id.road_list_map_tv_station);
        tv_isvacancy = getView(R.id.road_list_map_tv_isvacancy);
        tv_distance = getView(R.id.road_list_map_tv_distance);
        tv_time = getView(R.id.road_list_map_tv_time);
        ImageView imageview_anim = getView(R.id.road_list_map_ant_broadcast);
        imageview_anim.setImageResource(R.drawable.regularbus_time_animation);//animation_list  的根节点是什么，调用它就可以了
        // The cast requires the drawable to be an animation list; it is started in onResume and
        // stopped in onStop.
        animationDrawable = (AnimationDrawable) imageview_anim.getDrawable();
        lin_time = getView(R.id.road_list_map_lin_time);
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, null);


        switch_direction.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Old car markers are cleared before the new query so cars of the previous direction do
        // not stay on the map; the direction flips only between 1 and 0, and any other value does
        // nothing.
        if(v.getId()==R.id.switch_direction){
            markerAndPaths.clearRoadCarList();
           if(roadModel.getDirection()==1){
               roadModel.setDirection(0);
               roadListMapPresenter.queryRoad(roadModel);

           }else if(roadModel.getDirection()==0){
               roadModel.setDirection(1);
               roadListMapPresenter.queryRoad(roadModel);
           }


        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map_view.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        map_view.onResume();
        animationDrawable.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map_view.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        animationDrawable.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared car-query timer before the map is destroyed, so the timer cannot keep
        // running after the activity is gone.
        QueryRegualrBusRoadCar.getInstance().onStopQueryCarTimer();
        map_view.onDestroy();
    }

    /**
     * 初始化AMap对象
     */
    private void initAMap() {
        // The null guard makes repeat calls harmless: settings and listeners are applied only
        // once.
        if (aMap == null) {
            aMap = map_view.getMap();
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setCompassEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setTiltGesturesEnabled(false);
            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
            myLocationStyle();
        }
    }

    /**
     * 自定义定位蓝点
     */
    public void myLocationStyle() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(5000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.anchor(Math.abs(0.5f),
                Math.abs(0.5f));//锚点的横轴和纵轴比例，即描点在横轴上的相对位置，取值范围[0,1] //原点是图标左边缘和底部的交点取值范围[0,1]
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));/*设置 定位蓝点精度圆 的边框颜色
                * 的方法。*/
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));/*设置 定位蓝点精度圆 的填充颜色的方法。*/
        // The style is applied once here; the icon and type set after this line only reach the map
        // through the second setMyLocationStyle call below.
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
       myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_user_mylocaition));//设置自定义的定位蓝点图标
        myLocationStyle.myLocationType(5);//设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
        // Each fix turns the location into the new walking start, shows the info block and
        // requests a new walking route to the boarding point.
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener(){

            @Override
            public void onMyLocationChange(Location location) {
                mStartPoint = new LatLonPoint(location.getLatitude(),location.getLongitude());
                Log.e("startPoint=", ""+mStartPoint);
                bottom_block.setVisibility(View.VISIBLE);
                searchRouteResult(3,0);
            }
        });
    }

    // 是地图上点击的车辆的车Maker的点

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers titled with the boarding or alighting label are left alone, an untitled marker
        // is labelled as the user's position, and any other title is passed to the presenter as
        // the car to query; every branch returns false, so the map still does its default
        // handling.
        if("上车位置".equals(marker.getTitle())){
            return false;
        }else if("下车位置".equals(marker.getTitle())){
            return false;
        }else if(CommonUtils.isEmptyOrNullString(marker.getTitle())){
           marker.setTitle("我的位置");
        }else {
            roadListMapPresenter.queryRoadCarList(marker.getTitle(), 0);
        }

        return false;
    }

    // 获取自定义弹出框
    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is inflated for each marker and filled by RegularBusMarkerAndPaths; since
        // this returns a view, getInfoContents is not used.
        View infoWindow = getLayoutInflater().inflate(
                R.layout.custom_info_window_lvse, null);
        markerAndPaths.render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void regularBusToast(String message) {
        // The loading indicator is dismissed first so an error message does not leave it spinning.
        dismissCommmonLoading();
        CustonBaseToast.CustonBaseToast(this, message, 0);
    }

    // 绘制路线
    @Override
    public void showRoadPaths(List<LatLng> paths, int onIndex, String time) {
        // Markers for the boarding and alighting points are added even when the path is empty;
        // only the line, its end markers and the zoom need points. For 10 points the start marker
        // goes at index 0 and the end marker at index 9.
        toolbar_title.setText(time);
        // 获取车
        roadListMapPresenter.queryCarFirst();

        // 添加上车点
        LatLng startMarker = new LatLng(roadModel.getOnAddLat(), roadModel.getOnAddLon());
        markerAndPaths.onAddMarkerView(startMarker);
        // 添加下车点
        LatLng endMarker = new LatLng(roadModel.getOffAddLat(),roadModel.getOffAddLon());
        markerAndPaths.onOffaddMarkerView(endMarker);
        // 画线及移动
        if (paths.size() == 0) {
            dismissCommmonLoading();
            return;
        }
        markerAndPaths.drawBusLine(paths, onIndex);//绘制运营线
        markerAndPaths.startAddreMarker(new LatLng(paths.get(0).latitude, paths.get(0).longitude));//绘制运营线起点
        markerAndPaths.endAddreMarker(new LatLng(paths.get(paths.size()-1).latitude, paths.get(paths.size()-1).longitude));//绘制运营线终点
        // 移动到指定的位置
        markerAndPaths.zoomToSpan(paths);
        dismissCommmonLoading();
    }

    @Override
    public void showRoadCarInfo(String stattionName, String disstattionName, String gps, String updateTime, int state) {
        // An empty gps string hides the distance text; showRoadCarMarker shows it again whenever
        // cars are found.
        if (CommonUtils.isEmptyOrNullString(gps)) {
            tv_distance.setVisibility(View.GONE);
        } else {
            tv_distance.setText(gps);
        }
        tv_station.setText(CommonUtils.getSpannableString(stattionName,getResources().getColor(R.color.color_chamfer_yellow)));
        // State 1 shows the stopped-vehicle text; otherwise an empty update time hides both the
        // time row and the vacancy label.
        if (state == 1) {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText("车辆已停止");
        } else {
            if (CommonUtils.isEmptyOrNullString(updateTime)) {
                lin_time.setVisibility(View.GONE);
                tv_isvacancy.setVisibility(View.GONE);
            } else {
                lin_time.setVisibility(View.VISIBLE);
                tv_isvacancy.setVisibility(View.VISIBLE);
                tv_time.setText("车" + updateTime + "到");
            }
        }
    }

    // 绘制线路上的车
    @Override
    public void showRoadCarMarker(List<QueryRegularBusPositionCBBean.RlBean> rlBeanlist, String time) {
        // An empty list leaves existing car markers in place and only hides the distance text.
        if (rlBeanlist.size() > 0) {
            markerAndPaths.drawRoadCarListForRoadListMap(rlBeanlist, time);
        }
        if (rlBeanlist.size() > 0) {
            tv_distance.setVisibility(View.VISIBLE);
        } else {
            tv_distance.setVisibility(View.GONE);
        }
    }

    /**
     * 步行路线搜索结果回调
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        // Only a successful search with at least one path is drawn; the first path is used, and
        // the old overlay is removed before the new one is added.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mWalkRouteResult = result;
                    final WalkPath walkPath = mWalkRouteResult.getPaths().get(0);
                    if(walkRouteOverlay != null){
                        walkRouteOverlay.removeFromMap();
                    }
                    walkRouteOverlay = new WalkRouteOverlay(
                            this, aMap, walkPath,
                            mWalkRouteResult.getStartPos(),
                            mWalkRouteResult.getTargetPos());
                    walkRouteOverlay.addToMap();
                    // Distance and duration are truncated to whole numbers before being formatted.
                    int dis = (int) walkPath.getDistance();
                    int dur = (int) walkPath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur)+"("+AMapUtil.getFriendlyLength(dis)+")";
                } else if (result != null) {
                    result.getPaths();
                }

            }
        }
    }

    /**
     * 驾车路线搜索结果回调
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {

    }

    /**
     * 公交路线搜索结果回调
     */
    @Override
    public void onBusRouteSearched(BusRouteResult result, int errorCode) {

    }
    @Override
    public void onRideRouteSearched(RideRouteResult result, int errorCode) {
    }

    /**
     * 开始搜索路径规划方案
     */
    public void searchRouteResult(int routeType, int mode) {
        // No search is made until a start point exists, either from the intent or from a location
        // fix; the request is asynchronous and its result comes back through onWalkRouteSearched.
        if (mStartPoint == null) {
            return;
        }
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
        mRouteSearch.calculateWalkRouteAsyn(query);

    }


}
