/*
 * Plain mutable holder for a reported latitude and longitude, the order number of the station
 * being headed to, and whether someone boards there; it has no logic beyond paired getters and
 * setters.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

public class DriverGpsModel {
	
	private double userLat;// 纬度
	private double userLot;// 经度
	
	private int userOrderNo;// 指向下一个站台 1，站台顺序号 ，2表示指向第2个站台
	
	private boolean onTaxiStatus;// 站点是否有人上车
	
	
	public double getUserLat() {
		return userLat;
	}
	
	
	
	public void setUserLat(double userLat) {
		this.userLat = userLat;
	}



	public double getUserLot() {
		return userLot;
	}



	public void setUserLot(double userLot) {
		this.userLot = userLot;
	}



	public int getUserOrderNo() {
		return userOrderNo;
	}



	public void setUserOrderNo(int userOrderNo) {
		this.userOrderNo = userOrderNo;
	}



	public boolean isOnTaxiStatus() {
		return onTaxiStatus;
	}



	public void setOnTaxiStatus(boolean onTaxiStatus) {
		this.onTaxiStatus = onTaxiStatus;
	}

	
	
	

}
