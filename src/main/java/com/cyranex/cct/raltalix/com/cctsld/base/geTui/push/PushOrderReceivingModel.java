/*
 * Serializable data holder for an order push. PushJsonParse.jsonOrderReceiving fills it, and
 * MessageContent posts it on the event bus for PUSH_TYPE_ACCEPT_TAXI. Every field is private, with
 * a plain getter and setter and no validation.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.push;

import java.io.Serializable;

/**
 * 用户下单个推数据model,司机收到用户下单推送,需要的内容
 */
public class PushOrderReceivingModel implements Serializable {
	/**
	 * A fixed stream version, so Java serialization does not derive one from the class's shape.
	 */
	private static final long serialVersionUID = 1L;
	private String startAdd;
	private String orderId;
	private double thankCost;
	/**
	 * Coordinates are plain doubles, so 0.0 means either a real zero or a value that was never
	 * parsed.
	 */
	private double startAddLat;
	/**
	 * The parser never sets level; the value from "level", or its "levels" fallback, goes to
	 * levels instead. level therefore stays 0.0 after parsing.
	 */
	private double level;
	private double startAddLon;
	private double endAddLon;
	/**
	 * Kept as a string, matching the getString call used to read it.
	 */
	private String allOrderCount;
	private String endAdd;
	private double endAddLat;
	private String driverId;
	private String carNo;
	private String useTime;
	private String driverPhone;
	private String driverName;
	private double levels;
	/**
	 * 0 both when the push sends 0 and when parsing stopped at an earlier missing key.
	 */
	private int status;
	/**
	 * The parser does not read this, so parsed instances leave it null.
	 */
	private String useUserPhone;
	
	
	public double getLevels() {
		return levels;
	}

	public void setLevels(double levels) {
		this.levels = levels;
	}

	public String getUseUserPhone() {
		return useUserPhone;
	}

	public void setUseUserPhone(String useUserPhone) {
		this.useUserPhone = useUserPhone;
	}

	public String getStartAdd() {
		return startAdd;
	}

	public void setStartAdd(String startAdd) {
		this.startAdd = startAdd;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public double getThankCost() {
		return thankCost;
	}

	public void setThankCost(double thankCost) {
		this.thankCost = thankCost;
	}

	public double getStartAddLat() {
		return startAddLat;
	}

	public void setStartAddLat(double startAddLat) {
		this.startAddLat = startAddLat;
	}

	public double getLevel() {
		return level;
	}

	public void setLevel(double level) {
		this.level = level;
	}

	public double getStartAddLon() {
		return startAddLon;
	}

	public void setStartAddLon(double startAddLon) {
		this.startAddLon = startAddLon;
	}

	public double getEndAddLon() {
		return endAddLon;
	}

	public void setEndAddLon(double endAddLon) {
		this.endAddLon = endAddLon;
	}

	public String getAllOrderCount() {
		return allOrderCount;
	}

	public void setAllOrderCount(String allOrderCount) {
		this.allOrderCount = allOrderCount;
	}

	public String getEndAdd() {
		return endAdd;
	}

	public void setEndAdd(String endAdd) {
		this.endAdd = endAdd;
	}

	public double getEndAddLat() {
		return endAddLat;
	}

	public void setEndAddLat(double endAddLat) {
		this.endAddLat = endAddLat;
	}

	public String getDriverId() {
		return driverId;
	}

	public void setDriverId(String driverId) {
		this.driverId = driverId;
	}

	public String getCarNo() {
		return carNo;
	}

	public void setCarNo(String carNo) {
		this.carNo = carNo;
	}

	public String getUseTime() {
		return useTime;
	}

	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}

	public String getDriverPhone() {
		return driverPhone;
	}

	public void setDriverPhone(String driverPhone) {
		this.driverPhone = driverPhone;
	}

	public String getDriverName() {
		return driverName;
	}

	public void setDriverName(String driverName) {
		this.driverName = driverName;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
