/*
 * Hosts an AMap map view for the regular-bus screens, leaving the title bar, back button,
 * my-location icon and map callbacks to subclasses. onCreate inflates the shared layout, calls the
 * two abstract toolbar hooks, then sets up the map before the loading overlay. The map registers
 * this activity as its camera, load, marker, info-window and adapter listener, so subclasses
 * change behaviour by overriding those callbacks. curLevel is rewritten each time the camera stops
 * and is reused by gotoPoint. Each lifecycle callback is forwarded to the MapView, and
 * onCameraChangeFinish and onResume both restart location updates.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.location.LocationManager;
import com.cyranex.cct.raltalix.com.cctsld.common.CarpoolCommon;
import com.cyranex.cct.raltalix.com.cctsld.customview.ZoomControlView;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.customview.StaticLoadingAnimation;
import com.cyranex.cct.raltalix.com.cctsld.manger.CitiesAndRoadManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.ZXBusLocationOverlay;

/**
 * 含有地图子类的基类
 */
public abstract class RegularBusBaseMapActivity extends TccBaseActivity implements AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.OnCameraChangeListener,
        AMap.InfoWindowAdapter, AMap.OnMapClickListener {

    protected ZoomControlView mZoomControlView;
    protected AMap aMap;
    private TextView title;
    private ImageButton back;
    protected MapView mapView;
    private ImageButton loactionBtn;
    private ImageView img_loading_grenn;
    private StaticLoadingAnimation staticLoadingAnimation;
    private RelativeLayout rel_loading;

    /**
     * Updated to the truncated zoom on each onCameraChangeFinish, so it holds the last zoom the
     * user settled on.
     */
    protected int curLevel = 16;//地图打开时默认级别
    protected ZXBusLocationOverlay mLocationOverlay;//我的位置
    protected UiSettings mUiSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular_base_map);
        title = (TextView) findViewById(R.id.title);
        back = (ImageButton) findViewById(R.id.back);
        // Subclasses get both views right after the layout is set, before the map exists, so the
        // hooks must not touch aMap.
        initBackToolbar(back);
        initToolBar(title);
        initAMap(savedInstanceState);
        initView();
    }

    private void initView() {
        img_loading_grenn = (ImageView) getView(R.id.base_map_down_img_loading_grenn);
        // The animation is built once and reused by every startLoadingView call; duration is in
        // milliseconds.
        staticLoadingAnimation = new StaticLoadingAnimation(14);
        staticLoadingAnimation.setDuration(1400l);
        rel_loading = (RelativeLayout) getView(R.id.base_map_down_rel_loading);
        // Returning true consumes every touch, so while the loading layer is visible, taps and
        // drags never reach the map beneath it.
        rel_loading.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Hides the default content layout and shows the bottom container. Each call adds another
     * child, so calling it twice stacks two inflated views.
     */
    protected void setBottomContentView(int layoutresID) {//设置弹出的底部
        LinearLayout ll_bottom = (LinearLayout) findViewById(R.id.base_map_bottom_content);
        RelativeLayout rl_content = (RelativeLayout) findViewById(R.id.base_map_content_layout);
        rl_content.setVisibility(View.GONE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so the child gets LinearLayout params from ll_bottom without being
        // added twice; addView below attaches it.
        View child = inflater.inflate(layoutresID, ll_bottom,false);
        ll_bottom.setVisibility(View.VISIBLE);
        ll_bottom.addView(child);
    }

    private void initAMap(Bundle savedInstanceState) {
        // The null guard keeps the listeners and UI settings from being registered a second time.
        if (aMap == null) {
            mapView = (MapView) findViewById(R.id.mapview); //获取地图控件引用
            // The MapView must receive onCreate before getMap, or the map is not ready to
            // configure.
            mapView.onCreate(savedInstanceState);//必须写
            aMap = mapView.getMap(); //初始化地图
            aMap.setOnCameraChangeListener(this);
            aMap.setOnMapLoadedListener(this);//监听地图加载完成

            aMap.setOnInfoWindowClickListener(this);// 设置点击infoWindow事件监听器
            aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
            aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式

            mUiSettings = aMap.getUiSettings();//实例化UiSettings类
            mUiSettings.setZoomControlsEnabled(false);//隐藏默认缩放按钮
            mUiSettings.setCompassEnabled(false);//隐藏指南针
            mUiSettings.setMyLocationButtonEnabled(false);//隐藏定位按钮
            // Rotation and tilt are turned off so the map stays north-up and flat.
            mUiSettings.setRotateGesturesEnabled(false);
            mUiSettings.setTiltGesturesEnabled(false);

            loactionBtn = (ImageButton) findViewById(R.id.location_btn);
            // Runs after aMap and mapView are set, because the zoom control is bound to both.
            initZoomControlView();//缩放控制
            setMyLocationIconStyle();//我的位置
        }
    }

    private void initZoomControlView() {
        mZoomControlView = (ZoomControlView) findViewById(R.id.zoomControlView);
        mZoomControlView.setMapView(mapView, aMap, this);
    }

    protected void setLocation() {
        // Reads the shared point from CitiesAndRoadManger and returns without moving if ZXBusUtil
        // rejects it as a GPS fix.
        if (!ZXBusUtil.isGPSValid(ZXBusUtil.convertToLatLng(CitiesAndRoadManger.getInstance().latLonPoint))) {
            return;
        }
        gotoPoint(CitiesAndRoadManger.getInstance().latLonPoint);
    }

    protected void gotoPoint(LatLonPoint aimPoint) {
        if (aimPoint != null) {
            // Raises a zoom below 13 to 14 before moving. For example, curLevel 11 becomes 14,
            // while 13 or 16 is kept as it is.
            if (curLevel < 13) {
                curLevel = 14;
            }
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(
                    (ZXBusUtil.convertToLatLng(aimPoint)), curLevel);
            this.aMap.animateCamera(update);
        }
    }

    protected void setLocationBtnPosi(int left, int top, int right, int bottom) {
        // A fresh params object carries no layout rules, so any alignment from the XML is dropped
        // and only the margins place the button.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        if (loactionBtn != null) {
            loactionBtn.setLayoutParams(params);
        }
    }

    protected void setZoomBtnPosi(int left, int top, int right, int bottom) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the bottom margin is set on the new params.
        params.bottomMargin = bottom;
        if (mZoomControlView != null) {
            mZoomControlView.setLayoutParams(params);
        }
    }

    /**
     * Empty hook called at the end of initAMap; subclasses override it to style the my-location
     * marker.
     */
    protected void setMyLocationIconStyle() {

    }


    protected void gotoSelectedCity() {
        if (null != CitiesAndRoadManger.getInstance().mSelectedCityModel) {
            // Zoom is fixed at 16 here, unlike gotoPoint, which keeps curLevel. Nothing happens if
            // no city is selected.
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng
                    (CitiesAndRoadManger.getInstance().mSelectedCityModel.getLatitude(),
                            CitiesAndRoadManger.getInstance().mSelectedCityModel.getLongitude()),
                    16.0F);
            this.aMap.animateCamera(update);
        }
    }

    public void onMapLocationBtnClick(View view) {//我的位置按钮点击事件
        switch (view.getId()) {
            case R.id.location_btn:
                setLocation();
                break;
        }
    }


    protected abstract void initToolBar(TextView title);

    public abstract void initBackToolbar(ImageButton back);

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true marks the click as handled, so AMap skips its default marker handling
        // until a subclass overrides this.
        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }


    // 搜索定位弹框
    @Override
    public View getInfoWindow(Marker marker) {
        // Builds the whole window, so getInfoContents is not used for styling and returns null.
        View view = getLayoutInflater().inflate(
                R.layout.custom_info_window_layout, null);
        render(marker, view);
        return view;
    }


    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    protected void render(Marker marker, View view) {
        String title = marker.getTitle();
        String snippet = marker.getSnippet();

        TextView titleUi = ((TextView) view.findViewById(R.id.title));
        TextView snippetUi = ((TextView) view.findViewById(R.id.snippet));

        // A title equal to the marker tag "zxbusaddress" is hidden like an empty one. For example,
        // title "zxbusaddress" with snippet "Gate 2" shows only "Gate 2".
        if (!ZXBusUtil.isEmptyOrNullString(title) && !title.equals("zxbusaddress")) {
            titleUi.setText(title);
        } else {
            titleUi.setVisibility(View.GONE);
        }
        if (!ZXBusUtil.isEmptyOrNullString(snippet)) {
            snippetUi.setText(snippet);
        } else {
            snippetUi.setVisibility(View.GONE);
        }
        // When both the title and the snippet are empty or null, the whole window is hidden rather
        // than shown as a blank box.
        if (ZXBusUtil.isEmptyOrNullString(title) &&
                ZXBusUtil.isEmptyOrNullString(snippet)) {
            view.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(AMapLocation event) {

    }

    @Override
    public void onMapLoaded() {

    }

    /**
     * Called when the camera motion has stopped
     * at the given position.
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The cast truncates, so a zoom of 15.8 is stored as 15.
        curLevel = (int) cameraPosition.zoom;
        if (mZoomControlView != null) {
            mZoomControlView.refreshZoomButtonStatus(cameraPosition.target, curLevel);
        }
        //启动定位
        LocationManager.getInstance().startLocation(CarpoolCommon.LOCATION_INTERVAL_TEN);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        LocationManager.getInstance().startLocation(CarpoolCommon.LOCATION_INTERVAL_TEN);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (mLocationOverlay != null) {
            mLocationOverlay.destroy();
        }
    }

    /**
     * Both loading methods use views set in initView, so they must not run before onCreate
     * finishes.
     */
    protected void startLoadingView() {
        img_loading_grenn.startAnimation(staticLoadingAnimation);
        rel_loading.setVisibility(View.VISIBLE);
    }

    protected void stopLoadingView() {
        img_loading_grenn.clearAnimation();
        rel_loading.setVisibility(View.GONE);
    }

}
