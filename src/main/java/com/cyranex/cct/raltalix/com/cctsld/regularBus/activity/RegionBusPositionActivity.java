/*
 * Shows the cars returned by a nearby-car query as markers on the map, with one swipeable page per
 * car, and refreshes them once a minute. onCreate starts location updates, builds the pager, then
 * starts a timer. On each tick the timer places the user's marker at the last located position and
 * queries cars around that point. The callback refills the shared poiItems list, redraws the car
 * markers into poiMarkerMap keyed by car number, updates the adapter and refits the camera around
 * the user. Pages and markers stay in step through the car number: choosing a page opens that
 * car's info window, and tapping a marker turns to its page. initView and initViewPager must run
 * before queryData, because the callback uses the map adapter and the pager adapter; onDestroy
 * cancels the timer.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.location.LocationManager;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.bean.VechilePositonBean;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusCollectAddressModel;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRecordModel;
import com.cyranex.cct.raltalix.com.cctsld.common.CarpoolCommon;
import com.cyranex.cct.raltalix.com.cctsld.manger.CitiesAndRoadManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.RegionBusViewPageAdapter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.CustomViewPager;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;

import de.greenrobot.event.EventBus;

import raltalix.beans.callbackbeans.geo.QueryNearByCarCBBean;
import raltalix.beans.inputbeans.geo.QueryNearbyCarInput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 所有班车的位置
 */

public class RegionBusPositionActivity extends RegularBusBaseMapActivity implements AMap.InfoWindowAdapter {

    /**
     * Holds the current cars in query order. It is handed to the pager adapter at construction,
     * and page positions index into it. initPoiData refills it in place.
     */
    private List<QueryNearByCarCBBean.DataBean.CarItemBean> poiItems = new ArrayList<>();
    /**
     * The positions of every drawn car, followed by the user's position when that marker exists.
     * drawPoiMarkers rebuilds it, and the camera bounds are computed from it.
     */
    List<LatLng> pointList ;
    private boolean isMeasure = false;
    private CitiesAndRoadManger application;
    private PoiMakerInfo poiMakerInfo;
    Marker myMarker;
    /**
     * Maps car number to its map marker. It stays null until the first drawPoiMarkers call, and it
     * is replaced on each redraw.
     */
    private HashMap<String, Marker> poiMarkerMap;
    private LinearLayout pagerContainer;
    private CustomViewPager viewPager;
    private boolean isGuide;
    private RegionBusViewPageAdapter viewPagerAdapter;
    private String mApplicationId;
    private ZXBusPreferences preferences;
    private ZXBusRecordModel recordModel;
    AMapLocation mylocation;
    /**
     * Runs the periodic nearby-car query; it is created in queryData and cancelled in onDestroy.
     */
    private Timer queryCarTimer;

    /**
     * On success the steps run in order: markers and pointList are rebuilt first, then the pager,
     * then the camera. An empty car list makes initPoiData return early, so the camera refit uses
     * the previous pointList.
     */
    private ModulesCallback<QueryNearByCarCBBean> callback = new ModulesCallback<QueryNearByCarCBBean>(QueryNearByCarCBBean.class) {
        @Override
        public void onSuccess(QueryNearByCarCBBean data) {
            initPoiData(data.getData().getCarItem());
            viewPagerAdapter.updateData(data.getData().getCarItem());
            zoomToSpanWithCenter();
        }

        @Override
        public void onError(int rc, String errorMsg) {
            stopLoadingView();
        }
    };

