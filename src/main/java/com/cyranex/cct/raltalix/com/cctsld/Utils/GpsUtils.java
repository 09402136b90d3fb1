/*
 * Converts between the two AMap coordinate types and makes two small latitude checks; each method
 * is static and stands alone, and both converters map null input to null.
 */
package com.cyranex.cct.raltalix.com.cctsld.Utils;

import android.annotation.SuppressLint;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

public class GpsUtils {
	//坐标转换
	public static synchronized LatLng pointToLatLng(LatLonPoint point){
		LatLng latLng=null;
		if (point!=null) {
			latLng=new LatLng(point.getLatitude(),point.getLongitude());
		}
		return latLng;
		
	}
	
	//坐标转换
	public static LatLonPoint latLngToLatLonPoint(LatLng latLng){
		LatLonPoint latLonPoint=null;
		if (latLng!=null) {
			latLonPoint=new LatLonPoint(latLng.latitude, latLng.longitude);
		}
		
		return latLonPoint;
	}
	
	@SuppressLint("UseValueOf")
	public static boolean markerDirection(double fromLatitude,double toLatitude) {
		boolean where=true;
		double currentLatitude;
		double preLatitude;	
		currentLatitude=fromLatitude;
		preLatitude=toLatitude;
		 /**
		  * 判断大小
		  */
		Double doubleCurrent=new Double(currentLatitude);
		Double doublePre=new Double(preLatitude);
		
		int comparseResult=0;
		// Double.compareTo gives zero or more when the first latitude is at least the second, so
		// from 30.5 and to 30.2 yields true, and equal values also yield true.
		comparseResult=doubleCurrent.compareTo(doublePre);
		
		if (comparseResult>=0) {
			where=true;
		}else {
			where=false;
		}
		
		return where;
	}
	
		
		//判断是否有效数据
		public static boolean latlngIsNotNull(double lat){
			
			boolean rst=false;
			// Only strictly positive values count as valid: 0.0 and any negative latitude return
			// false.
			if (lat>0) {
				rst=true;
			}
			
			return rst;
		}
}
