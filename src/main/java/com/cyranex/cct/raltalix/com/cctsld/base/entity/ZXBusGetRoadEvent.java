/*
 * Event carrying one route model fetched from the web server, plus the request status, the server
 * message and the exception message. Those three are stored in fields inherited from TccBaseEvent.
 * Only the route model has its own getter and setter here.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRoadModel;

/**
 * 接收web服务器传过来的实体 event
 */

public class ZXBusGetRoadEvent extends TccBaseEvent {
    private ZXBusRoadModel roadModel;

    /**
     * 请求路线
     * @param status  请求返回状态
     * @param message  服务器异常消息
     * @param exceptiongMsg 异常消息
     * @param roadModel 路线模型实体
     */
    public ZXBusGetRoadEvent(int status,  String message, String exceptiongMsg,ZXBusRoadModel roadModel) {
        super();
        this.status = status;
        this.message = message;
        this.exceptiongMsg = exceptiongMsg;
        this.roadModel = roadModel;
    }

    public ZXBusRoadModel getRoadModel() {
        return roadModel;
    }

    public void setRoadModel(ZXBusRoadModel roadModel) {
        this.roadModel = roadModel;
    }
}