    /**
     * Inflates a fresh view on every call and lets render fill it, so no view is shared between
     * markers.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        View view = getLayoutInflater().inflate(R.layout.custom_info_window_lvse,
                null);
        render(marker, view);
        return view;
    }

    /**
     * 自定义infowinfow窗口
     */
    @Override
    public void render(Marker marker, View view) {

        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title_lvse));
        if (!CommonUtils.isEmptyOrNullString(title)) {
            titleUi.setText(title);

        }
        // A marker without a title gets a hidden window, so nothing is shown above it. The user's
        // marker always has a title and so shows one.
        if (CommonUtils.isEmptyOrNullString(title)) {
            view.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views and the pager adapter are set up before queryData, because the first timer tick
        // fires at once and its callback uses viewPagerAdapter.
        super.onCreate(savedInstanceState);
        setBottomContentView(R.layout.activity_regular_bus_poi);
        application = CitiesAndRoadManger.getInstance();
        preferences = new ZXBusPreferences(this);
        LocationManager.getInstance().startLocation(CarpoolCommon.LOCATION_INTERVAL_TEN);
        startLoadingView();
        initView();
        initViewPager();
        queryData();
        EventBus.getDefault().register(this);
    }

    private void initViewPager() {
        // The adapter receives the same list object that initPoiData later clears and refills.
        viewPagerAdapter = new RegionBusViewPageAdapter(getSupportFragmentManager(), poiItems);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (viewPager != null) {
                    viewPager.invalidate();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page position to a car number and then to that car's marker. This
                // relies on poiMarkerMap being drawn from the same poiItems list the pages show.
                poiMarkerMap.get(poiItems.get(position).getCarNo()).showInfoWindow();
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(poiMarkerMap.get(poiItems.get(position).getCarNo()).getPosition()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void queryData() {
        // Uses a daemon timer with a delay of 0 and a period of 1*60*1000 = 60000 ms. The first
        // query therefore runs at once and then repeats every minute, on the timer's thread.
        queryCarTimer = new Timer(true);
        queryCarTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Each tick re-places the user's marker before querying. drawPoiMarkers and
                // zoomToSpanWithCenter then use this position as the centre.
                initMyMarker(CommonLocationManger.getIntance().getLocatedLocation());
                // Longitude and latitude are sent as strings, built by appending "" to each
                // double, in longitude-then-latitude order.
                app.queryNearbyCar(new QueryNearbyCarInput(CommonLocationManger.getIntance().getLocatedLocation().getLongitude() + "", CommonLocationManger.getIntance().getLocatedLocation().getLatitude() + "", callback));
            }
        }, 0, 1 * 60 * 1000);

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void initToolBar(TextView textView) {
        textView.setText("车辆位置");
    }

    @Override
    public void initBackToolbar(ImageButton toolbarBtn) {
        toolbarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Removes the previous user marker, so at most one exists. The anchor (0.5, 0.8) places the
     * location at the horizontal centre, 80% of the way down the icon.
     */
    private void initMyMarker(AMapLocation AMapLocation) {
        if (myMarker != null) {
            myMarker.remove();
        }
        mylocation = AMapLocation;
        myMarker = aMap.addMarker(new MarkerOptions().position(
                new LatLng(AMapLocation.getLatitude(), AMapLocation.getLongitude()))
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.my_positon_icon))
                .draggable(true).setFlat(true)
                .anchor(Math.abs(0.5f), Math.abs(0.8f)));
        myMarker.setTitle("我的位置");
    }

    /**
     * Turns on the map's own location layer with the same icon, a 1 px translucent white ring and
     * a transparent fill.
     */
    public void myLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置小蓝点的图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.my_positon_icon));
        //设置圆形的边框粗细
        myLocationStyle.strokeWidth(1.0f);
        //设置圆形的边框颜色
        myLocationStyle.strokeColor(Color.argb(50, 255, 255, 255));
        //设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);

        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
     * call.
     */
    private void callHotline(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        startActivity(intent);
    }


    private void initView() {
        pagerContainer = findViewById(R.id.poi_pager_layout);
        viewPager = findViewById(R.id.poi_view_pager);
        int pageMargin = 10;
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(pageMargin);
        // Touches on the container are passed to the pager. Swipes on the visible margins beside
        // the current page therefore still change pages.
        pagerContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });
        // Makes this activity supply the info window for every marker, through getInfoWindow and
        // render.
        aMap.setInfoWindowAdapter(this);
        viewPager.setCurrentItem(0);
    }


    /**
     * An empty or null result leaves the previous markers and list untouched and only hides the
     * loading view.
     */
    private void initPoiData(List<QueryNearByCarCBBean.DataBean.CarItemBean> poiItems) {
        if (poiItems == null || poiItems.size() == 0) {
            stopLoadingView();
            return;
        }
        if (this.poiItems == null) {
            this.poiItems = new ArrayList<>();
        }
        this.poiItems.clear();
        this.poiItems.addAll(poiItems);

        drawPoiMarkers();  //添加站点的位置并显示
        // After a redraw, the first car's info window is opened. This matches page 0 of the pager.
        poiMarkerMap.get(this.poiItems.get(0).getCarNo()).showInfoWindow();
        stopLoadingView();
    }


    /**
     * Converts search results into saved-address models. The city id comes from the currently
     * selected city, not from each item, while the city name comes from the item.
     */
    private List<ZXBusCollectAddressModel> getPoiInfo(List<PoiItem> poiItems) {
        List<ZXBusCollectAddressModel> tmp = new ArrayList<>();
        if (poiItems != null && poiItems.size() > 0) {
            for (PoiItem item : poiItems) {
                ZXBusCollectAddressModel model = new ZXBusCollectAddressModel();
                model.setAddress(item.getTitle());
                model.setCityId(application.mSelectedCityModel.getCityId());
                model.setCityName(item.getCityName());
                model.setPoiId(item.getPoiId());
                model.setLatitude(item.getLatLonPoint().getLatitude());
                model.setLongitude(item.getLatLonPoint().getLongitude());
                tmp.add(model);
            }
        }
        return tmp;
    }

    @Override
    public void onTopBarBtnClick(View view) {
        super.onTopBarBtnClick(view);
    }

    /**
     * Builds the view that drawPoiMarkers renders into each car marker's icon.
     */
    public View createBusGPSInfoViewForRoadListMap( String text,int iconId) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.bus_marker, null);
        ImageView view1 = view.findViewById(R.id.bus_img_info);
        Bitmap bitmap = null;
        if (iconId == 1) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_regualrbus_left);
        } else {
            bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_regualrbus_left);
        }
        view1.setImageBitmap(bitmap);
        return view;
    }

    /**
     * Adds each point and its reflection through the centre to the bounds. This makes the bounds
     * symmetric around the centre, so the camera stays centred on it. For example, with centre
     * (30, 120) and point (30.1, 120.2), the reflection is (29.9, 119.8), so the span is 29.9–30.1
     * by 119.8–120.2. With a null centre no point is added.
     */
    private LatLngBounds getLatLngBounds(LatLng centerpoint, List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        if (centerpoint != null) {
            for (int i = 0; i < points.size(); i++) {
                LatLng pointcompute = points.get(i);
                //点pointcompute绕centerpoint旋转180度得到点pointReflect
                LatLng pointReflect = new LatLng(centerpoint.latitude * 2.0 - pointcompute.latitude,
                        centerpoint.longitude * 2.0 - pointcompute.longitude);
                builder.include(pointcompute);
                builder.include(pointReflect);
            }
        }
        return builder.build();
    }

    /**
     * Needs myMarker to be set, since its position is the centre. The padding is 50 px.
     */
    public void zoomToSpanWithCenter() {
        if (pointList != null && pointList.size() > 0) {
            if (aMap == null) {
                return;
            }
            LatLngBounds bounds = getLatLngBounds(myMarker.getPosition(), pointList);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
        }
    }

    /**
     * Same as zoomToSpanWithCenter, with a smaller 15 px padding.
     */
    public void zoomToSpan() {
        if (pointList != null && pointList.size() > 0) {
            if (aMap == null) {
                return;
            }
            LatLngBounds bounds = getLatLngBounds(myMarker.getPosition(), pointList);
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 15));
        }
    }

    /**
     * Plain bounds that enclose every point, with no centring.
     */
    private LatLngBounds getLatLngBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < points.size(); i++) {
            builder.include(points.get(i));
        }
        return builder.build();
    }

    private void drawPoiMarkers() {
        Marker marker = null;
        // The map is keyed by car number, so a repeated number keeps only the last marker drawn
        // for it. The markers and points of the previous query are removed first.
        if (poiMarkerMap != null) {
            for (Marker old : poiMarkerMap.values()) {
                old.remove();
            }
        }
        poiMarkerMap = new HashMap<>();
        for (int i = 0; i < poiItems.size(); i++) {
            // Each icon is rendered from a view. The title set below is the car number, which
            // render displays and onMarkerClick looks up.
            marker = aMap.addMarker(new MarkerOptions().position(
                    new LatLng(poiItems.get(i).getLatitude(), poiItems.get(i).getLongitude()))
                    .icon(BitmapDescriptorFactory
                            .fromView(createBusGPSInfoViewForRoadListMap(poiItems.get(i).getCarNo(), 1)))
                    .draggable(true).setFlat(true)
                    .anchor(Math.abs(0.5f), Math.abs(0.8f)));
            marker.setTitle(poiItems.get(i).getCarNo());
            marker.setInfoWindowEnable(true);
            poiMarkerMap.put(poiItems.get(i).getCarNo(), marker);
        }
        if (pointList == null) {
            pointList = new ArrayList<>();
        }
        pointList.clear();
        for (int i = 0; i < poiItems.size(); i++) {
            pointList.add(new LatLng(poiItems.get(i).getLatitude(), poiItems.get(i).getLongitude()));
        }

        // The user's position is added last so the camera fit also covers the user.
        if (myMarker != null) {
            pointList.add(myMarker.getPosition());
        }
    }


    /**
     * 给指定的车辆进行标记
     *
     * @param poiInfo 车辆信息
     * @return 返回车辆的marker
     */

    private Marker createPoiMarker(VechilePositonBean.CarItemBean poiInfo, int pos,
                                   int maxSize) {
        // Builds a marker with the plain car icon and the car number as its title. Its info window
        // is disabled before showInfoWindow is called.
        String position = " " + (pos + 1) + " ";
        BitmapDescriptor pic = getStationBitmap(R.mipmap.car_position_icon);
        LatLng latLng = new LatLng(poiInfo.getLatitude(), poiInfo.getLongitude());
        MarkerOptions markOption = new MarkerOptions();
        markOption.icon(pic);
        markOption.title(poiInfo.getCarNo());
        markOption.position(latLng);
        Marker marker = aMap.addMarker(markOption);
        marker.setInfoWindowEnable(false);
        marker.showInfoWindow();
        return marker;
    }

    /**
     * Renders an empty TextView whose background is the given icon into a marker bitmap.
     */
    private BitmapDescriptor getStationBitmap(int iconRid) {
        TextView textView = new TextView(this);
        textView.setBackgroundResource(iconRid);
        return BitmapDescriptorFactory.fromView(textView);
    }

    @SuppressLint("NewApi")
    private View createMarkIconView(String label, int iconRid) {
        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        TextView textView = new TextView(this);
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundResource(iconRid);
        textView.setTextSize(13f);
        textView.setText(label);
        textView.setTextColor(Color.parseColor("#fffd00"));
        textView.setPadding(8, 5, 5, 5);
        return textView;
    }

    /**
     * First resets the previously selected marker to its 1-based index label. Then it labels the
     * new marker with its title, raises it, records it and zooms to level 14. Labels are left
     * blank when there is at most one car. The marker branch writes into poiMakerInfo, so it needs
     * that object to exist.
     */
    private void setMarkSelection(int pos, Marker marker) {
        if (poiMakerInfo != null) {
            String str = "";
            if (poiItems.size() > 1) {
                str = " " + (poiMakerInfo.getIndex() + 1) + " ";
            }
            poiMakerInfo.getMarker().setIcon(
                    BitmapDescriptorFactory.fromView(createMarkIconView(str, R.mipmap.car_position_icon)));
        }
        if (marker != null) {
            String str = "";
            if (poiItems.size() > 1) {
                str = " " + marker.getTitle() + " ";
            }
            marker.setIcon(BitmapDescriptorFactory
                    .fromView(createMarkIconView(str, R.mipmap.car_position_icon)));
            marker.setToTop();
            poiMakerInfo.setIndex(pos);
            poiMakerInfo.setMarker(marker);
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 14.0F);
            aMap.moveCamera(update);
        }
    }


    /**
     * Places the user's marker once the map is ready. Timer ticks later replace it.
     */
    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
        initMyMarker(CommonLocationManger.getIntance().getLocatedLocation());
    }

    /**
     * Only titled markers are matched, by car number. The user's marker, titled 我的位置, gives index
     * -1, so nothing happens. Returning true consumes the click, so the map's default click
     * handling does not run.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker != null && !ZXBusUtil.isEmptyOrNullString(marker.getTitle())) {
            int index = findPoiItemIndex(marker.getTitle());
            if (index >= 0) {
                viewPager.setCurrentItem(index, true); //定位到当前的poi
                poiMarkerMap.get(marker.getTitle()).showInfoWindow();
            }
        }
        return true;
    }


    /**
     * 统计数据 如果mApplicationId 没有设置 则去applicationInfo  pagecategory
     */

    public String getPageCategory(Context context) {
        // The package name is read once and cached in mApplicationId. For example, package a.b
        // yields a.b.categoty.page.
        if (TextUtils.isEmpty(mApplicationId)) {
            mApplicationId = context.getApplicationInfo().packageName;
        }
        return mApplicationId + ".categoty.page";
    }


    /**
     * Holds the currently selected marker and its page index for setMarkSelection.
     */
    class PoiMakerInfo {
        private int index;
        private Marker marker;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public Marker getMarker() {
            return marker;
        }

        public void setMarker(Marker marker) {
            this.marker = marker;
        }
    }

    /**
     * Produces the same window as the activity's own getInfoWindow. Because getInfoWindow returns
     * a view, getInfoContents is not consulted.
     */
    public class MyMarkerInfoAdapter implements AMap.InfoWindowAdapter {

        @Override
        public View getInfoWindow(Marker marker) {
            View view = getLayoutInflater().inflate(R.layout.custom_info_window_lvse,
                    null);
            render(marker, view);
            return view;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    /**
     * With duplicate car numbers the last match wins. For example, cars [A, B, A] give 2 for A,
     * which matches poiMarkerMap keeping the last marker drawn. Returns -1 for an empty name or no
     * match.
     */
    private int findPoiItemIndex(String poiName) {
        int index = -1;
        if (!ZXBusUtil.isEmptyOrNullString(poiName)) {
            for (int i = 0; i < poiItems.size(); i++) {
                if (poiItems.get(i).getCarNo().equals(poiName)) {
                    index = i;
                }
            }
        }
        return index;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further queries and callbacks after the activity is gone.
        // Unregistering pairs with the register call in onCreate.
        super.onDestroy();
        if (queryCarTimer != null) {
            queryCarTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEventMainThread(AMapLocation aMapLocation) {
    }

    @Override
    protected void setMyLocationIconStyle() {
    }
}
