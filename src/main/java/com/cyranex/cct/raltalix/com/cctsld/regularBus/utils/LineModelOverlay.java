/*
 * Draws one bus route on an AMap map as a textured polyline along its road points plus a marker
 * for each station, for either the forward or the back direction. drawBusLine(model, direction)
 * first calls remove() to take earlier overlays off the map, stores both direction point lists,
 * converts the chosen points to LatLng and adds them as a single polyline, then adds station
 * markers. Those markers are collected in stationMarkerList and keyed by station id in stationMap.
 * findStationModelByMarker searches stationMap, so it only knows the stations of the most recent
 * draw. zoomToSpan moves the camera to fit the forward road points whatever direction is drawn.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.utils;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.raltalix.apollo.model.RoidDataChildModel;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;

import raltalix.beans.callbackbeans.apollo.QueryRoadPointByIdCBBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LineModelOverlay {
    private AMap aMap;
    private Context context;
    /**
     * Every station marker added to the map is kept here so clear() can take them off again;
     * remove() sets it to null and the draw methods create it again on demand.
     */
    public List<Marker> stationMarkerList = new ArrayList<>();//标记点
    /**
     * Maps the station id string to its marker; each draw replaces it with a LinkedHashMap, so
     * iteration follows station order.
     */
    public HashMap<String, Marker> stationMap = new HashMap<String, Marker>();
    HashMap<String, List<LatLng>> pointMap;//<id,点集合>
    private List<Polyline> polylines;
    /**
     * Holds the key of the last marker matched in findStationModelByMarker.
     */
    private String statinId;
    /**
     * Arrow textures for route segments; the single-line drawBusLine reads index 3, the green
     * arrow.
     */
    private int[] resourseIds = {R.drawable.icon_road_arrow_red,
            R.drawable.icon_road_arrow_orange, R.drawable.icon_road_arrow_orange,
            R.drawable.icon_road_arrow_green, R.drawable.icon_road_arrow_green};
    public RoidDataChildModel lineDetailModel;
    /**
     * Road point lists of the last model passed to drawBusLine, replaced on every call.
     */
    public List<QueryRoadPointByIdCBBean.DataBean.RModelBean.ForwardRoadPointListBean> mForwardRoadPointList;
    public List<QueryRoadPointByIdCBBean.DataBean.RModelBean.BackRoadPointListBean> mBackRoadPointList;

    public LineModelOverlay(Context context, AMap aMap) {
        this.context = context;
        this.aMap = aMap;
    }

    /**
     * forwardOrBack 0 draws the forward points and stations; any other value draws the back ones.
     */
    public void drawBusLine(QueryRoadPointByIdCBBean.DataBean.RModelBean roadModelBean, int forwardOrBack) {
        if (roadModelBean == null)
            return;
        // Takes off the previous route's polylines and markers first, so the map shows one route
        // at a time.
        remove();
        mForwardRoadPointList = null;
        mBackRoadPointList = null;
        mForwardRoadPointList = roadModelBean.getForwardRoadPointList();
        mBackRoadPointList = roadModelBean.getBackRoadPointList();
        if (roadModelBean != null) {
            if (forwardOrBack == 0) {
                drawBusLine(getPointArray(mForwardRoadPointList));
                drawStations(roadModelBean.getForwardStationList());
            } else {
                drawBusLine(getBackPointArray(mBackRoadPointList));
                drawStationBackRoadP(roadModelBean.getBackStationList());
            }
        }
    }

    private void drawStations(List<QueryRoadPointByIdCBBean.DataBean.RModelBean.ForwardStationListBean> stationList) {
        if (stationList == null || stationList.isEmpty())
            return;

        // A new ordered map per draw keeps keys in station order and drops ids from an earlier
        // route.
        stationMap = new LinkedHashMap<>();
        for (int i = 0; i < stationList.size(); i++) {

            QueryRoadPointByIdCBBean.DataBean.RModelBean.ForwardStationListBean stationListBean = stationList.get(i);

            LatLng latLng = new LatLng(stationListBean.getAttrs().getLatitude(),
                    stationListBean.getAttrs().getLongitude());
            int resourseId = R.drawable.bus_station_icon;
            // The first station gets the origin icon and the last the terminal icon; a one-station
            // list takes the origin icon, since the i == 0 branch is checked first.
            if (i == 0) {
                resourseId = R.drawable.originating_station_icon;
            } else if (i == stationList.size() - 1) {
                resourseId = R.drawable.terminal_station_icon;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.station_mark_layout, null);
            TextView stationType = (TextView) view.findViewById(R.id.station_index);
            // 站点序号
            if (i > 0 && i < stationList.size() - 1) {
                String index = "" + (i + 1);
                if (i + 1 < 10) {
                    index = " " + index + " ";
                }
                stationType.setText(index);
            }
            view.setBackgroundResource(resourseId);

            final MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title(stationListBean.getAttrs().getName());

            // The inflated view, with its background icon and index text, is rendered into the
            // marker bitmap.
            markerOptions.icon(BitmapDescriptorFactory.fromView(view))
                    .setFlat(true)
                    .draggable(true);
            Marker marker = this.aMap.addMarker(markerOptions);
            if (stationMarkerList == null)
                stationMarkerList = new ArrayList<>();
            stationMarkerList.add(marker);
            // A duplicate station id overwrites the earlier entry here, but both markers stay in
            // stationMarkerList.
            stationMap.put(stationListBean.getAttrs().getId().toString(), marker);
        }

    }

    /**
     * Same as drawStations, but for the back-direction station bean type.
     */
    private void drawStationBackRoadP(List<QueryRoadPointByIdCBBean.DataBean.RModelBean.BackStationListBean> stationList) {
        if (stationList == null || stationList.isEmpty())
            return;
        stationMap = new LinkedHashMap<>();
        for (int i = 0; i < stationList.size(); i++) {
            QueryRoadPointByIdCBBean.DataBean.RModelBean.BackStationListBean stationListBean = stationList.get(i);
            LatLng latLng = new LatLng(stationListBean.getAttrs().getLatitude(),
                    stationListBean.getAttrs().getLongitude());
            int resourseId = R.drawable.bus_station_icon;
            if (i == 0) {
                resourseId = R.drawable.originating_station_icon;
            } else if (i == stationList.size() - 1) {
                resourseId = R.drawable.terminal_station_icon;
            }
            View view = LayoutInflater.from(context).inflate(R.layout.station_mark_layout, null);
            TextView stationType = (TextView) view.findViewById(R.id.station_index);
            // 站点序号
            if (i > 0 && i < stationList.size() - 1) {
                String index = "" + (i + 1);
                if (i + 1 < 10) {
                    index = " " + index + " ";
                }
                stationType.setText(index);
            }
            view.setBackgroundResource(resourseId);

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title(stationListBean.getAttrs().getName());
            markerOptions.icon(BitmapDescriptorFactory.fromView(view))
                    .setFlat(true)
                    .draggable(true);
            Marker marker = aMap.addMarker(markerOptions);
            if (stationMarkerList == null)
                stationMarkerList = new ArrayList<>();
            stationMarkerList.add(marker);
            stationMap.put(stationListBean.getAttrs().getId().toString(), marker);
        }
    }

    /**
     * Keeps the order of the road points, which becomes the drawing order of the polyline.
     */
    private List<LatLng> getPointArray(List<QueryRoadPointByIdCBBean.DataBean.RModelBean.ForwardRoadPointListBean> forwardRoadPointList) {
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < forwardRoadPointList.size(); i++) {
            QueryRoadPointByIdCBBean.DataBean.RModelBean.ForwardRoadPointListBean roadPointListBean = forwardRoadPointList.get(i);
            QueryRoadPointByIdCBBean.DataBean.RModelBean.ForwardRoadPointListBean.AttrsBeanX attrsBeanXX = roadPointListBean.getAttrs();
            LatLng latLng = new LatLng(Double.valueOf(attrsBeanXX.getLatitude()),
                    Double.valueOf(attrsBeanXX.getLongitude()));
            list.add(latLng);
        }
        return list;
    }

    /**
     * Back-direction counterpart of getPointArray, for the other attrs bean type.
     */
    private List<LatLng> getBackPointArray(List<QueryRoadPointByIdCBBean.DataBean.RModelBean.BackRoadPointListBean> backRoadPointList) {
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < backRoadPointList.size(); i++) {
            QueryRoadPointByIdCBBean.DataBean.RModelBean.BackRoadPointListBean roadPointListBean = backRoadPointList.get(i);
            QueryRoadPointByIdCBBean.DataBean.RModelBean.BackRoadPointListBean.AttrsBeanXX attrsBeanXX = roadPointListBean.getAttrs();
            LatLng latLng = new LatLng(Double.valueOf(attrsBeanXX.getLatitude()),
                    Double.valueOf(attrsBeanXX.getLongitude()));
            list.add(latLng);
        }
        return list;
    }

    /**
     * 绘制完整的公交线路
     *
     * @param allPoint 数据
     */
    private void drawBusLine(List<LatLng> allPoint) {
        // Created lazily and reused, so remove() can take every polyline added since then off the
        // map.
        if (polylines == null)
            polylines = new ArrayList<>();

        pointMap = new LinkedHashMap<>();

        Iterator iterator = pointMap.entrySet().iterator();
        // The whole route is one polyline with the green arrow texture; a null result for an empty
        // point list is not stored.
        Polyline col = drawPartOfBusLine(allPoint, resourseIds[3]);
        if (col != null)
            polylines.add(col);
    }

    /**
     * 绘制公交路径的一部分
     */
    private Polyline drawPartOfBusLine(List<LatLng> latlngList, int resId) {
        // Returns null for a null or empty list so callers can skip it.
        if (latlngList == null || latlngList.isEmpty())
            return null;
        // The texture is repeated along the line, whose width comes from passing 30 to
        // ZXBusUtil.dip2px.
        return aMap.addPolyline(new PolylineOptions().
                addAll(latlngList).
                setCustomTexture(BitmapDescriptorFactory.fromResource(resId)).width(ZXBusUtil.dip2px(context, 30)));
    }


    /**
     * Expects a non-empty forward road point list, since the middle element is read right away.
     */
    public void zoomToSpan(QueryRoadPointByIdCBBean.DataBean.RModelBean lineModel) {

        CameraUpdate cameraUpdate = null;
        List<QueryRoadPointByIdCBBean.DataBean.RModelBean.ForwardRoadPointListBean>
                forwardRoadPointListList = lineModel.getForwardRoadPointList();
        // The middle point is at index size / 2, so seven points give index 3.
        QueryRoadPointByIdCBBean.DataBean.RModelBean.ForwardRoadPointListBean.AttrsBeanX attrsBean =
                lineModel
                        .getForwardRoadPointList()
                        .get(lineModel.getForwardRoadPointList().size() / 2).getAttrs();
        // With a valid middle point the camera centres there at zoom level 14; otherwise the
        // bounds of the forward points are fitted.
        if (attrsBean != null && ZXBusUtil.isGPSValid(new LatLng(attrsBean.getLatitude(), attrsBean.getLongitude()))) {
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(attrsBean.getLatitude(), attrsBean.getLongitude()), 14);
        } else {
            if (attrsBean != null && forwardRoadPointListList.size() > 0) {
                QueryRoadPointByIdCBBean.DataBean.RModelBean.ForwardRoadPointListBean model = forwardRoadPointListList.get(0);
                QueryRoadPointByIdCBBean.DataBean.RModelBean.ForwardRoadPointListBean endPoint = forwardRoadPointListList.get(forwardRoadPointListList.size() - 1);
                LatLng startPoint = new LatLng(model.getAttrs().getLatitude(),
                        model.getAttrs().getLongitude());
                LatLng endLatlng = new LatLng(endPoint.getAttrs().getLatitude(),
                        endPoint.getAttrs().getLongitude());
                LatLng mostLeft = getMinlongtudeStation(forwardRoadPointListList);
                LatLng mostRight = getMaxLongitudeStation(forwardRoadPointListList);
                LatLngBounds bounds;
                // LatLngBounds takes a southwest and a northeast corner, so when the westmost
                // point is not south of the eastmost one the latitudes are swapped. For example,
                // westmost (30.5, 120.1) and eastmost (30.2, 120.4) give corners (30.2, 120.1) and
                // (30.5, 120.4).
                if (mostLeft.latitude < mostRight.latitude) {
                    bounds = new LatLngBounds(mostLeft, mostRight);
                } else {
                    LatLng latLng1 = new LatLng(mostRight.latitude,
                            mostLeft.longitude);
                    LatLng latLng2 = new LatLng(mostLeft.latitude,
                            mostRight.longitude);
                    bounds = new LatLngBounds(latLng1, latLng2);
                }

                // 最西点和最东点都是起点或终点时直接使用该边界，否则把起点和终点加入边界
                if ((mostLeft.equals(startPoint) || mostLeft.equals(endLatlng)) &&
                        (mostRight.equals(startPoint) || mostRight.equals(endLatlng))) {
                    // The 400 is the padding in pixels around the bounds.
                    cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 400);
                } else {
                    cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                            bounds.including(startPoint).including(endLatlng), 400);
                }
            }
        }

        Log.e("zxbuslog", "显示路线");
        aMap.moveCamera(cameraUpdate);
    }

    /**
     * 经度最小值
     */
    private LatLng getMinlongtudeStation(List<QueryRoadPointByIdCBBean.DataBean.RModelBean.ForwardRoadPointListBean> buslineOverviewList) {
        LatLng latLng = null;
        for (QueryRoadPointByIdCBBean.DataBean.RModelBean.ForwardRoadPointListBean roadPointListBean : buslineOverviewList) {
            if (latLng == null || latLng.longitude > roadPointListBean.getAttrs().getLongitude())
                latLng = new LatLng(roadPointListBean.getAttrs().getLatitude(),
                        roadPointListBean.getAttrs().getLongitude());
        }
        return latLng;
    }

    /**
     * 经度最大值
     */
    private LatLng getMaxLongitudeStation
    (List<QueryRoadPointByIdCBBean.DataBean.RModelBean.ForwardRoadPointListBean> buslineOverviewList) {
        LatLng latLng = null;
        for (QueryRoadPointByIdCBBean.DataBean.RModelBean.ForwardRoadPointListBean roadPointListBean : buslineOverviewList) {
            if (latLng == null || latLng.longitude < roadPointListBean.getAttrs().getLongitude())
                latLng = new LatLng(roadPointListBean.getAttrs().getLatitude(),
                        roadPointListBean.getAttrs().getLongitude());
        }
        return latLng;
    }

    public void remove() {
        // clear() runs first, because the markers can only be taken off the map while
        // stationMarkerList still refers to them.
        clear();
        if (polylines != null) {
            for (Polyline polyline : polylines) {
                polyline.remove();
            }
            polylines.clear();
        }
        if (pointMap != null)
            pointMap.clear();
        if (stationMarkerList != null)
            stationMarkerList = null;
        if (stationMap != null)
            stationMap.clear();
    }

    public void clear() {
        // stationMap is cleared only when there were markers; remove() clears it again in any
        // case.
        if (stationMarkerList != null && !stationMarkerList.isEmpty()) {
            for (Marker marker : stationMarkerList) {
                marker.remove();
            }

            stationMarkerList.clear();
            stationMap.clear();
        }
    }

    /**
     * Finds the station id of a marker by comparing marker ids against each entry of stationMap;
     * when none matches, the initial empty result is returned and statinId keeps its old value.
     */
    public String findStationModelByMarker(Marker marker) {
        String resultid = "";
        Iterator iter = stationMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key = (String) entry.getKey();
            Marker marker1 = stationMap.get(key);
            if (marker1 != null && marker1.getId().equals(marker.getId())) {
                statinId = key;
                resultid = key;
                break;
            }
        }
        return resultid;
    }
}
