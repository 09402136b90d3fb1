/*
 * Serializable holder for push data: order, route and driver ids, user and driver names, a bus
 * number and two int values, accept and dir. The fields are public as well as reachable through
 * getters and setters, so callers can read or write them directly without going through the
 * accessors.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.model;

import java.io.Serializable;

/**
 * 个推数据model
 *
 */
public class PushContentModel implements Serializable{

	public String orderId;// 公共订单id
	public String roadId; // 路线id
	public String driverId;// 司机id

	/**
	 * accept and dir are plain ints that stay 0 until set, so 0 cannot be told apart from a value
	 * that was never assigned.
	 */
	public int accept;
	public int dir;
	public String userName;
	public String driverName;
	public String busNo;
	public String getBusNo() {
		return busNo;
	}
	public void setBusNo(String busNo) {
		this.busNo = busNo;
	}
	public String getDriverName() {
		return driverName;
	}
	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public int getDir() {
		return dir;
	}
	public void setDir(int dir) {
		this.dir = dir;
	}
	public int getAccept() {
		return accept;
	}
	public void setAccept(int accept) {
		this.accept = accept;
	}
	public String getDriverId() {
		return driverId;
	}
	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}
	
	public String getRoadId() {
		return roadId;
	}
	public void setRoadId(String roadId) {
		this.roadId = roadId;
	}
	
	public String getOrderId() {
		return orderId;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	
}
