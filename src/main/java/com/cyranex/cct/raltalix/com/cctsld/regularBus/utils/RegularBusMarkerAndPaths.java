/*
 * Draws a regular-bus route on an AMap and keeps its overlays updated: boarding, alighting, start,
 * end and school-car markers, textured route polylines, a set of live bus markers keyed by bus
 * number, and one smoothly animated bus marker. Each single marker field is created on its first
 * valid call and only moved on later calls. drawBusLine stores the route points in mPoiListRoute,
 * and drawMarkerAnimation snaps every GPS fix against that list, so the route must be drawn before
 * animating. The zoomToSpan methods fit the camera to a point list. Markers made by
 * showDrawBusLine are recorded in both carListMarkerMap and carListMarkerKey, which
 * drawRoadCarList uses to remove them.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.GpsUtils;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusFilterGPSUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;

import raltalix.beans.callbackbeans.hera.QueryRegularBusPositionCBBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description 绘制班车动画及路线
 */
public class RegularBusMarkerAndPaths {
    /**
     * Used to inflate marker views, read string and image resources, and convert dp to pixels.
     */
    private Context context;
    private AMap aMap;
    /**
     * Each of these stays null until its add method first gets valid coordinates, and is reused
     * after that.
     */
    private Marker onAddMarker, onOffAddMarker, startMarker, endMarker, schoolCarMarker; //上车点 下车点 起点 终点 校车
    /**
     * Keyed by bus number, so a repeated bus number updates its existing marker instead of adding
     * a second one.
     */
    private HashMap<String, Marker> carListMarkerMap = new HashMap<>();//存放班车marker
    /**
     * Holds polylines from the three-argument drawPartOfBusLine, which empties it before adding,
     * so it holds at most one line after each call.
     */
    private List<Polyline> roadDractionList = new ArrayList<Polyline>();//绘制方向上路线集合
    /**
     * Bus numbers in the order showDrawBusLine created their markers; drawRoadCarList removes
     * entries from the front.
     */
    private List<String> carListMarkerKey = new ArrayList<>(); //存放队列key
    private SmoothMarker smoothMarker;//绘制座位动画
    /**
     * Route that drawMarkerAnimation snaps fixes onto; setmPoiListRoute stores the caller's list
     * reference directly.
     */
    private List<LatLng> mPoiListRoute = new ArrayList<>();

    /**
     * Start and target points of the current animation leg, passed to smoothMarker; empty until
     * the first drawMarkerAnimation call.
     */
    private List<LatLng> glideLine = new ArrayList<>();
    /**
     * Last fix recorded while gpsDelayTimes was 0; it is the value compared against to detect a
     * repeated fix.
     */
    private LatLng lastLocation;
    /**
     * Counts consecutive repeated fixes for which the marker was pushed ahead along the route; it
     * stops rising at 6 and returns to 0 on a different fix.
     */
    private int gpsDelayTimes;
    public RegularBusMarkerAndPaths(Context context ,AMap aMap) {
        this.context = context;
        this.aMap = aMap;
    }

