/*
 * Shows a school bus's current position on an AMap map next to the user's own location. onCreate
 * passes the saved state to the MapView and configures the map. It then builds the marker helper
 * on that map and asks SchoolBusCarLocationPresenter for the position using the "busNo" and
 * "carColor" extras. The presenter answers through showCarLocationMaker or showCarLoacationToast,
 * and both dismiss the loading dialog; the refresh button repeats the query. Lifecycle callbacks
 * are forwarded to the MapView, which needs them to draw and release the map.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.RegularBusMarkerAndPaths;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusCarLocation;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.SchoolBusCarLocationPresenter;

import raltalix.beans.callbackbeans.geo.QueryCarPositionCBBean;

import java.util.List;

public class SchoolBusCarLocationActivity extends TccBaseActivity implements View.OnClickListener, AMap.OnMarkerClickListener, AMap.InfoWindowAdapter, ISchoolBusCarLocation, EcLoadingDialog.AppsLoadingDialogListener {
    private MapView map_view;
    private SchoolBusCarLocationPresenter carLocationPresenter;
    private AMap aMap;
    /**
     * Built only after initAMap, because it draws on the aMap instance that initAMap obtains.
     */
    private RegularBusMarkerAndPaths markerAndPaths;//地图覆盖物转换类
    private EcLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolbus_car_location);
        map_view = (MapView) getView(R.id.schoolbus_carlocation_map_view);
        // The MapView must receive onCreate before initAMap calls getMap on it.
        map_view.onCreate(savedInstanceState);
        initView();
        // initAMap has to run before RegularBusMarkerAndPaths is constructed, since the helper is
        // handed the aMap created here.
        initAMap();
        //初始化逻辑层
        carLocationPresenter = new SchoolBusCarLocationPresenter(this);
        markerAndPaths = new RegularBusMarkerAndPaths(this, aMap);
        carLocationPresenter.initData(getIntent().getStringExtra("busNo"), getIntent().getStringExtra("carColor"));
    }

    private void initView() {
        ImageView img_return = (ImageView) getView(R.id.schoolbus_carlocation_img_return);
        img_return.setOnClickListener(this);
        TextView tv_refresh = (TextView) getView(R.id.schoolbus_carlocation_tv_refresh_car);
        tv_refresh.setOnClickListener(this);

        TextView tv_startaddre = (TextView) getView(R.id.schoolbus_carlocation_tv_startaddre);
        // The route labels come straight from the "schoolName" and "stationName" extras and are
        // not changed afterwards.
        tv_startaddre.setText(getIntent().getStringExtra("schoolName"));
        TextView tv_endaddre = (TextView) getView(R.id.schoolbus_carlocation_tv_endaddre);
        tv_endaddre.setText(getIntent().getStringExtra("stationName"));

        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            // The dialog covers the first query started from onCreate and stays up until a
            // presenter callback dismisses it.
            loadingDialog.show("位置更新中...");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.schoolbus_carlocation_img_return:
                finish();
                break;
            case R.id.schoolbus_carlocation_tv_refresh_car:
                // Shown again only if not already visible, then dismissed by whichever presenter
                // callback arrives.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show("位置更新中...");
                }
                carLocationPresenter.queryCarLocation();
                break;
        }

    }

    /**
     * 初始化AMap对象
     */
    private void initAMap() {
        // The null check stops the map from being reconfigured and its listeners from being
        // registered a second time.
        if (aMap == null) {
            aMap = map_view.getMap();
            UiSettings aMapAMapUiSettings = aMap.getUiSettings();
            aMapAMapUiSettings.setZoomControlsEnabled(false);//不显示缩放按钮
            aMapAMapUiSettings.setCompassEnabled(false);//不显示指南针按钮
            aMapAMapUiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必需设置。
            aMapAMapUiSettings.setRotateGesturesEnabled(false);//禁止手势動態旋轉
            aMapAMapUiSettings.setTiltGesturesEnabled(false);//禁止视图角度  
            aMap.setOnMarkerClickListener(this);//marker点击事件
            // With this adapter set, getInfoWindow supplies the whole info window for every
            // marker.
            aMap.setInfoWindowAdapter(this);
            myLocationStyle();
        }
    }

    /**
     * 定位样式
     */
    public void myLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(5000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.anchor(Math.abs(0.5f), Math.abs(0.5f));
        // A fully transparent stroke and fill make the accuracy circle around the user's position
        // invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));//设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true); //开启定位图层
        // The icon and location type are set after the first setMyLocationStyle call, so the style
        // is applied again below for them to take effect.
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.img_user_mylocaition));//设置定位蓝点图标
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        // Centres the camera once, at zoom level 16, on the location held by CommonLocationManger;
        // later location updates do not move it.
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(CommonLocationManger.getIntance().getUserLocation().getLatitude(), CommonLocationManger.getIntance().getUserLocation().getLongitude()), 16);
        aMap.animateCamera(update);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        //用户实时位置
        if (CommonUtils.isEmptyOrNullString(marker.getTitle())) {
            marker.setTitle("我的位置");
        }
        // Returning false lets the map continue with its default click handling, including showing
        // the info window.
        return false;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        //覆盖物处理
        View infoWindow = getLayoutInflater().inflate(R.layout.custom_info_window_lvse, null);
        markerAndPaths.render(marker, infoWindow);
        return infoWindow;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Not consulted, because getInfoWindow always returns a view.
        return null;
    }
    /*****************************************************生命周期******************************/

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map_view.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle step is passed on so the MapView pauses, resumes and is destroyed
        // together with the activity.
        map_view.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map_view.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map_view.onDestroy();
    }

    /*************************************回调接口********************************************/
    @Override
    public void showCarLoacationToast(String announcementMes) {
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this, announcementMes, 0);
    }

    @Override
    public void showCarLocationMaker(List<QueryCarPositionCBBean.DataBean> dataBeanList) {
        // The toast comes first and also dismisses the loading dialog, even when the list is null.
        showCarLoacationToast("车辆位置更新完成");
        if (dataBeanList != null) {
            // Each entry adds a marker at its latitude and longitude, labelled with its bus
            // number; a null list draws nothing.
            for (QueryCarPositionCBBean.DataBean dataBean : dataBeanList) {
                if (markerAndPaths != null) {
                    LatLng latLng = new LatLng(dataBean.getLatitude(), dataBean.getLongitude());
                    markerAndPaths.carLocationMarker(latLng, dataBean.getBusNo());
                }
            }
        }
    }

    @Override
    public void onCancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.loadingDismiss();
        }
    }
}
