/*
 * Shows a passenger's regular bus order on a map and lets them pay for it or confirm boarding.
 * onCreate builds the views, then the map, then the presenter and the marker helper. That order
 * matters because the map's location listener uses the route search made in initView, and the
 * marker helper needs the map. onResume asks the presenter for the order, and view callbacks such
 * as showOrderinfo, showRoadPaths and setOrderStatus fill in the screen. Each location fix starts
 * an asynchronous walk route search from the user to the boarding point. The pay button's text
 * decides whether a press starts a WeChat payment or confirms boarding, and an EventBus
 * pay-success event moves the button from one state to the other.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.RegularBusDriverCancelOrderManger;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.AMapUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.OrderUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.event.PaySuccessedEvent;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.OrderCommonDialog;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegualrBusOrderMap;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter.RegualrBusOrderMapPresenter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.PointsUtil;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.QueryRegualrBusRoadCar;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.RegularBusMarkerAndPaths;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.vondear.rxtools.view.dialog.RxDialogSure;

import raltalix.beans.callbackbeans.hera.QueryRegularBusPositionCBBean;
import raltalix.beans.callbackbeans.hera.UserConfirmCompleteCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.OnlinePaymentCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.UserConfirmingCBBean;
import raltalix.beans.inputbeans.hera.UserConfirmCompleteInput;
import raltalix.beans.inputbeans.hera.charterbus.OnlinePaymentInput;
import raltalix.beans.inputbeans.hera.charterbus.UserConfirmingInput;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 描述:乘客未上车信息
 */
public class RegularBusOrderMapActivity extends TccBaseActivity implements View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, IRegualrBusOrderMap, EcLoadingDialog.AppsLoadingDialogListener, RouteSearch.OnRouteSearchListener {

    private MapView map_view;

    private AMap aMap;

    private RegualrBusOrderMapPresenter orderMapPresenter;

    private RegularBusMarkerAndPaths markerAndPaths;
    private TextView tv_dirvername;

    private TextView tv_busno;

    private TextView tv_startaddre;

    private TextView tv_endaddre;

    private TextView tv_usertime;

    private TextView tv_station;
    private TextView tv_distance;
    private TextView tv_time;
    private AnimationDrawable animationDrawable;
    private EcLoadingDialog loadingDialog;
    private TextView tv_isvacancy;
    private List<LatLng> pointArray;
    private LinearLayout lin_time;


