package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;

import java.util.List;

/**
 * 路线图层用的坐标换算：convertToLatLng 即 ZXBusUtil 的同名方法，convertArrList 换算整段折线
 */
public class AMapServicesUtil extends ZXBusUtil {

    public static List<LatLng> convertArrList(List<LatLonPoint> points) {
        return LatLonPointToLatLng(points);
    }
}
