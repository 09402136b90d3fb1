/*
 * onCreate reads the two extras, wires the list and the back button, and moves the camera to zoom
 * 16. Each finished camera move starts a new asynchronous POI search around the camera target.
 * onPoiSearched refills places and rebuilds the adapter in the same loop, so list positions match
 * places indexes. onCreate, onResume, onPause and onDestroy are forwarded to the MapView.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.event.AddAddressEvent;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.entity.LocationCityModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图选点：地图停在哪里，就列出那里 1 公里内由近到远的地点；点选一个地点即发出
 * AddAddressEvent（带上车/下车标记 sign_boarding_breakout_point）并关闭。
 * 与另一端（"point"）坐标相同的地点不能选。
 */
public class ChoosePlaceActivity extends TccBaseActivity implements AMap.OnCameraChangeListener,
        PoiSearch.OnPoiSearchListener, AdapterView.OnItemClickListener {
    private static final int SEARCH_RADIUS = 1000;
    private MapView mapView;
    private ListView placeList;
    private final List<PoiItem> places = new ArrayList<>();
    /**
     * Defaults to 0 when the extra is missing, and is passed unchanged into AddAddressEvent.
     */
    private int signPoint;
    /**
     * Null when no point extra was given, which turns off the same-point check.
     */
    private LatLonPoint existPoint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_place);
        signPoint = getIntent().getIntExtra("sign_boarding_breakout_point", 0);
        existPoint = getIntent().getParcelableExtra("point");
        mapView = getView(R.id.choose_place_map);
        // The MapView gets onCreate with the saved state before its map is used.
        mapView.onCreate(savedInstanceState);
        placeList = getView(R.id.choose_place_list);
        placeList.setOnItemClickListener(this);
        getView(R.id.choose_place_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AMap aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(this);
        LocationCityModel location = CommonLocationManger.getIntance().getUserLocation();
        // A latitude of 0 or less counts as no stored fix. For example, a latitude of 0 keeps the
        // camera's current target and only applies zoom 16.
        LatLng center = location.getLatitude() > 0 ? new LatLng(location.getLatitude(), location.getLongitude())
                : aMap.getCameraPosition().target;
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 16));
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Each camera stop creates its own search, so an earlier search still running can report
        // later, and whichever result arrives last fills the list.
        PoiSearch search = new PoiSearch(this, new PoiSearch.Query("", "", ""));
        search.setBound(new PoiSearch.SearchBound(
                new LatLonPoint(position.target.latitude, position.target.longitude), SEARCH_RADIUS, true));
        search.setOnPoiSearchListener(this);
        search.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Cleared first so that a failed search, with a null result or no POIs, empties the list
        // instead of leaving stale places that no longer match the adapter.
        places.clear();
        List<String> names = new ArrayList<>();
        if (result != null && result.getPois() != null) {
            for (PoiItem item : result.getPois()) {
                places.add(item);
                // Each row shows title and snippet on two lines. names and places grow in the same
                // step, so row n is places.get(n).
                names.add(item.getTitle() + "\n" + item.getSnippet());
            }
        }
        placeList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onPoiItemSearched(PoiItem item, int rCode) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PoiItem item = places.get(position);
        LatLonPoint point = item.getLatLonPoint();
        // Uses exact double equality, so only a place with the very same coordinates is refused,
        // and one a few metres away passes.
        if (existPoint != null && existPoint.getLatitude() == point.getLatitude()
                && existPoint.getLongitude() == point.getLongitude()) {
            ToastUtil.showToast("起点与终点不能相同");
            return;
        }
        // Posted before finish, while a refused pick returns early and keeps the screen open.
        EventBus.getDefault().post(new AddAddressEvent(item, signPoint));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The MapView is released before the activity's own teardown.
        mapView.onDestroy();
        super.onDestroy();
    }
}
