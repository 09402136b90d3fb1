/*
 * Turns coordinates into addresses through a lazily created singleton wrapped around AMap's
 * asynchronous GeocodeSearch. Each getAddress call builds its own GeocodeSearch with an anonymous
 * listener and passes the result to the callback given in that call. The shared setGeocodeListener
 * field holds the latest callback and is cleared when that callback's query answers.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.utils;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

/**
 * Description:逆地址位置解析
 */
public class ReverseGeocodingUtils implements GeocodeSearch.OnGeocodeSearchListener {
    private static ReverseGeocodingUtils reverseGeocodingUtils;

    /**
     * 获取单例
     * @return
     */
    public static ReverseGeocodingUtils getInstance() {
        // The outer check skips locking once the instance exists, and the inner check stops two
        // threads that both saw null from each creating one.
        if (reverseGeocodingUtils == null) {
            synchronized (ReverseGeocodingUtils.class) {
                if (reverseGeocodingUtils == null) {
                    reverseGeocodingUtils = new ReverseGeocodingUtils();
                }
            }
        }
        return reverseGeocodingUtils;
    }

    private SetGeocodeListener setGeocodeListener;

    /**
     * 响应逆地理编码
     *
     * @param latLonPoint
     */
    public synchronized void getAddress(Context context, LatLonPoint latLonPoint, final SetGeocodeListener setGeocodeListener) {
        // The most recent listener is kept only until its own query answers; each query's result
        // goes to the listener passed with that query.
        this.setGeocodeListener = setGeocodeListener;
        // A separate search object per call gives each query its own listener.
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // The field is compared by identity and cleared only if it still refers to this
                // query's callback, so a newer call's callback is left in place.
                synchronized (ReverseGeocodingUtils.this) {
                    if (ReverseGeocodingUtils.this.setGeocodeListener == setGeocodeListener) {
                        ReverseGeocodingUtils.this.setGeocodeListener = null;
                    }
                }
                setGeocodeListener.onGeocodeListener(result, rCode);
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // 第一个参数表示一个Latlng(经纬度)，第二个参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    /**
     * 经纬度查地址回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        setGeocodeListener.onGeocodeListener(result, rCode);
    }

    /**
     * 地址查经纬度回调
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /** 逆地理编码结果回调 */
    public interface SetGeocodeListener {
        /**
         * Receives the result and result code exactly as the search returns them.
         */
        public void onGeocodeListener(RegeocodeResult result, int rCode);
    }


}
