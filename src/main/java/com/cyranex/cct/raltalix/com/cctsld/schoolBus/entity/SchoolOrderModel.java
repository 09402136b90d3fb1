/*
 * Serializable holder for one school bus order as the app builds or shows it: planned times and
 * addresses, submit time, accept status, the rider's name and phone, the route, and the cars
 * assigned. Values are stored exactly as given; nothing here is checked, parsed or computed.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 学生订单model（创建订单，学生列表）
 */

public class SchoolOrderModel implements Serializable{
    /**
     * Times are plain strings with no format enforced, so whoever sets and reads them must agree
     * on the format.
     */
    private String startTime;//计划开始时间
    private String endTime;//计划结束时间
    private String startAddre;//计划出发点地址
    private String endAddre;//计划到达点地址
    private String startPeopleNubmer;//开始上车人数
    private String endPeopleNubmer;//结束上车人数
    private String submitTime;//申请提交时间
    /**
     * Starts at 0 until setStatus is called.
     */
    private int status;//订单接受状态
    private String orderPeopleName;//乘车人名称
    private String orderPeoplePhone;//乘车人电话
    private String driveWay;//行驶路线
    private String stations;//经过站点
    /**
     * Starts as an empty list, so getCarlistModel does not return null unless setCarlistModel was
     * given null.
     */
    private List<CarListModel> carlistModel = new ArrayList<>();//车辆类
    private List<StudentModel> studentModels = new ArrayList<>();//学生类

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartAddre() {
        return startAddre;
    }

    public void setStartAddre(String startAddre) {
        this.startAddre = startAddre;
    }

    public String getEndAddre() {
        return endAddre;
    }

    public void setEndAddre(String endAddre) {
        this.endAddre = endAddre;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getOrderPeopleName() {
        return orderPeopleName;
    }

    public void setOrderPeopleName(String orderPeopleName) {
        this.orderPeopleName = orderPeopleName;
    }

    public String getOrderPeoplePhone() {
        return orderPeoplePhone;
    }

    public void setOrderPeoplePhone(String orderPeoplePhone) {
        this.orderPeoplePhone = orderPeoplePhone;
    }

    /**
     * Returns the stored list itself, so adding or removing cars through it changes this order.
     */
    public List<CarListModel> getCarlistModel() {
        return carlistModel;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setCarlistModel(List<CarListModel> carlistModel) {
        this.carlistModel = carlistModel;
    }

    public String getDriveWay() {
        return driveWay;
    }

    public void setDriveWay(String driveWay) {
        this.driveWay = driveWay;
    }
}