    /**
     * Where the evaluation screen should go back to; it defaults to OrderUtils.BACK_GO_TO_MAIN and
     * is only passed on in orderGotOnBus.
     */
    private int backto;
    private RouteSearch mRouteSearch;
    /**
     * The user's latest location, written by the location listener; route searches are skipped
     * until it has a value.
     */
    private LatLonPoint mStartPoint;
    /**
     * The walk route target, set in showAddreLnt from the order's start (boarding) point.
     */
    private LatLonPoint mEndPoint;
    private TextView total_coast;
    private TextView pay_status;
    private Button pay_button;
    private IWXAPI api;
    private IWXAPI msgApi;
    private LinearLayout pay_block;
    private int paidStatus = 0;
    /**
     * Fare from setOrderStatus; it is shown on screen and sent as the total fee in
     * onLinePayMentOrder.
     */
    private double coast;
    private String orderId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularbus_car_info_map);
        map_view = (MapView) getView(R.id.car_info_map_view);
        // MapView must get its own lifecycle calls; here, and in onResume, onPause,
        // onSaveInstanceState and onDestroy.
        map_view.onCreate(savedInstanceState);
        backto = getIntent().getIntExtra("backto", OrderUtils.BACK_GO_TO_MAIN);
        initView();
        initAMap();
        orderMapPresenter = new RegualrBusOrderMapPresenter(this);
        markerAndPaths = new RegularBusMarkerAndPaths(this, aMap);
        // The order id is read here for the pay and complete calls, while onResume reads the
        // intent again for each order query.
        orderId = getIntent().getStringExtra("orderId");
    }
    /**
     * 开始进行路线搜索
     * @param mode
     * 路线计算的模式
     */
    public void searchRouteResult(int routeType, int mode) {
        // Location fixes can arrive before anything else is ready, so the search waits for the
        // first fix.
        if (mStartPoint == null) {
            return;
        }
        final LatLonPoint mEndPoint = this.mEndPoint;
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint,this. mEndPoint);
        // Only a walking route is computed here; its result arrives later in onWalkRouteSearched.
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo, mode);
        mRouteSearch.calculateWalkRouteAsyn(query);
    }

    private WalkRouteResult mWalkRouteResult;

    private void initView() {
        // The EventBus subscription that delivers PaySuccessedEvent starts here and ends in
        // onDestroy.
        EventBus.getDefault().register(this);
        pay_block = findViewById(R.id.pay_block);
        total_coast = findViewById(R.id.total_coast);
        pay_button = findViewById(R.id.pay_button);
        pay_button.setOnClickListener(this);
        pay_status = findViewById(R.id.pay_status);
        // The route search is created before initAMap installs the location listener that calls
        // searchRouteResult.
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        ImageView car_info_map_img_return = (ImageView) getView(R.id.car_info_map_img_return);
        car_info_map_img_return.setOnClickListener(this);
        ImageView car_info_map_img_phone = (ImageView) getView(R.id.car_info_map_img_phone);
        car_info_map_img_phone.setOnClickListener(this);
        tv_station = (TextView) getView(R.id.car_info_map_tv_station);
        tv_isvacancy = (TextView) getView(R.id.car_info_map_tv_isvacancy);
        tv_distance = (TextView) getView(R.id.car_info_map_tv_distance);
        tv_time = (TextView) getView(R.id.car_info_map_tv_time);
        tv_usertime = (TextView) getView(R.id.car_info_map_tv_usertime);
        tv_startaddre = (TextView) getView(R.id.car_info_map_tv_startaddre);
        tv_endaddre = (TextView) getView(R.id.car_info_map_tv_endaddre);
        tv_dirvername = (TextView) getView(R.id.car_info_map_tv_dirvername);
        tv_busno = (TextView) getView(R.id.car_info_map_tv_busno);
        ImageView car_info_map_ant_broadcast = (ImageView) getView(R.id.car_info_map_ant_broadcast);
        car_info_map_ant_broadcast.setImageResource(R.drawable.regularbus_time_animation);
        animationDrawable = (AnimationDrawable) car_info_map_ant_broadcast.getDrawable();
        ImageView car_info_map_img_cancel = (ImageView) getView(R.id.car_info_map_img_cancel);
        car_info_map_img_cancel.setVisibility(View.VISIBLE);
        car_info_map_img_cancel.setOnClickListener(this);
        lin_time = (LinearLayout) getView(R.id.car_info_map_lin_time);
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
        // The loading dialog stays up until showRoadPaths, orderMapToast or onDestroy dismisses
        // it.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show(DateUtils.getString(this, R.string.str_loading));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.car_info_map_img_return:
                this.finish();
                break;
            case R.id.car_info_map_img_phone:
                String phone1 = orderMapPresenter.getDriverPhone();
                // With no phone number from the presenter, the press does nothing.
                if (phone1 == null) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone1));
                startActivity(intent);
                break;
            case R.id.car_info_map_img_cancel:
                cancelAlertDilog();
                break;
            case R.id.pay_button:
                // The button text set by setOrderStatus or confirmPay picks the action. For
                // example, an unpaid order with fare 12.5 reads "立即支付    12.50元" and starts a
                // payment, and after confirmPay it reads "已上车" and confirms boarding.
                if (pay_button.getText().toString().contains("立即支付")) {
                    onLinePayMentOrder();
                } else if (pay_button.getText().toString().contains("已上车")) {
                    complete();
                }
                break;
        }
    }

    /**
     * Tells the server that the passenger has boarded. On rc 0 it moves to the evaluation screen;
     * any other rc shows the server message.
     */
    private void complete(){
        ModulesCallback callback = new ModulesCallback<UserConfirmCompleteCBBean>(UserConfirmCompleteCBBean.class) {
            @Override
            public void onSuccess(UserConfirmCompleteCBBean charterBusCompleteCBBean) {
                if (charterBusCompleteCBBean.getRc() == 0) {
                    orderGotOnBus(RegularBusOrderMapActivity.this.orderId);
                } else {
                    ToastUtil.showToast(charterBusCompleteCBBean.getRmsg());
                }
            }

            @Override
            public void onError(int code, String errorInfo) {
                ToastUtil.showToast(errorInfo);
            }
        };
        UserConfirmCompleteInput charterBusCompleteInput = new UserConfirmCompleteInput(orderId, callback);
        App.getInstance().Scheduler("Hera", "userConfirmComplete", charterBusCompleteInput);
    }

    private void initAMap() {
        // The guard makes the map setup run once, even if initAMap is called again.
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
     * Sets up the user-location dot with a custom icon and a transparent accuracy circle, and
     * hooks location changes to the walk route search.
     */
    public void myLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Interval in milliseconds, so a new fix can come about every 5 seconds, and each one
        // starts a new route search.
        myLocationStyle.interval(5000);//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.anchor(Math.abs(0.5f), Math.abs(0.5f));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，设置为false表示隐藏定位蓝点并不进行定位，默认是false。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_user_mylocaition));// 设置小蓝点的图标
        myLocationStyle.myLocationType(5);
        // The icon and location type are set after the first setMyLocationStyle call, so the style
        // is applied again for them to take effect.
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // Replaces the start point on every fix, so the drawn walk route follows the user.
                mStartPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                Log.e("startPoint=", "" + mStartPoint);
                searchRouteResult(3, 0);
            }
        });
    }


    WalkRouteOverlay walkRouteOverlay;



    @Override
    public void onWalkRouteSearched(
            WalkRouteResult result, int errorCode) {
        // A failed search leaves the last drawn walk route on the map.
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    if (walkRouteOverlay != null) {
                        // Removes the previous route so that repeated location fixes do not stack
                        // overlays.
                        walkRouteOverlay.removeFromMap();
                    }
                    mWalkRouteResult = result;
                    // Only the first path of the result is drawn, from the result's own start and
                    // target positions.
                    final WalkPath walkPath = mWalkRouteResult.getPaths()
                            .get(0);
                    walkRouteOverlay = new WalkRouteOverlay(
                            this, aMap, walkPath,
                            mWalkRouteResult.getStartPos(),
                            mWalkRouteResult.getTargetPos());
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();

                    // Distance and duration are truncated to whole numbers before they are
                    // formatted into friendly text.
                    int dis = (int) walkPath.getDistance();
                    int dur = (int) walkPath.getDuration();
                    String des = AMapUtil.getFriendlyTime(dur) + "(" + AMapUtil.getFriendlyLength(dis) + ")";
                } else if (result != null) {
                    result.getPaths();
                }
            }
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // A new info window view is inflated for each marker and filled in by the marker helper.
        View view = getLayoutInflater().inflate(R.layout.custom_info_window_lvse, null);
        markerAndPaths.render(marker, view);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returning null here leaves all info window drawing to getInfoWindow.
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Untitled markers, such as the user's own position, get a default title before the map's
        // normal click handling.
        if (CommonUtils.isEmptyOrNullString(marker.getTitle())) {
            marker.setTitle("我的位置");
        }
        // Returning false keeps the map's default marker click behaviour.
        return false;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map_view.onSaveInstanceState(outState);
    }

    /**
     * Confirms a finished WeChat payment with the server after the pay-success event.
     */
    public void confirmPay() {
        UserConfirmingInput input = new UserConfirmingInput();
        input.setOrderId(orderId);
        input.setOrderType("6");
        input.setChannelTypeId("1");
        input.setCallback(new ModulesCallback<UserConfirmingCBBean>(UserConfirmingCBBean.class) {
            @Override
            public void onSuccess(UserConfirmingCBBean charterBusConfrimingCBBean) {
                loadingDialog.dismiss();
                int rc = charterBusConfrimingCBBean.getRc();
                // Both of these result codes are treated as confirmed. The button then reads
                // "已上车", so the next press calls complete instead of paying again.
                if (rc == 0 || rc == 1100428) {
                    pay_status.setText("已付款");
                    pay_button.setText("已上车");
                } else {
                    showToast(charterBusConfrimingCBBean.getRmsg());
                }
            }

            @Override
            public void onError(int code, String errorInfo) {
                loadingDialog.dismiss();
                ToastUtil.showToast(errorInfo);
            }
        });
        App.getInstance().Scheduler("Hera", "userConfirming", input);
    }


    @Override
    protected void onResume() {
        super.onResume();
        map_view.onResume();
        animationDrawable.start();
        // The order is queried on every resume, so coming back from the payment app refreshes the
        // status and fare.
        orderMapPresenter.queryOrderInfo(getIntent().getStringExtra("orderId"));
    }

    @Subscribe
    public void handlePaySuccessEvent(PaySuccessedEvent event) {
        // Confirms the payment and then resets the stored WeChat pay status to 0.
        confirmPay();
        CarpoolPreferences.getInstance().setWxPayStatus(0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        map_view.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the animation started in onResume, so it runs only while the screen is visible.
        animationDrawable.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the vehicle polling timer and clears the open order id.
        QueryRegualrBusRoadCar.getInstance().onStopQueryCarTimer();
        RegularBusDriverCancelOrderManger.getInstance().setOpenOrderId("");
        map_view.onDestroy();
        EventBus.getDefault().unregister(this);
        onCancelLoadingDialog();
    }


    @Override
    public void onCancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

    }

    @Override
    public void orderMapToast(String msg) {
        // Any presenter message closes the loading dialog first, so the screen is not left
        // blocked.
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showOrderinfo(String driverName, String busNo, String orgAddress, String destAddress, String carStartTime) {
        tv_dirvername.setText(driverName);
        tv_busno.setText(busNo);
        tv_startaddre.setText(orgAddress);
        tv_endaddre.setText(destAddress);
        tv_usertime.setText(carStartTime);
    }

    @Override
    public void showRoadPaths(List<LatLng> latLngList, int status, LatLng startLng, LatLng endLng) {
        // The route points are stored before queryRoadCarList, because showRoadCarMarker matches
        // vehicle positions against them.
        this.pointArray = latLngList;
        markerAndPaths.drawBusLine(latLngList);
        // Start and end markers are placed only when the route has points; an empty list still
        // draws the line, the order markers and the zoom.
        if (latLngList.size() > 0) {
            markerAndPaths.startAddreMarker(new LatLng(latLngList.get(0).latitude, latLngList.get(0).longitude));
            markerAndPaths.endAddreMarker(new LatLng(latLngList.get(latLngList.size() - 1).latitude, latLngList.get(latLngList.size() - 1).longitude));
        }
        showAddreLnt(startLng, endLng);
        orderMapPresenter.queryRoadCarList();
        markerAndPaths.zoomToSpanHalfMap(latLngList);
        onCancelLoadingDialog();
    }

    @Override
    public void showRoadCarInfo(String distance, String vacancy, String useTime, String time, int carStatus) {
        tv_distance.setText(useTime);
        tv_station.setText(CommonUtils.getSpannableString(distance, this.getResources().getColor(R.color.color_chamfer_yellow)));
        // A carStatus of 1 shows the stopped text and the vacancy. Otherwise an empty time hides
        // the time row, and a time such as "5" is shown as "车5到".
        if (carStatus == 1) {
            lin_time.setVisibility(View.VISIBLE);
            tv_isvacancy.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText("车辆已停止");
            tv_isvacancy.setText(vacancy);
        } else {
            if (CommonUtils.isEmptyOrNullString(time)) {
                lin_time.setVisibility(View.GONE);
                tv_isvacancy.setVisibility(View.GONE);
            } else {
                lin_time.setVisibility(View.VISIBLE);
                tv_isvacancy.setVisibility(View.VISIBLE);
                tv_isvacancy.setText(vacancy);
                tv_time.setText("车" + time + "到");
            }
        }
    }


    @Override
    public void showAddreLnt(LatLng start, LatLng end) {


        markerAndPaths.onAddMarkerView(start);
        markerAndPaths.onOffaddMarkerView(end);
        // The walk route target is the order's start point, not its end.
        mEndPoint = new LatLonPoint(start.latitude, start.longitude);
    }

    @Override
    public void showRoadCarMarker(List<QueryRegularBusPositionCBBean.RlBean> rlBeanList, String sign) {
        // An empty vehicle list is ignored, so rlBeanList.get(0) below is never reached on empty
        // input.
        if (rlBeanList.size() == 0) {
            return;
        }
        LatLng latLng = new LatLng(rlBeanList.get(0).getLatitude(), rlBeanList.get(0).getLongitude());
        // Finds the route point nearest to the first vehicle's position, which needs the
        // pointArray stored by showRoadPaths.
        int nearDistanceIndex = (int) PointsUtil.calShortestDistancePoint(pointArray, latLng).first;
        if (nearDistanceIndex == 0) {
            markerAndPaths.drawRoadCarListForRoadListMap(rlBeanList, sign);
        } else {
            markerAndPaths.drawRoadCarListForRoadListMap(rlBeanList, sign);
        }
    }

    @Override
    public void cancelOrderSucceeded() {
        finish();
    }

    /**
     * 描述:乘客已经上车
     */
    @Override
    public void orderGotOnBus(String orderId) {
        Intent intent = new Intent(this, OrderDetailForEvaluateActivity.class);
        // The order id goes under the key "order", together with backto. finish() removes this
        // screen, so going back does not return to it.
        intent.putExtra("order", orderId);
        intent.putExtra("backto",backto);
        startActivity(intent);
        finish();
    }

    @Override
    public void setOrderStatus(int status, double coast) {
        this.coast = coast;
        pay_block.setVisibility(View.VISIBLE);
        pay_button.setVisibility(View.VISIBLE);
        // The fare is shown to two decimals, for example 12.5 becomes "¥12.50".
        total_coast.setText(String.format("¥%s", String.format("%.2f", coast)));
        // Statuses 2 and 3 are shown as paid, and the button confirms boarding. Any other status
        // hides the total and puts the fare on the pay button.
        if (status == 3 || status == 2) {
            total_coast.setVisibility(View.VISIBLE);
            pay_status.setText("已付款");
            pay_button.setText("已上车");
        } else {
            total_coast.setVisibility(View.INVISIBLE);
            pay_status.setText("待付款");
            pay_button.setText(String.format("立即支付    %s元", String.format("%.2f", coast)));
        }
    }


    @Override
    public void showPaidOrderCancelDialog() {
            // A dialog with one button that closes this screen once the user acknowledges it.
            final RxDialogSure rxNoNetDialogSure = new RxDialogSure(this);
            rxNoNetDialogSure.setSure("知道了");
            rxNoNetDialogSure.getTitleView().setVisibility(View.GONE);
            rxNoNetDialogSure.getContentView().setTextColor(this.getResources().getColor(R.color.common_text_color));
            rxNoNetDialogSure.getSureView().setTextColor(this.getResources().getColor(R.color.common_color));
            rxNoNetDialogSure.setContent("订单取消成功,您支付的车费将在1-7个工作日原路返还到您原支付账户，请留意账户的变动。");
            rxNoNetDialogSure.setSureListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rxNoNetDialogSure.dismiss();
                    finish();
                }
            });
            rxNoNetDialogSure.show();

    }

    public void onLinePayMentOrder() {
        // The button is disabled during the request and enabled again on each exit path: no WeChat
        // app, success, or error.
        pay_button.setClickable(false);

        if (!CommonUtils.isWXAppInstalledAndSupported(this)) {
            pay_button.setClickable(true);
            ToastUtil.showToast("您未安装客户端，请安装微信客户端！");
            return;
        }
        OnlinePaymentInput onlinePaymentInput = new OnlinePaymentInput();
        onlinePaymentInput.setOrderId(orderId);
        onlinePaymentInput.setChannelTypeId("1");
        onlinePaymentInput.setOrderType("6");
        // The fare goes as plain string concatenation, so 12.5 is sent as "12.5".
        onlinePaymentInput.setTotalFee(coast + "");
        onlinePaymentInput.setCallback(new ModulesCallback<OnlinePaymentCBBean>(OnlinePaymentCBBean.class) {
            @Override
            public void onSuccess(OnlinePaymentCBBean b) {
                pay_button.setClickable(true);
                if (b.getRc() == 0) {
                    try {
                        // The server's data is a JSON object with the WeChat pay fields. If any
                        // key is missing, getString throws, the exception is only printed, and no
                        // payment request is sent.
                        JSONObject assetsApple = new JSONObject(b.getData());
                        String partnerid = assetsApple.getString("partnerid");
                        String noncestr = assetsApple.getString("noncestr");
                        String timestamp = assetsApple.getString("timestamp");
                        String packages = assetsApple.getString("package");
                        String prepayid = assetsApple.getString("prepayid");
                        String PartnerId = assetsApple.getString("appid");
                        String sign = assetsApple.getString("sign");
                        PayReq req = new PayReq();
                        req.appId = PartnerId;
                        req.partnerId = partnerid;
                        req.prepayId = prepayid;
                        req.nonceStr = noncestr;
                        req.timeStamp = timestamp;
                        req.packageValue = packages;
                        req.sign = sign;
                        api = WXAPIFactory.createWXAPI(getApplicationContext(), PartnerId);
                        msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                        // The app id comes from the server response and is registered before
                        // sending, and the payment result comes back later through
                        // PaySuccessedEvent.
                        msgApi.registerApp(PartnerId);
                        api.sendReq(req);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtil.showToast(b.getRmsg());
                }

            }

            @Override
            public void onError(int code, String errorInfo) {
                pay_button.setClickable(true);
                ToastUtil.showToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "onlinePayment", onlinePaymentInput);
    }


    private void cancelAlertDilog() {
        final OrderCommonDialog canceDialog = new OrderCommonDialog(this);
        // The dialog cannot be dismissed by tapping outside it; only its two buttons close it.
        canceDialog.setCancelable(false);
        canceDialog.show();
        canceDialog.setDialogTitel("温馨提示");
        canceDialog.setDialogContent("您确定要取消订单吗?");
        canceDialog.setCancelFalse("暂不取消");
        canceDialog.setCancelTrueText("确定取消");
        canceDialog.setOrderListener(new OrderCommonDialog.CancelOrderListener() {
            @Override
            public void cancelTrue() {
                Handler cannel = new Handler();
                // The cancel request is posted to the main thread handler, so it runs after the
                // dialog handling finishes; the result comes back through the view callbacks.
                cannel.post(new Runnable() {
                    @Override
                    public void run() {
                        orderMapPresenter.cancelUnderwayOrder();
                    }
                });
                canceDialog.dismissDialogs();
            }

            @Override
            public void cancelFalse() {
                canceDialog.dismissDialogs();
            }
        });
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

    }


    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }
}
