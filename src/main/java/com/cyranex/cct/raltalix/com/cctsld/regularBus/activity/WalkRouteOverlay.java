/*
 * Draws a walking route on an AMap map as one textured polyline. The constructor converts the
 * start and end points. addToMap() builds the line from the start point, every point of each
 * WalkStep in order, then the end point, and hands it to addPolyLine from RouteOverlay.
 * initPolylineOptions() must run first in each addToMap() call, because the other helpers all
 * append to mPolylineOptions.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.cyranex.cct.raltalix.com.cctsld.R;

import java.util.List;

/**
 * 步行导航的计算与生成路线图层相关
 */
public class WalkRouteOverlay extends RouteOverlay {
	private BitmapDescriptor walkStationDescriptor = null;
	private WalkPath walkPath;

	/**
	 * Rebuilt on every addToMap() call; the helpers below add points to it.
	 */
	private PolylineOptions mPolylineOptions;

	/**
	 * 构造步行路线规划图层类。
	 * @param context  activity上下文。
	 * @param amap 地图对象。
	 * @param walkPath 步行路线规划方案。
	 * @param start 路线规划起点经纬度
	 * @param end 路线规划终点经纬度
	 */
	public WalkRouteOverlay(Context context, AMap amap,
			WalkPath walkPath, LatLonPoint start,
			LatLonPoint end) {
		super(context);
		this.mAMap = amap;
		this.walkPath = walkPath;
		// Turns the search-service point type into the map LatLng type the polyline uses.
		startPoint = AMapServicesUtil.convertToLatLng(start);
		endPoint = AMapServicesUtil.convertToLatLng(end);
	}

	/**
	 * 添加步行路线到地图中。
	 */
	public void addToMap(){
		initPolylineOptions();
		try {
			List<WalkStep> walkPaths = walkPath.getSteps();
			mPolylineOptions.add(startPoint);
			for (int i = 0; i < walkPaths.size(); i++) {
				WalkStep step = walkPaths.get(i);
				LatLng latlng = AMapServicesUtil.convertToLatLng(step.getPolyline().get(0));
				addWalkPolyLines(step);
			}
			mPolylineOptions.add(endPoint);
			showPolyline();
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}


	/**
	 * 如果与下一段步行路线不相连，补齐连接线段
	 */
	private void checkDistanceToNextStep(WalkStep curWalkStep,
			WalkStep nextWalkStep) {
		LatLonPoint lastPoint = getLastWalkPoint(curWalkStep);
		LatLonPoint firstPoint = getFirstWalkPoint(nextWalkStep);
		// Adds a connecting segment only when the current step's last point differs from the next
		// step's first point.
		if (!lastPoint.equals(firstPoint)) {
			addWalkPolyLine(lastPoint, firstPoint);
		}
	}

	/**
	 * 获取某段步行路线的最后一个坐标点
	 */
	private LatLonPoint getLastWalkPoint(WalkStep walkStep) {
		return walkStep.getPolyline().get(walkStep.getPolyline().size() - 1);
	}

	/**
	 * 获取某段步行路线的第一个坐标点
	 */
	private LatLonPoint getFirstWalkPoint(WalkStep walkStep) {
		return walkStep.getPolyline().get(0);
	}


	/**
	 * 添加步行路线
	 */
	private void addWalkPolyLine(LatLonPoint start, LatLonPoint end) {
		LatLng latLng1 = AMapServicesUtil.convertToLatLng(start);
		LatLng latLng2 = AMapServicesUtil.convertToLatLng(end);
		addWalkPolyLine(latLng1, latLng2);

	}


	/**
	 * 根据两点坐标绘制步行路线
	 */
	private void addWalkPolyLine(LatLng start, LatLng end) {
		// Both points are appended to the single polyline, so the connector becomes part of the
		// same line.
		mPolylineOptions.add(start, end);

	}


	/**
	 * 添加步行段路线
	 */
	private void addWalkPolyLines(final WalkStep walkStep) {
		// 取道路
		mPolylineOptions.addAll(AMapServicesUtil.convertArrList(walkStep.getPolyline()));
	}

	/**
	 * 添加行走路线节点
	 */
	private void addWalkStationMarkers(WalkStep walkStep, LatLng position) {
		// The marker is centered on the point and titled with the step's action and road on two
		// lines, with the instruction as its snippet.
		addStationMarker(new MarkerOptions()
				.position(position)
				.title("方向:" + walkStep.getAction() + "\n" + "道路:"
						+ walkStep.getRoad()).snippet(walkStep.getInstruction()).visible(nodeIconVisible)
				.anchor(0.5f, 0.5f).icon(walkStationDescriptor));
	}

	/**
	 * 初始化线段纹理与宽度属性
	 */
	private void initPolylineOptions() {

		// The node icon is loaded once and reused.
		if (walkStationDescriptor == null) {
			walkStationDescriptor = getWalkBitmapDescriptor();
		}

		mPolylineOptions = null;
		// A fresh object drops the points of any earlier addToMap() call.
		mPolylineOptions = new PolylineOptions();
		mPolylineOptions.setCustomTexture( BitmapDescriptorFactory.fromResource(R.mipmap.walk_overlay_icon) )
						.width(getRouteWidth());

    }

    /**
     * 绘制路线
     */
    private void showPolyline() {
    	addPolyLine(mPolylineOptions);
    }

}
