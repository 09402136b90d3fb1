/*
 * Event carrying nearby routes: a status, the list of route models and a message. It does not
 * extend TccBaseEvent; instead it declares its own private status and message fields, each with a
 * getter and setter. The empty constructor leaves status at zero and both references null, while
 * the three-argument constructor sets all of them.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRoadModel;

import java.util.List;

/**
 * 获取附近线路事件
 */

public class ZXBusGetRoadsEvent {


    /**
     * status : 0
     * roadModelList : []
     * message : 返回成功
     */

    private int status;
    /**
     * 附近线路列表
     */
    private List<ZXBusRoadModel> roadModelList;
    /**
     * 消息
     */
    private String message;

    public ZXBusGetRoadsEvent (){

    }
    public ZXBusGetRoadsEvent(int status, List<ZXBusRoadModel> roadModelList, String message) {
        this.status = status;
        this.roadModelList = roadModelList;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ZXBusRoadModel> getRoadModelList() {
        return roadModelList;
    }

    public void setRoadModelList(List<ZXBusRoadModel> roadModelList) {
        this.roadModelList = roadModelList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
