/*
 * Shows one regular-bus trip on a map: the route line, start and end markers, boarding and
 * alighting markers, live car positions and a walking route from the user to the boarding point.
 * onCreate reads the bus, call and road models from the Intent and hands them to
 * RegularBusCarInfoMapPresenter, which calls back through the IRegularBusCarInfoMap methods to
 * fill the text views and draw through RegularBusMarkerAndPaths. The blue-dot location listener
 * stores each fix as mStartPoint and starts an async walk search to mEndPoint, which is answered
 * in onWalkRouteSearched. pointArray, set by showRoadPaths, is later used to place cars relative
 * to the route.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.cyranex.cct.raltalix.com.cctsld.base.utils.AMapUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.SwipeBackController;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.entity.RegualrBusCallInfoModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusCarInfoMap;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter.RegularBusCarInfoMapPresenter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.PointsUtil;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.QueryRegualrBusRoadCar;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.RegularBusMarkerAndPaths;

import raltalix.beans.callbackbeans.hera.QueryRegularBusPositionCBBean;
import raltalix.beans.callbackbeans.hera.QueryRegularBusPredictCBBean;
import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadCBBean;

import java.util.List;

/**
 * Description:班线车信息详情地图
 */

public class RegularBusCarInfoMapActivity extends TccBaseActivity implements
        View.OnClickListener,
        AMap.OnMarkerClickListener,
        AMap.InfoWindowAdapter, IRegularBusCarInfoMap, RouteSearch.OnRouteSearchListener {


    private ImageView ant_broadcast;//喇叭
    private MapView map_view;
    private AMap aMap;
    private TextView tv_station;
    private TextView tv_isvacancy;
    private TextView tv_distance;
    private TextView tv_time;
    private TextView tv_usertime;
    private TextView tv_startaddre;
    private TextView tv_endaddre;
    private TextView tv_dirvername;
    private TextView tv_busno;

    private RegularBusCarInfoMapPresenter carInfoMapPresenter;//主持类
    /**
     * Route points from the last showRoadPaths call; showRoadCarMarker needs it before the first
     * car list arrives.
     */
    private List<LatLng> pointArray;
    /**
     * Boarding point taken from roadModel; it is the walk destination.
     */
    private LatLonPoint mEndPoint;
    /**
     * Stays null until the first location fix, which keeps searchRouteResult from running.
     */
    private LatLonPoint mStartPoint;

    private RouteSearch mRouteSearch;
    private WalkRouteResult mWalkRouteResult;
    /**
     * The walking overlay currently drawn, kept so the next result can remove it first.
     */
    WalkRouteOverlay walkRouteOverlay;

    private SwipeBackController swipeBackController;
    private RegularBusMarkerAndPaths markerAndPaths;
    private QueryRegularBusRoadCBBean.RlBean roadModel;
    private AnimationDrawable animationDrawable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularbus_car_info_map);


        map_view = (MapView) getView(R.id.car_info_map_view);//地图
        // The MapView gets onCreate before initView and initAMap so getMap returns a usable map.
        map_view.onCreate(savedInstanceState);

        initView();//初始化控件
        initAMap();//地图

        carInfoMapPresenter = new RegularBusCarInfoMapPresenter(this);
        // Created after initAMap because it draws onto aMap.
        markerAndPaths = new RegularBusMarkerAndPaths(this, aMap);
        //主持类
        carInfoMapPresenter.setBusInfoModel((QueryRegularBusPredictCBBean.RlBean) getIntent()//执行赋值数据
                .getSerializableExtra("busInfoModel"));
        carInfoMapPresenter.setCallInfoModel((RegualrBusCallInfoModel) getIntent().getSerializableExtra("callInfoModel"));
        carInfoMapPresenter.queryDriverInfo((QueryRegularBusRoadCBBean.RlBean) getIntent()
                .getSerializableExtra("roadModel"));
        roadModel = (QueryRegularBusRoadCBBean.RlBean) getIntent()
                .getSerializableExtra("roadModel");
        mEndPoint = new LatLonPoint(roadModel.getOnAddLat(), roadModel.getOnAddLon());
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
        //启动根据车辆动画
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
        //停止实时查询根据车辆动画
        QueryRegualrBusRoadCar.getInstance().onStopQueryCarTimer();
        map_view.onDestroy();
    }

    private void initAMap() {
        if (aMap == null) {
            aMap = map_view.getMap();
            UiSettings mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);//隐藏默认缩放按钮
            mUiSettings.setCompassEnabled(false);//隐藏指南针
            mUiSettings.setMyLocationButtonEnabled(false);//隐藏定位按钮
            mUiSettings.setRotateGesturesEnabled(false);
            mUiSettings.setTiltGesturesEnabled(false);

            aMap.setOnMarkerClickListener(this);
            aMap.setInfoWindowAdapter(this);
            // Runs after the listeners are set, so location changes start once the blue dot is
            // enabled.
            myLocationStyle();

        }

    }

    public void myLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Fixes arrive about every 5000 ms, and each fix starts a new walk route search.
        myLocationStyle.interval(5000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.anchor(Math.abs(0.5f), Math.abs(0.5f));
        // A fully transparent stroke and fill hide the accuracy circle around the dot.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置定位蓝点精度圆圈的填充颜色的方法。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        // The style is applied a second time with the custom icon and a type that rotates the dot
        // without moving the camera to it.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_user_mylocaition));// 设置小蓝点的图标
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // 定位回调监听
                mStartPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                Log.e("startPoint=", "" + mStartPoint);
                // Walk mode 0 is passed to WalkRouteQuery. The result comes back asynchronously in
                // onWalkRouteSearched.
                searchRouteResult(3, 0);
            }
        });//设置定位监听


    }

    private void initView() {
        mRouteSearch = new RouteSearch(this);
        // Routes every search result from mRouteSearch back to the callbacks on this activity.
        mRouteSearch.setRouteSearchListener(this);

        getView(R.id.car_info_map_img_return).setOnClickListener(this);
        getView(R.id.car_info_map_img_phone).setOnClickListener(this);

        tv_station = (TextView) getView(R.id.car_info_map_tv_station);
        tv_isvacancy = (TextView) getView(R.id.car_info_map_tv_isvacancy);
        tv_distance = (TextView) getView(R.id.car_info_map_tv_distance);
        tv_time = (TextView) getView(R.id.car_info_map_tv_time);
        tv_usertime = (TextView) getView(R.id.car_info_map_tv_usertime);
        tv_startaddre = (TextView) getView(R.id.car_info_map_tv_startaddre);
        tv_endaddre = (TextView) getView(R.id.car_info_map_tv_endaddre);
        tv_dirvername = (TextView) getView(R.id.car_info_map_tv_dirvername);
        tv_busno = (TextView) getView(R.id.car_info_map_tv_busno);

        ant_broadcast = (ImageView) getView(R.id.car_info_map_ant_broadcast);
        ant_broadcast.setImageResource(R.drawable.regularbus_time_animation);
        // Read after setImageResource so the cast gets the AnimationDrawable built from that
        // resource.
        animationDrawable = (AnimationDrawable) ant_broadcast.getDrawable();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_info_map_img_return:
                finish();
                break;
            case R.id.car_info_map_img_phone://电话
                String phone = carInfoMapPresenter.getDriverPhone();
                // With no driver phone from the presenter, the tap does nothing.
                if (phone == null) {
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phone));
                //启动
                startActivity(phoneIntent);
                break;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (CommonUtils.isEmptyOrNullString(marker.getTitle())) {
            // Markers with no title, such as the blue dot, get the "my location" label so the info
            // window has text.
            marker.setTitle("我的位置");
        }
        // Returning false lets AMap go on with its default handling and open the info window from
        // getInfoWindow.
        return false;
    }

    /**
     * 自定义弹框
     */
    public View getInfoWindow(Marker marker) {
        // Uses a different layout from the base map screen and lets RegularBusMarkerAndPaths fill
        // it.
        View infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window_lvse, null);
        markerAndPaths.render(marker, infoWindow);
        return infoWindow;
    }

    /**
     * Toast
     *
     * @param msg
     */
    @Override
    public void regularBusToast(String msg) {
        CustonBaseToast.CustonBaseToast(this, msg, Toast.LENGTH_LONG);
    }

    /**
     * 显示根据路线
     *
     * @param list
     * @param accessNo
     */
    @Override
    public void showRoadPaths(List<LatLng> list, int accessNo) {
        //开始地址 结束地址 样式
        this.pointArray = list;

        markerAndPaths.drawBusLine(list, accessNo);

        // The list must not be empty: its first and last points become the start and end markers.
        markerAndPaths.startAddreMarker(new LatLng(list.get(0).latitude,
                list.get(0).longitude));
        markerAndPaths.endAddreMarker(new LatLng(list.get(list.size() - 1).latitude,
                list.get(list.size() - 1).longitude));
        //上车下车 表示地点
        showPositionLng(new LatLng(roadModel.getOnAddLat(), roadModel.getOnAddLon()),
                new LatLng(roadModel.getOffAddLat(), roadModel.getOffAddLon()));
        //获取车辆位置列表
        carInfoMapPresenter.queryRoadCarList();

        markerAndPaths.zoomToSpanHalfMap(list);//视野缩放到路线上的某个点附近 点击marker的时候一起使用

    }

    /**
     * 显示司机名字
     *
     * @param dirverName
     */
    @Override
    public void showDriverName(String dirverName) {
        tv_dirvername.setText(dirverName);
    }

    /**
     * 显示呼叫信息
     *
     * @param startAddress
     * @param endAddress
     * @param time
     * @param busNo
     * @param station
     */
    @Override
    public void showCallInfo(String startAddress, String endAddress, String time,
                             String busNo, String station) {
        tv_startaddre.setText(startAddress);
        tv_endaddre.setText(endAddress);
        tv_usertime.setText(time);
        tv_busno.setText(busNo);
        tv_station.setText(CommonUtils.getSpannableString
                (station, getResources().getColor(R.color.color_chamfer_yellow)));
    }

    /**
     * 根据车辆信息
     *
     * @param rembPeop
     * @param distance
     * @param arriveTime
     * @param vacantState
     */
    @Override
    public void showRoadCarInfo(String rembPeop, String distance, String arriveTime,
                                int vacantState) {
        tv_distance.setText(distance);

        // State 1 shows "car stopped" and returns early, leaving the speaker icon as it was.
        if (vacantState == 1) {
            tv_isvacancy.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText("车辆已停止");
            tv_isvacancy.setText(rembPeop);
            return;
        }

        // With no arrival time the remaining-seat text, time and speaker icon are all hidden. With
        // a time such as "5分钟", the label reads "车5分钟到".
        if (arriveTime == null) {
            tv_isvacancy.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            ant_broadcast.setVisibility(View.GONE);
        } else {
            tv_isvacancy.setText(rembPeop);
            tv_time.setText(("车" + arriveTime + "到"));
            tv_isvacancy.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            ant_broadcast.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 车辆定位 根据 路线
     *
     * @param list
     * @param accessNo
     */
    @Override
    public void showRoadCarMarker(List<QueryRegularBusPositionCBBean.RlBean> list, String accessNo) {
        // An empty position list leaves the map unchanged.
        if (list.size() == 0) {
            return;
        }
        LatLng car = new LatLng(list.get(0).getLatitude(), list.get(0).getLongitude());
        // The nearest-route-point lookup uses only the first car in the list.
        if (PointsUtil.calShortestDistancePoint(pointArray, car).first == 0) {//当前车辆距离最近的点
            markerAndPaths.drawRoadCarListForRoadListMap(list, accessNo);
        } else {
            markerAndPaths.drawRoadCarListForRoadListMap(list, accessNo);
        }
    }

    /**
     * 显示地址 上车下车
     *
     * @param startPosition
     * @param endPosition
     */
    @Override
    public void showPositionLng(LatLng startPosition, LatLng endPosition) {
        markerAndPaths.onAddMarkerView(startPosition);
        markerAndPaths.onOffaddMarkerView(endPosition);
    }

    /**
     * 搜索之后回调
     *
     * @param walkRouteResult
     * @param errorCode
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
        // Only the first path is drawn. Any earlier overlay is removed first, so at most one
        // walking route is on the map.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null) {
                if (walkRouteResult.getPaths().size() > 0) {
                    if (walkRouteOverlay != null) {
                        walkRouteOverlay.removeFromMap();
                    }
                    mWalkRouteResult = walkRouteResult;
                    // Only the first path of the result is drawn.
                    final WalkPath walkPath = mWalkRouteResult.getPaths().get(0);
                    walkRouteOverlay = new WalkRouteOverlay(
                            this, aMap, walkPath,
                            mWalkRouteResult.getStartPos(),
                            mWalkRouteResult.getTargetPos());
                    walkRouteOverlay.removeFromMap();
                    //绘制下一条路线
                    walkRouteOverlay.addToMap();
                    // Distance and duration are truncated to whole units before AMapUtil formats
                    // them.
                    int dis = (int) walkPath.getDistance();
                    int dur = (int) walkPath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "("
                            + AMapUtil.getFriendlyLength(dis) + ")";
                }
            }
        }


    }

    /**
     * 搜索步行路线
     *
     * @param type
     * @param mode
     */
    public void searchRouteResult(int type, int mode) {

        // No search runs until the first location fix has set mStartPoint.
        if (mStartPoint == null) {
            return;
        }
        mEndPoint = mEndPoint;

        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                mStartPoint, mEndPoint);

        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery
                (fromAndTo, mode);
        // The query is asynchronous; mRouteSearch calls onWalkRouteSearched with the result.
        mRouteSearch.calculateWalkRouteAsyn(query);
    }

    /**
     * Only walk queries are sent from this screen, so the bus, drive and ride callbacks are left
     * empty.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null is fine here because getInfoWindow already supplies the whole window.
        return null;
    }

}
