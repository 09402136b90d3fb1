/*
 * Extends the address-tip search so that a chosen point is checked before it is accepted: a
 * suggested tip, a map pick, or the device's current fix. A point within 100 metres of the
 * opposite trip endpoint passed in the intent is rejected. Otherwise it is broadcast as an
 * OnSelectedTravelPointEvent, and then the parent's own handling runs. A location client is built
 * in onCreate, started on each resume when both location permissions are granted and GPS is on,
 * and stopped on pause. Its listener keeps the latest successful fix in aMapLocation for the
 * my-location choice. getWarningTips uses the mode extra to pick which stored endpoint to compare
 * with, and calcMil supplies the great-circle distance in metres.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.PermissionUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.common.CarpoolCommon;
import com.cyranex.cct.raltalix.com.cctsld.event.AddAddressEvent;
import com.cyranex.cct.raltalix.com.cctsld.event.OnSelectedTravelPointEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 两点间搜索
 */

public class InputTipsForH5Activity extends InputTipsActivity{
    /**
     * Trip endpoints come from the intent extras point1 and point2; either may be null, which
     * turns off the distance check that would use it.
     */
    private LatLonPoint upPoint;//起点
    private LatLonPoint downPoint;//终点
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Last fix with error code 0; it stays null until the first successful update and is not
     * cleared when later fixes fail.
     */
    private AMapLocation aMapLocation = null;
    /**
     * Read from the sign_boarding_breakout_point extra, default 0; 1 checks candidates against
     * downPoint, 2 against upPoint, and any other value gives no warning at all.
     */
    private int mode;//模式

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        upPoint = getIntent().getParcelableExtra("point1");
        downPoint = getIntent().getParcelableExtra("point2");
        mode = getIntent().getIntExtra("sign_boarding_breakout_point", 0);
        // The client is created once here, so the startLocation and stopLocation calls from
        // onResume and onPause find it already built.
        initLocation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeStartLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopLocation();
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy and set to null so the destroyed client is not reused.
        if(locationClient != null){
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    /**
     * 获取联想词后选择
     * @param item
     */
    @Override
    public void returnResult(Tip item) {
        // Only an empty warning lets the tip through, and the event is posted before the parent's
        // returnResult runs; a non-empty warning just shows a toast and keeps the screen open.
        String resultStr = getWarningTips(item.getPoint().getLatitude(), item.getPoint().getLongitude());
        if(TextUtils.isEmpty(resultStr)){
            EventBus.getDefault().post(new OnSelectedTravelPointEvent(item.getPoint(), item.getName(), item.getAddress(), item.getAdcode()));
            super.returnResult(item);
        }else{
            ToastUtil.show(InputTipsForH5Activity.this, resultStr);
        }
    }

    /**
     * 地图选点并返回
     * @param mEvent
     */
    @Override
    public void handleMapChooseLocation(AddAddressEvent mEvent) {
        String resultStr = getWarningTips(mEvent.getPoiItem().getLatLonPoint().getLatitude(), mEvent.getPoiItem().getLatLonPoint().getLongitude());
        if(TextUtils.isEmpty(resultStr)){
            EventBus.getDefault().post(new OnSelectedTravelPointEvent(mEvent.getPoiItem().getLatLonPoint(), mEvent.getPoiItem().getTitle(), mEvent.getPoiItem().getAdName(), mEvent.getPoiItem().getAdCode()));
            super.handleMapChooseLocation(mEvent);
        }else{
            ToastUtil.show(InputTipsForH5Activity.this, resultStr);
        }
    }

    /**
     * 选择我的位置
     */
    @Override
    protected void onSelectMyLocation() {
        // With no fix yet, an event with all four fields null is posted and the parent handler is
        // not called; a fix that is too close only shows the warning.
        if(aMapLocation != null) {
            String resultStr = getWarningTips(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            if(TextUtils.isEmpty(resultStr)) {
                EventBus.getDefault().post(new OnSelectedTravelPointEvent(
                        new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()),
                        aMapLocation.getPoiName(), aMapLocation.getAddress(), aMapLocation.getAdCode()));
                super.onSelectMyLocation();
            }else{
                ToastUtil.show(InputTipsForH5Activity.this, resultStr);
            }
            
        }else {
            EventBus.getDefault().post(new OnSelectedTravelPointEvent(null, null, null, null));
        }
    }

    /**
     * 起终点不能相同
     * @param latitude
     * @param longitude
     * @return
     */
    private String getWarningTips(double latitude, double longitude) {
        // Returns an empty string when the point is acceptable. Example with mode 1 and downPoint
        // at latitude 30.0: a candidate at 30.0005 on the same longitude is about 56 m away, under
        // 100, so the start-equals-end warning comes back; at 30.001 it is about 111 m and passes.
        String string= "";
            if(mode == 1){
                if(downPoint != null && calcMil(downPoint.getLatitude(), downPoint.getLongitude(), latitude, longitude) < 100){
                    return "起点和终点不能相同";
                }
            }else if(mode == 2){
                if(upPoint != null && calcMil(upPoint.getLatitude(), upPoint.getLongitude(), latitude, longitude) < 100){
                    return "终点和起点不能相同";
                }
            }
        return string;
    }

    /**
     * 重新开启定位
     */
    private void onResumeStartLocation() {
        // Both fine and coarse permission must be granted; otherwise no request starts and
        // aMapLocation keeps whatever fix it already held, possibly null.
        if(!(ContextCompat.checkSelfPermission(InputTipsForH5Activity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(InputTipsForH5Activity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)){
            return;
        }
        if(!PermissionUtils.getInstance().isGPSOpen(InputTipsForH5Activity.this)){//GPS没开启
            return;
        }
        startLocation();
    }

    /**
     * 默认定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Continuous high-accuracy updates, GPS preferred, a 30000 ms HTTP timeout and no cached
        // fixes. setNeedAddress must stay true because onSelectMyLocation reads the POI name,
        // address and ad code from the fix.
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setGpsFirst(true);
        option.setHttpTimeOut(30000);
        option.setInterval(CarpoolCommon.LOCATION_INTERVAL_TWO);
        option.setNeedAddress(true);//最好设置成true,定位完成后反解析的地址
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        // This protocol setter is static, called on the class rather than on this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        option.setSensorEnable(false);
        option.setWifiScan(true);
        option.setLocationCacheEnable(false);
        return option;
    }


    private void initLocation(){
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation1) {
                // Fixes with a non-zero error code are ignored, so a failure never overwrites an
                // earlier good fix.
                if(aMapLocation1 != null){
                    if(aMapLocation1.getErrorCode()==0){
                        aMapLocation = aMapLocation1;
                    }
                }
            }
        });
    }

    /**
     * Re-applies the option and stops before starting, so each resume begins a fresh request cycle
     * even if the client was still running.
     */
    private void startLocation(){
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 停止定位
        locationClient.stopLocation();
        // 启动定位
        locationClient.startLocation();
    }

    private void stopLocation(){
        // 停止定位
        locationClient.stopLocation();
    }


    /**
     * 计算地球上任意两点(经纬度)距离
     *
     * @param    firstLat
     *            第一点位置纬度
     * @param firstLon
     *            第一点位置经度
     * @param secondLat
     *            第二点位置纬度
     * @param secondLon
     *            第二点位置经度
     * @return 返回距离 单位：米
     */
    private static double calcMil(double firstLat, double firstLon, double secondLat, double secondLon) {
        // 纬度
        double lat1 = firstLat * 3.1415926535898 / 180.0;
        // Degrees are turned into radians with a fixed approximation of pi.
        double lat2 = secondLat * 3.1415926535898 / 180.0;
        // 经度
        double lon1 = firstLon * 3.1415926535898 / 180.0;
        double lon2 = secondLon * 3.1415926535898 / 180.0;
        // 纬度之差
        double a = lat1 > lat2 ? lat1 - lat2 : lat2 - lat1;
        // 经度之差
        double b = lon1 > lon2 ? lon1 - lon2 : lon2 - lon1;
        // 地球半径
        double radius = 6378137;
        // Haversine formula: c is the central angle in radians and the result is metres on a
        // sphere of radius 6378137 m. Taking absolute differences for a and b does not change the
        // result, since each is halved and squared inside a sine.
        double c = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(b / 2), 2)));
        return radius * c;
    }

}
