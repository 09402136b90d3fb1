/*
 * Event holding the result of checking a user's red pack: the inherited status plus the return
 * code, bind flag and red pack status, all ints. The four-argument constructor fills every field.
 * The empty constructor leaves them at zero so setters can fill them later.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * 检测用户红包情况返回事件
 */

public class ZXBusCheckRedPackEvent extends TccBaseEvent {

    /**
     * ReturnCode : 0
     * IsBind : 1
     * RedPackStatus : 1
     */

    private int returnCode;
    private int isBind;
    private int redPackStatus;

    public ZXBusCheckRedPackEvent() {
    }

    public ZXBusCheckRedPackEvent(int status, int returnCode, int isBind, int redPackStatus) {
        this.status = status;
        this.returnCode = returnCode;
        this.isBind = isBind;
        this.redPackStatus = redPackStatus;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public int getRedPackStatus() {
        return redPackStatus;
    }

    public void setRedPackStatus(int redPackStatus) {
        this.redPackStatus = redPackStatus;
    }
}
