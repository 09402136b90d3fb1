/*
 * One step of a route result: a ZXBusStepType, headline text, a list of detail lines, an
 * explanation string, the step's start and end coordinates as AMap LatLonPoint values, and the
 * city. The object is filled field by field through setters, and only the step type can be given
 * at construction.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import com.amap.api.services.core.LatLonPoint;
import com.cyranex.cct.raltalix.com.cctsld.base.common.ZXBusStepType;

import java.util.ArrayList;
import java.util.List;

/**
 * 路径结果的单位步骤Model
 */
public class ZXBusStepModel {
    private ZXBusStepType zxStepType;
    private String stepContent;
    /**
     * Starts as an empty list, so getStepDetailInfos returns a non-null list unless
     * setStepDetailInfos is passed null. The getter hands back the stored list, so callers can
     * append lines to it directly.
     */
    private List<String> stepDetailInfos = new ArrayList<>();
    private String stepExplain;
    private LatLonPoint startLatLonPoint; //对应步骤起始点的地理坐标
    private LatLonPoint endLatLonPoint;    //对应步骤结束点的地理坐标
    private String city;  //所在城市

    public LatLonPoint getStartLatLonPoint() {
        return startLatLonPoint;
    }

    public void setStartLatLonPoint(LatLonPoint startLatLonPoint) {
        this.startLatLonPoint = startLatLonPoint;
    }

    public LatLonPoint getEndLatLonPoint() {
        return endLatLonPoint;
    }

    public void setEndLatLonPoint(LatLonPoint endLatLonPoint) {
        this.endLatLonPoint = endLatLonPoint;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public ZXBusStepModel() {
        super();
    }

    public ZXBusStepModel(ZXBusStepType zxStepType) {
        super();
        this.zxStepType = zxStepType;
    }


    public ZXBusStepType getZxStepType() {
        return zxStepType;
    }

    public void setZxStepType(ZXBusStepType zxStepType) {
        this.zxStepType = zxStepType;
    }

    public String getStepContent() {
        return stepContent;
    }

    public void setStepContent(String stepContent) {
        this.stepContent = stepContent;
    }

    public List<String> getStepDetailInfos() {
        return stepDetailInfos;
    }

    public void setStepDetailInfos(List<String> stepDetailInfos) {
        this.stepDetailInfos = stepDetailInfos;
    }

    public String getStepExplain() {
        return stepExplain;
    }

    public void setStepExplain(String stepExplain) {
        this.stepExplain = stepExplain;
    }
}
