/*
 * Serializable holder for one user's green-travel figures: today's values, maximums and running
 * totals for money saved, mileage and carbon emission, points for today and in total, and the user
 * id. It only stores what it is given, and no total or maximum is computed from the daily values
 * here. Whoever fills it must keep today, max and total consistent.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or removing a
 * field changes it, and instances serialized before the change then fail to deserialize.
 */
public class GreenPointsDetail implements Serializable{

	/**
	 * Every figure is a float, which holds about seven significant digits; 123456.78, for example,
	 * is stored as the nearest float, 123456.78125, so format the values before display.
	 */
	private float todayPoints;
	private float todaySaveMoney;
	private float todayMileage;
	private float todayCarbonEmission;

	private float maxSaveMoney;
	private float maxMileage;
	private float maxCarbonEmission;
	private float totalSaveMoney;
	private float totalMileage;
	private float totalCarbonEmission;
	private float totalPoints;
	/**
	 * userId links these figures to one user; it stays null until set.
	 */
	private String userId;//用户id
	
	
	public float getTodayPoints() {
		return todayPoints;
	}

	public void setTodayPoints(float todayPoints) {
		this.todayPoints = todayPoints;
	}

	public float getTodaySaveMoney() {
		return todaySaveMoney;
	}

	public void setTodaySaveMoney(float todaySaveMoney) {
		this.todaySaveMoney = todaySaveMoney;
	}

	public float getTodayMileage() {
		return todayMileage;
	}

	public void setTodayMileage(float todayMileage) {
		this.todayMileage = todayMileage;
	}

	public float getTodayCarbonEmission() {
		return todayCarbonEmission;
	}

	public void setTodayCarbonEmission(float todayCarbonEmission) {
		this.todayCarbonEmission = todayCarbonEmission;
	}

	public float getMaxSaveMoney() {
		return maxSaveMoney;
	}

	public void setMaxSaveMoney(float maxSaveMoney) {
		this.maxSaveMoney = maxSaveMoney;
	}

	public float getMaxMileage() {
		return maxMileage;
	}

	public void setMaxMileage(float maxMileage) {
		this.maxMileage = maxMileage;
	}

	public float getMaxCarbonEmission() {
		return maxCarbonEmission;
	}

	public void setMaxCarbonEmission(float maxCarbonEmission) {
		this.maxCarbonEmission = maxCarbonEmission;
	}

	public float getTotalSaveMoney() {
		return totalSaveMoney;
	}

	public void setTotalSaveMoney(float totalSaveMoney) {
		this.totalSaveMoney = totalSaveMoney;
	}

	public float getTotalMileage() {
		return totalMileage;
	}

	public void setTotalMileage(float totalMileage) {
		this.totalMileage = totalMileage;
	}

	public float getTotalCarbonEmission() {
		return totalCarbonEmission;
	}

	public void setTotalCarbonEmission(float totalCarbonEmission) {
		this.totalCarbonEmission = totalCarbonEmission;
	}

	public float getTotalPoints() {
		return totalPoints;
	}

	public void setTotalPoints(float totalPoints) {
		this.totalPoints = totalPoints;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
