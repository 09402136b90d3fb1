/*
 * Serializable holder for the car on one leg of an order, filled through setters and read back
 * through getters. Every field but ridingStatus is kept as text, and the fare becomes a number
 * only when it is read.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.entity;

import java.io.Serializable;

/**
 * 订单的一程（回家或返校）所派的车：票价、车牌、座位、车型、司机、车身颜色，
 * ridingStatus 为 1 等待派车、2 已派车、-1 已取消
 */
public class CarListModel implements Serializable {
    private String ridingType;
    /**
     * Kept as text exactly as set; getFares parses it on each call, e.g. "12.50" reads back as
     * 12.5.
     */
    private String fares;
    private String carNo;
    private String seatNumber;
    private String carType;
    private String driverName;
    private String driverPhone;
    private String carId;
    private String carColor;
    /**
     * A plain int, so a status that was never set reads as 0, which is none of the listed values.
     */
    private int ridingStatus;

    public String getRidingType() {
        return ridingType;
    }

    public void setRidingType(String ridingType) {
        this.ridingType = ridingType;
    }

    /**
     * 票价以 "%.2f" 文字存入，列表再按 "%.2f" 显示，所以取出时是数值
     */
    public double getFares() {
        return Double.parseDouble(fares);
    }

    public void setFares(String fares) {
        this.fares = fares;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getSeatNumber() {
        return seatNumber;
    }

    public void setSeatNumber(String seatNumber) {
        this.seatNumber = seatNumber;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public int getRidingStatus() {
        return ridingStatus;
    }

    public void setRidingStatus(int ridingStatus) {
        this.ridingStatus = ridingStatus;
    }
}
