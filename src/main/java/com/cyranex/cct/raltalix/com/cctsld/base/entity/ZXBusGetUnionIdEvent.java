/*
 * Event returning a user's unionId lookup: the inherited status, the server return code and the
 * unionId string. The three-argument constructor sets all of these. The empty constructor leaves
 * the code at zero and unionId null, to be filled through setters.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * 获取用户unionId事件
 */

public class ZXBusGetUnionIdEvent extends TccBaseEvent {

    /**
     * ReturnCode : 0
     * UnionId : 用户unionId
     */

    private int returnCode;
    private String unionId;

    public ZXBusGetUnionIdEvent(){

    }
    public ZXBusGetUnionIdEvent(int status, int returnCode, String unionId) {
        this.status = status;
        this.returnCode = returnCode;
        this.unionId = unionId;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