    /**
     * Fills the title text view from the marker title and hides the whole view when the title is
     * null or empty.
     */
    public void render(Marker marker, View view) {
        //增加属性值
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.title_lvse));
        if (!CommonUtils.isEmptyOrNullString(title)) {
            titleUi.setText(title);
        }
        if (CommonUtils.isEmptyOrNullString(title)) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 站点图片
     *
     * @param resId
     * @return
     */
    private BitmapDescriptor getStationBitmap(int resId) {
        // A bare TextView with the image as its background lets BitmapDescriptorFactory.fromView
        // render a resource as a marker icon.
        TextView textView = new TextView(context);
        textView.setBackgroundResource(resId);
        return BitmapDescriptorFactory.fromView(textView);
    }

    /**
     * 添加上车点定位
     */
    public void onAddMarkerView(final LatLng latLng) {
        // Does nothing unless GpsUtils.latlngIsNotNull accepts both coordinates; otherwise it
        // moves the existing marker or creates it.
        if (GpsUtils.latlngIsNotNull(latLng.latitude) && GpsUtils.latlngIsNotNull(latLng.longitude)) {
            if (onAddMarker != null) {
                onAddMarker.setPosition(latLng);
            } else {
                MarkerOptions markerOptions = new MarkerOptions().title(context.getResources().getString(R.string.get_in_position)).position(latLng)
                        .icon(BitmapDescriptorFactory.fromView(createOnAddGPSInfoView("上车位置"))).draggable(true);
                onAddMarker = aMap.addMarker(markerOptions);
                onAddMarker .setInfoWindowEnable(false);
            }
            onAddMarker .showInfoWindow();
        }
    }

    /**
     * 添加下车点定位
     */
    public void onOffaddMarkerView(final LatLng latLng) {
        // Same create-or-move pattern as the boarding marker, using the alighting view and title.
        if (GpsUtils.latlngIsNotNull(latLng.latitude) && GpsUtils.latlngIsNotNull(latLng.longitude)) {
            if (onOffAddMarker != null) {
                onOffAddMarker.setPosition(latLng);
            } else {
                MarkerOptions markerOptions = new MarkerOptions().title(context.getResources().getString(R.string.out_of_the_car_position)).position(latLng)
                        .icon(BitmapDescriptorFactory.fromView(createOffAddGPSInfoView("下车位置"))).draggable(true);
                onOffAddMarker = aMap.addMarker(markerOptions);
                onOffAddMarker .setInfoWindowEnable(false);
            }
            onOffAddMarker.showInfoWindow();
        }
    }

    /**
     * 起点Marker
     *
     * @param latLng
     */
    public void startAddreMarker(final LatLng latLng) {
        if (GpsUtils.latlngIsNotNull(latLng.latitude) && GpsUtils.latlngIsNotNull(latLng.longitude)) {
            // The icon is built on every valid call but is used only when the marker is first
            // created.
            BitmapDescriptor busBitmap = getStationBitmap(R.mipmap.img_map_startaddre);
            if (startMarker != null) {
                startMarker.setPosition(latLng);
            } else {
                MarkerOptions busOptions = new MarkerOptions().title(context.getResources().getString(R.string.start_addre)).position(latLng).icon(busBitmap).draggable(true);
                startMarker = aMap.addMarker(busOptions);
                startMarker.setInfoWindowEnable(false);
            }
            startMarker.showInfoWindow();// 设置默认显示一个infowinfow
        }
    }

    /**
     * 终点Marker
     *
     * @param latLng
     */
    public void endAddreMarker(final LatLng latLng) {
        // Mirrors startAddreMarker, using the end image and title.
        if (GpsUtils.latlngIsNotNull(latLng.latitude) && GpsUtils.latlngIsNotNull(latLng.longitude)) {
            BitmapDescriptor busBitmap = getStationBitmap(R.mipmap.img_map_endaddre);
            if (endMarker != null) {
                endMarker.setPosition(latLng);
            } else {
                MarkerOptions busOptions = new MarkerOptions().title(context.getResources().getString(R.string.end_addre)).position(latLng).icon(busBitmap).draggable(true);
                endMarker = aMap.addMarker(busOptions);
                endMarker.setInfoWindowEnable(false);
            }
            endMarker.showInfoWindow();// 设置默认显示一个infowinfow
        }

    }

    /**
     * 绘制路线
     *
     * @param latLngList
     */
    public synchronized void drawBusLine(List<LatLng> latLngList) {
        Map<Integer, List<LatLng>> polylineList = new LinkedHashMap<>();
        Set<Map.Entry<Integer, List<LatLng>>> entrySet = polylineList.entrySet();
        Iterator<Map.Entry<Integer, List<LatLng>>> iterator = entrySet.iterator();
        // Draws with the default road texture and then records the same list as the route that
        // drawMarkerAnimation snaps to.
        drawPartOfBusLine(latLngList, R.drawable.img_regualrbus_road_just);
        setmPoiListRoute(latLngList);
    }

    /**
     * 绘制部分路线
     *
     * @param latLngList
     * @param resId
     * @return
     */
    public Polyline drawPartOfBusLine(List<LatLng> latLngList, int resId) {
        // Returns null for a null or empty list without touching the map.
        if (latLngList == null || latLngList.isEmpty()) {
            return null;
        }
        // Width is 15 dp converted to pixels; this overload does not record the line in
        // roadDractionList, so earlier lines remain on the map.
        Polyline polyline = aMap.addPolyline(new PolylineOptions().addAll(latLngList)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(resId)) // 设置的自定义的纹理图片
                .width(CommonUtils.dipToPx(context, 15))); // 设置颜色纹理的线段上有纹理动画 //
        return polyline;
    }


    /**
     * 放大到到整个一览表
     * 解决首尾点不在一个框体内
     *
     * @param firstLatLonList
     */
    public synchronized void zoomToSpan(List<LatLng> firstLatLonList) {
        // Fits the camera to the span between the points with the smallest and largest longitude,
        // padded by 100 px, and then shifts it vertically by 100 px.
        final CameraUpdate mCameraUpdate;
        LatLngBounds bounds = null;
        if (firstLatLonList != null && firstLatLonList.size() > 0) {

            LatLng firstStationLatLng = new LatLng(firstLatLonList.get(0).latitude, firstLatLonList.get(0).longitude);
            LatLng lastStationLatLng = new LatLng(firstLatLonList.get(firstLatLonList.size() - 1).latitude, firstLatLonList.get(firstLatLonList.size() - 1).longitude);
            LatLng minlongtudeStation = getMinlongtudeStation(firstLatLonList);
            LatLng maxLongitudeStation = getMaxLongitudeStation(firstLatLonList);
            LatLng northeastStation = null;
            LatLng southwestStation = null;
            //南低北高
            if (minlongtudeStation.latitude < maxLongitudeStation.latitude) {
                bounds = new LatLngBounds(minlongtudeStation, maxLongitudeStation);
            } else {
                //南高北低
                northeastStation = new LatLng(maxLongitudeStation.latitude, minlongtudeStation.longitude);
                southwestStation = new LatLng(minlongtudeStation.latitude, maxLongitudeStation.longitude);
                bounds = new LatLngBounds(northeastStation, southwestStation);
            }
            //解决 局部线路变成一个点的问题
            if (!minlongtudeStation.equals(firstStationLatLng) && !minlongtudeStation.equals(lastStationLatLng) || !maxLongitudeStation.equals(firstStationLatLng) && !maxLongitudeStation.equals(lastStationLatLng)) {
                bounds = bounds.including(firstStationLatLng).including(lastStationLatLng);
            }
            //100表示屏幕边框可样式为100 加载移动地圖中心點
            mCameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 100);
        } else {
            mCameraUpdate = null;
        }
        if (mCameraUpdate != null) {
            aMap.moveCamera(mCameraUpdate);
        }
        // Runs even when the list is null or empty, so the camera still shifts without first being
        // fitted.
        aMap.moveCamera(CameraUpdateFactory.scrollBy(0, 100));
    }

    /**
     * 放大到到整个一览表
     * 解决首尾点不在一个框体内
     *
     * @param firstLatLonList
     */
    public synchronized void zoomToSpanHalfMap(List<LatLng> firstLatLonList) {
        // Same fitting as zoomToSpan, but with 150 px padding and a 300 px vertical shift
        // afterward.
        final CameraUpdate mCameraUpdate;
        LatLngBounds bounds = null;
        if (firstLatLonList != null && firstLatLonList.size() > 0) {

            LatLng firstStationLatLng = new LatLng(firstLatLonList.get(0).latitude, firstLatLonList.get(0).longitude);
            LatLng lastStationLatLng = new LatLng(firstLatLonList.get(firstLatLonList.size() - 1).latitude, firstLatLonList.get(firstLatLonList.size() - 1).longitude);
            LatLng minlongtudeStation = getMinlongtudeStation(firstLatLonList);
            LatLng maxLongitudeStation = getMaxLongitudeStation(firstLatLonList);
            LatLng northeastStation = null;
            LatLng southwestStation = null;
            //南低北高
            if (minlongtudeStation.latitude < maxLongitudeStation.latitude) {
                bounds = new LatLngBounds(minlongtudeStation, maxLongitudeStation);
            } else {
                //南高北低
                northeastStation = new LatLng(maxLongitudeStation.latitude, minlongtudeStation.longitude);
                southwestStation = new LatLng(minlongtudeStation.latitude, maxLongitudeStation.longitude);
                bounds = new LatLngBounds(northeastStation, southwestStation);
            }
            //解决 局部线路变成一个点的问题
            if (!minlongtudeStation.equals(firstStationLatLng) && !minlongtudeStation.equals(lastStationLatLng) || !maxLongitudeStation.equals(firstStationLatLng) && !maxLongitudeStation.equals(lastStationLatLng)) {
                bounds = bounds.including(firstStationLatLng).including(lastStationLatLng);
            }
            //150表示屏幕边框可样式为150 加载移动地圖中心點
            mCameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 150);
        } else {
            mCameraUpdate = null;
        }
        if (mCameraUpdate != null) {
            aMap.moveCamera(mCameraUpdate);
        }
        aMap.moveCamera(CameraUpdateFactory.scrollBy(0, 300));
    }


    /**
     * 找到经度最小的站台
     *
     * @param firstLatLonList
     * @return
     */
    private LatLng getMinlongtudeStation(List<LatLng> firstLatLonList) {
        // Keeps the first point among equal minimum longitudes; returns null for an empty list,
        // which the zoom methods avoid by checking the size first.
        LatLng minlongtudeStation = null;
        for (LatLng station : firstLatLonList) {
            if (minlongtudeStation == null || minlongtudeStation.longitude > station.longitude) {
                minlongtudeStation = new LatLng(station.latitude, station.longitude);
            }
        }
        return minlongtudeStation;
    }

    /**
     * 找到经度最大的站台
     *
     * @param firstLatLonList
     * @return
     */
    private LatLng getMaxLongitudeStation(List<LatLng> firstLatLonList) {
        // Keeps the first point among equal maximum longitudes; returns null for an empty list.
        LatLng maxLongitudeStation = null;
        for (LatLng station : firstLatLonList) {
            if (maxLongitudeStation == null || maxLongitudeStation.longitude < station.longitude) {
                maxLongitudeStation = new LatLng(station.latitude, station.longitude);
            }
        }
        return maxLongitudeStation;
    }


    /**
     * 清空班车队列
     */
    public void clearRoadCarList() {
        // Removes and destroys every bus marker and then empties the map.
        Collection<Marker> markers = carListMarkerMap.values();
        for (Marker marker : markers) {
            if (marker != null) {
                marker.remove();
                marker.destroy();
            }
        }
        carListMarkerMap.clear();
    }

    /**
     * @ Title: drawRoadCarListForRoadListMap
     * @Description:绘制班车队列
     */
    public void drawRoadCarListForRoadListMap(List<QueryRegularBusPositionCBBean.RlBean> rlBeanList, String busName) {
        // Does no clearing first, so buses already shown are moved in place and new ones are
        // added.
        showDrawBusLineForRoadListMap(rlBeanList, busName);
    }

    /**
     * @ Title: drawRoadCarList
     * @Description:首页绘制班车队列
     */
    public void drawRoadCarList(List<QueryRegularBusPositionCBBean.RlBean> rlBeanList) {
        //清掉之前数据
        for (int i = 0; i < carListMarkerMap.size(); i++) {
            // Each pass removes the marker for the oldest key along with that key, then resets i
            // so the loop starts over, until the map is empty or the front key has no marker.
            Marker busMarker = carListMarkerMap.get(carListMarkerKey.get(0));
            if (busMarker != null) {
                busMarker.remove();
                busMarker.destroy();
                carListMarkerMap.remove(carListMarkerKey.get(0));
                carListMarkerKey.remove(0);
                i = -1;
            }
        }
        // New markers are drawn only for a non-empty list; an empty list just clears the old ones.
        if (rlBeanList != null && rlBeanList.size() > 0) {
            showDrawBusLine(rlBeanList);
        }
    }

    private Marker getBusMarker(String busNo) {
        // Returns the marker for that bus number, or null if none has been drawn.
        if (carListMarkerMap == null) {
            return null;
        }
        return carListMarkerMap.get(busNo);
    }


    /**
     * 绘制班车队列
     * 班车详情地图中展示班车定位信息
     *
     * @param rlBeanList
     */
    public void showDrawBusLineForRoadListMap(List<QueryRegularBusPositionCBBean.RlBean> rlBeanList, String busName) {
        if (rlBeanList == null) {
            return;
        }
        if (rlBeanList.size() > 0) {
            for (QueryRegularBusPositionCBBean.RlBean bean : rlBeanList) {
                // A fix whose latitude or longitude is exactly 0 is treated as missing and
                // skipped.
                if (bean.getLatitude() != 0 && bean.getLongitude() != 0) {
                    LatLng latLnt = new LatLng(bean.getLatitude(), bean.getLongitude());
                    Marker busMarker = carListMarkerMap.get(bean.getBusNo());
                    if (busMarker != null) {
                        busMarker.setPosition(latLnt);
                        // The icon view is rebuilt on each update as well as on creation.
                        busMarker.setIcon(BitmapDescriptorFactory.fromView(createBusGPSInfoViewForRoadListMap(bean.getBusNo(), bean.getDirection1())));
                    } else {
                        // The anchor (0.5, 0.8) centres the icon horizontally over the point and
                        // places the point 80% of the way down the icon.
                        MarkerOptions markerOption = new MarkerOptions().position(latLnt)
                                .icon(BitmapDescriptorFactory.fromView(createBusGPSInfoViewForRoadListMap(bean.getBusNo(), bean.getDirection1())))
                                .draggable(true).setFlat(true).anchor(Math.abs(0.5f), Math
                                        .abs(0.8f));
                        Marker busMarker1 = aMap.addMarker(markerOption);
                        // The title holds the bus number so it can be compared with busName below.
                        busMarker1.setTitle(bean.getBusNo());
                        busMarker1.setInfoWindowEnable(true);

                        // Only the marker whose bus number equals busName opens its info window,
                        // and only when that marker is first created.
                        if (busName!=null && busMarker1.getTitle().equals(busName)){
                            busMarker1.showInfoWindow();
                        }
                        // These markers are not added to carListMarkerKey, so clearRoadCarList
                        // removes them but drawRoadCarList's key-based loop does not.
                        carListMarkerMap.put(bean.getBusNo(), busMarker1);
                    }

                }
            }
        }
    }


    /**
     * 绘制班车队列
     * 首页首页绘制班车队列
     *
     * @param rlBeanList
     */
    public void showDrawBusLine(List<QueryRegularBusPositionCBBean.RlBean> rlBeanList) {
        if (rlBeanList == null) {
            return;
        }
        if (rlBeanList.size() > 0) {
            for (QueryRegularBusPositionCBBean.RlBean bean : rlBeanList) {
                if (bean.getLatitude() != 0 && bean.getLongitude() != 0) {
                    Marker busMarker = getBusMarker(bean.getBusNo());
                    LatLng latLnt = new LatLng(bean.getLatitude(), bean.getLongitude());
                    if (busMarker != null) {
                        busMarker.setPosition(latLnt);
                        busMarker.setIcon(BitmapDescriptorFactory.fromView(createBusGPSInfoView(bean.getBusNo(), bean.getDirection1())));
                    } else {
                        MarkerOptions markerOption = new MarkerOptions().position(latLnt)
                                .icon(BitmapDescriptorFactory.fromView(createBusGPSInfoView(bean.getBusNo(), bean.getDirection1())))
                                .draggable(true).setFlat(true).anchor(Math.abs(0.5f), Math
                                        .abs(0.8f));
                        busMarker = aMap.addMarker(markerOption);
                        busMarker.setTitle(bean.getBusNo());
                        busMarker.setInfoWindowEnable(false);
                        // The creation order recorded here is what drawRoadCarList walks when it
                        // clears markers.
                        carListMarkerKey.add(bean.getBusNo());
                        carListMarkerMap.put(bean.getBusNo(), busMarker);

                    }

                    //绘制方向
                    double bearing = ZXBusFilterGPSUtil.getBusAngle(bean.getAngle());
                    // For a bearing below -0.01 the negated absolute value is the bearing itself;
                    // a bearing of -0.005 falls between the two tests and leaves the rotation
                    // unchanged.
                    if (bearing < -0.01) {
                        float angle = (float) bearing;
                        busMarker.setRotateAngle(-Math.abs(angle));
                    } else if (bearing > -0.001) {
                        busMarker.setRotateAngle((float) bearing);
                    }
                }
            }
        }
    }

    /**
     * 班车地图marker
     *
     * @param title
     * @param
     * @return
     */
    public View createBusGPSInfoViewForRoadListMap(String title, int direction) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);

        // Returns a detached view holding the bus image, which fromView renders into the marker
        // icon.
        View markserView = inflater.inflate(R.layout.bus_marker, null);
        ImageView image = (ImageView) markserView.findViewById(R.id.bus_img_info);
        Bitmap bitmap = null;
        if (direction == 1) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.img_regualrbus_left);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.img_regualrbus_left);
        }
        image.setImageBitmap(bitmap);
        return markserView;
    }


    /**
     * 班车定位marker
     *
     * @param title
     * @param
     * @return
     */
    public View createBusGPSInfoView(String title, int direction) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View markserView = inflater.inflate(R.layout.custom_info_bus_lvse, null);
        TextView tv = (TextView) markserView.findViewById(R.id.bus_title_lvse);
        // Pads the title with one space on each side; a null title returns null before any image
        // is set.
        if (title != null) {
            tv.setText(" " + title + " ");
        } else {
            return null;
        }
        if (title.length() > 2) {
            tv.setBackgroundResource(R.drawable.img_bus_title);
        } else {
            tv.setBackgroundResource(R.drawable.img_bus_title);
        }
        ImageView image = (ImageView) markserView.findViewById(R.id.bus_img_info);
        Bitmap bitmap = null;
        if (direction == 1) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.img_regualrbus_left);
        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.img_regualrbus_left);
        }
        image.setImageBitmap(bitmap);
        return markserView;
    }

    public View createOnAddGPSInfoView(String title) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View markserView = inflater.inflate(R.layout.custom_info_bus_lvse, null);
        TextView tv = (TextView) markserView.findViewById(R.id.bus_title_lvse);
        if (title != null) {
            tv.setText(" " + title + " ");
        } else {
            return null;
        }
        if (title.length() > 2) {
            tv.setBackgroundResource(R.drawable.img_bus_title);
        } else {
            tv.setBackgroundResource(R.drawable.img_bus_title);
        }
        ImageView image = (ImageView) markserView.findViewById(R.id.bus_img_info);
        Bitmap bitmap = null;
        // Uses the same layout and title padding as createBusGPSInfoView, with the boarding icon.
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.get_in_icon);
        image.setImageBitmap(bitmap);
        return markserView;
    }

    public View createOffAddGPSInfoView(String title) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View markserView = inflater.inflate(R.layout.custom_info_bus_lvse, null);
        TextView tv = (TextView) markserView.findViewById(R.id.bus_title_lvse);
        if (title != null) {
            tv.setText(" " + title + " ");
        } else {
            return null;
        }
        if (title.length() > 2) {
            tv.setBackgroundResource(R.drawable.img_bus_title);
        } else {
            tv.setBackgroundResource(R.drawable.img_bus_title);
        }
        ImageView image = (ImageView) markserView.findViewById(R.id.bus_img_info);
        Bitmap bitmap = null;
        // A title equal to the literal compared here gets the my-location icon; any other title
        // gets the alighting icon.
        if (title.equals("我的位置")) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.img_user_mylocaition);

        } else {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.get_out_icon);

        }
        image.setImageBitmap(bitmap);
        return markserView;
    }

    public List<LatLng> getmPoiListRoute() {
        // Returns the stored list itself, so changes made to it alter later snapping.
        return mPoiListRoute;
    }

    public void setmPoiListRoute(List<LatLng> mPoiListRoute) {
        // Stores the reference, so later changes the caller makes to that list affect
        // drawMarkerAnimation.
        this.mPoiListRoute = mPoiListRoute;
    }



    /**
     * 绘制小车移动位置
     *
     * @param latLng
     */
    public synchronized void drawMarkerAnimation(LatLng latLng, String title) {
        //获取现在位置在距离线路最短点
        Pair<Integer, LatLng> pair = PointsUtil.calShortestDistancePoint(mPoiListRoute, latLng);
        //初始化
        if (pair.first >= 0 && glideLine.size() == 0) {
            // First fix with a route match: the leg runs from the fix to the route point two past
            // its nearest one; with nearest index 5 in a 10-point route it heads to point 7, and
            // with a 7-point route it uses the fix twice.
            glideLine.add(latLng);
            if (mPoiListRoute.size() > pair.first + 2) {
                //如果还有下一个点，则设置为下个点
                glideLine.add(mPoiListRoute.get(pair.first + 2));
            } else {
                glideLine.add(latLng);
            }
            startTaxiMove(title);
            return;
        } else {
            // Captured before lastLocation can be overwritten, so the repeat check below compares
            // against the earlier fix.
            LatLng previousLocation = lastLocation;
            // While repeats are being counted, lastLocation is not updated, so the repeated fix
            // stays as the comparison value.
            if (gpsDelayTimes == 0) {
                lastLocation = latLng;
                if (glideLine.size() > 1) {
                    Pair<Integer, LatLng> oldLineDisPair = PointsUtil.calShortestDistancePoint(mPoiListRoute, glideLine.get(glideLine.size() - 1));
                    // A new fix whose route index is behind the target of the current leg is
                    // dropped; lastLocation has already been updated by this point.
                    if (oldLineDisPair != null && oldLineDisPair.first > pair.first) {
                        return;
                    }
                }
            }
            // A fix equal to the previous one, for up to 6 repeats, is replaced by a route point
            // two ahead of the current target, or the nearest point at the end of the route.
            if (previousLocation != null && previousLocation.equals(latLng) && gpsDelayTimes < 6) {
                //延时
                if (glideLine.size() > 1) {
                    //如果是多个点则取出线路上的下一个点
                    Pair<Integer, LatLng> oldLineDisPair = PointsUtil.calShortestDistancePoint(mPoiListRoute, glideLine.get(1));
                    // Snaps glideLine's second point, the current target, so the push continues
                    // from where the marker is heading.
                    if (mPoiListRoute.size() > oldLineDisPair.first + 2) {
                        //如果还有下一个点，则设置为下个点
                        latLng = mPoiListRoute.get(oldLineDisPair.first + 2);
                    } else {
                        //没有下一个点，则取最近点
                        latLng = mPoiListRoute.get(oldLineDisPair.first);
                    }
                } else {
                    if (mPoiListRoute.size() > pair.first + 2) {
                        //如果还有下一个点，则设置为下个点
                        latLng = mPoiListRoute.get(pair.first + 2);
                    } else {
                        //没有下一个点，则取最近点 因为数组没有了
                        latLng = mPoiListRoute.get(pair.first);
                    }
                }
                // After 6 pushes the condition fails, and a still-repeated fix is used as is until
                // a different one resets the count.
                gpsDelayTimes++;
            } else if (previousLocation != null && !previousLocation.equals(latLng)) {
                // Any different fix restarts the repeat count.
                gpsDelayTimes = 0;
            }
            // The new leg starts from the current leg's target, so the animation continues without
            // a jump.
            LatLng lastPoint = glideLine.get(glideLine.size() - 1);
            Pair<Integer, LatLng> lastPointDisPair = PointsUtil.calShortestDistancePoint(mPoiListRoute, lastPoint);
            Pair<Integer, LatLng> newLocationDisPair = PointsUtil.calShortestDistancePoint(mPoiListRoute, latLng);

            // A target whose route index is behind the current end point is ignored, so the marker
            // never moves backward along the route.
            if (lastPointDisPair != null && newLocationDisPair != null && lastPointDisPair.first > newLocationDisPair.first) {
                return;//说明图标正在向终点移动，不需要倒退重新绘制路径
            } else {
                glideLine.clear();

            }
            //更新绘制数据
            glideLine.add(lastPoint);
            // glideLine now holds exactly two points: the old target and the new one.
            glideLine.add(latLng);
            startTaxiMove(title);
        }
    }

    private synchronized void startTaxiMove(String title) {
        // The smooth marker and its bus icon are created once and reused for every later leg.
        if (smoothMarker == null) {
            smoothMarker = new SmoothMarker(aMap, context);
            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(createBusGPSMarker());
            smoothMarker.setDescriptor(descriptor);
        }
        smoothMarker.setPoints(glideLine, title);
        // Every leg is given the same total duration, whatever its length.
        smoothMarker.setTotalDuration(10 * 1000);//设置10秒
        smoothMarker.startSmoothMove();
        smoothMarker.getMarker().showInfoWindow();
    }

    public View createBusGPSMarker() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        // Same bus image as the live-bus markers, but without a title view.
        View marketView = inflater.inflate(R.layout.bus_marker, null);
        ImageView image = (ImageView) marketView.findViewById(R.id.bus_img_info);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.img_regualrbus_left);
        image.setImageBitmap(bitmap);
        return marketView;
    }

    /**
     * 绘制校车定位
     *
     * @param latLng
     * @param carName
     */
    public void carLocationMarker(final LatLng latLng, String carName) {
        // The info window is left enabled here; carName is used only when the marker is created,
        // so later calls keep the first title.
        if (GpsUtils.latlngIsNotNull(latLng.latitude) && GpsUtils.latlngIsNotNull(latLng.longitude)) {
            BitmapDescriptor busBitmap = getStationBitmap(R.mipmap.img_schoolbus_carlocation);
            if (schoolCarMarker != null) {
                schoolCarMarker.setPosition(latLng);
            } else {
                MarkerOptions busOptions = new MarkerOptions().title(carName).position(latLng).icon(busBitmap).draggable(true);
                schoolCarMarker = aMap.addMarker(busOptions);
            }
            // Each valid call animates the camera to centre on the car at zoom level 16.
            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 16);
            aMap.animateCamera(update);
            schoolCarMarker.showInfoWindow();// 设置默认显示一个infowinfow
        }
    }


    /**
     * 绘制路线
     *
     * @param latLngList
     */
    public synchronized void drawBusLine(List<LatLng> latLngList, int lineColor) {
        Map<Integer, List<LatLng>> polylineList = new LinkedHashMap<>();
        Set<Map.Entry<Integer, List<LatLng>>> entrySet = polylineList.entrySet();
        Iterator<Map.Entry<Integer, List<LatLng>>> iterator = entrySet.iterator();
        // Uses the tracking overload, so the earlier tracked route line is replaced, and the list
        // is then stored as the snapping route.
        drawPartOfBusLine(latLngList, R.drawable.img_regualrbus_road_just, lineColor);
        setmPoiListRoute(latLngList);
    }

    /**
     * 绘制部分路线，并隐藏之前绘制的路线
     *
     * @param latLngList
     * @param resId
     * @return
     */
    public synchronized Polyline drawPartOfBusLine(List<LatLng> latLngList, int resId, int lineColor) {
        if (latLngList == null || latLngList.isEmpty()) {
            return null;
        }
        // The new line is added before the old ones are removed, so the loop below also runs when
        // this is the first line.
        Polyline polyline = aMap.addPolyline(new PolylineOptions().addAll(latLngList)
                .setCustomTexture(BitmapDescriptorFactory.fromResource(resId)) // 设置的自定义的纹理图片
                .width(CommonUtils.dipToPx(context, 15))); // 设置颜色纹理的线段上有纹理动画
        // Earlier polylines are removed from the map and from roadDractionList, so only the newest
        // line shows.
        if (roadDractionList.size() > 0) {
            for (Polyline polylines : roadDractionList) {
                polylines.remove();
            }
            roadDractionList.clear();
        }
        polyline.setVisible(true);
        roadDractionList.add(polyline);
        return polyline;
    }


}
