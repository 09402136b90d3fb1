/*
 * Converts search-result points to map points one by one. Latitude and longitude are copied
 * unchanged, and list order is kept.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * 路线图层用的坐标换算：搜索结果的 LatLonPoint 换成地图的 LatLng
 */
public class AMapServicesUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static ArrayList<LatLng> convertArrList(List<LatLonPoint> points) {
        // Always builds a new list. An empty input gives an empty list, and a null list or a null
        // point throws NullPointerException.
        ArrayList<LatLng> out = new ArrayList<>();
        for (LatLonPoint point : points) {
            out.add(convertToLatLng(point));
        }
        return out;
    }
}
