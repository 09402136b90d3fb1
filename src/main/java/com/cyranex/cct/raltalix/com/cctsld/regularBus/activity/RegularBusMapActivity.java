/*
 * Adds driver contact, order cancellation and boarding confirmation to the ride map shown by
 * RegularbusMapInfoActivity. The base onCreate calls queryFreeRide last, and this class overrides
 * it. The override shows the phone and cancel icons, turns the shared pay button into a boarding
 * button and starts RegularBusMapPresenter in place of the base presenter. The presenter calls
 * back through IRegularBusMap: geoCodeSearch records the vehicle position, showBusLine and
 * showDriverNameShow fill the map and labels, and haveGotOnTheBusSucceed or closeCurrentActivity
 * end the flow.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusMap;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter.RegularBusMapPresenter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.ReverseGeocodingUtils;

import raltalix.beans.callbackbeans.apollo.QueryRoadPointByIdCBBean;

/**
 * Description:顺风车订单地图：在乘车信息地图上加司机、车辆所在地点、取消订单、确认上车和给司机打电话。
 */
public class RegularBusMapActivity extends RegularbusMapInfoActivity implements IRegularBusMap {
    private RegularBusMapPresenter mapPresenter;
    private Button btn_got_on;//确认上车

    @Override
    protected void queryFreeRide() {
        // The base onCreate hides the phone icon just before it calls this method, so showing it
        // here only works because this runs after that line.
        getView(R.id.car_info_map_img_phone).setVisibility(View.VISIBLE);
        getView(R.id.car_info_map_img_phone).setOnClickListener(this);
        getView(R.id.car_info_map_img_cancel).setVisibility(View.VISIBLE);
        getView(R.id.car_info_map_img_cancel).setOnClickListener(this);
        btn_got_on = getView(R.id.pay_button);
        btn_got_on.setVisibility(View.VISIBLE);
        btn_got_on.setText("确认上车");
        btn_got_on.setOnClickListener(this);
        mapPresenter = new RegularBusMapPresenter(this);
        mapPresenter.setFreeRideInfo(freeRideModel);
        mapPresenter.queryOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's repeating bus query so it does not keep running after the activity
        // is gone.
        mapPresenter.stopQueryBusTimer();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.car_info_map_img_phone:
                String phone = mapPresenter.getDriverPhone();
                // With no phone number known yet, the tap does nothing. ACTION_DIAL only opens the
                // dialer with the number filled in and places no call.
                if (phone != null) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            case R.id.car_info_map_img_cancel:
                mapPresenter.userCanecelOrder();
                break;
            case R.id.pay_button:
                mapPresenter.haveGotOnTheBusSubmit();
                break;
            default:
                // Other ids, such as the return icon, fall through to the base handler.
                super.onClick(v);
        }
    }

    /**
     * 记下车辆位置，并显示车辆所在的地点
     */
    @Override
    public void geoCodeSearch(double latitude, double longitude) {
        // Stored in the base field so that showDrawBusLine can place the vehicle marker there.
        busPosition = new LatLng(latitude, longitude);
        ReverseGeocodingUtils.getInstance().getAddress(this, new LatLonPoint(latitude, longitude), new ReverseGeocodingUtils.SetGeocodeListener() {
            @Override
            public void onGeocodeListener(RegeocodeResult result, int rCode) {
                // The station label changes only on a successful lookup that returns an address;
                // otherwise it keeps its previous text.
                if (rCode == AMapException.CODE_AMAP_SUCCESS && result != null && result.getRegeocodeAddress() != null) {
                    ((TextView) getView(R.id.car_info_map_tv_station)).setText(result.getRegeocodeAddress().getFormatAddress());
                }
            }
        });
    }

    @Override
    public void showBusLine(int cunrrentStation, QueryRoadPointByIdCBBean.DataBean.RModelBean rModel) {
        lineOverlay.drawBusLine(rModel, cunrrentStation);
        lineOverlay.zoomToSpan(rModel);
    }

    @Override
    public void showDriverNameShow(String driverName, String busNo) {
        ((TextView) getView(R.id.car_info_map_tv_dirvername)).setText(driverName);
        ((TextView) getView(R.id.car_info_map_tv_busno)).setText(busNo);
    }

    @Override
    public void haveGotOnTheBusSucceed() {
        btn_got_on.setText("已上车");
        // Disabling the button keeps a second boarding confirmation from being submitted.
        btn_got_on.setEnabled(false);
    }

    @Override
    public void closeCurrentActivity() {
        finish();
    }
}
