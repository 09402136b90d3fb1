/*
 * Holds a system info reply: the shared status, a return code and one system info model. Callers
 * read the model through getSysInfoMode. The no-argument constructor leaves the model null.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusSysInfoModel;

public class ZXBusSysEvent extends TccBaseEvent {

    private int returnCode;
    private ZXBusSysInfoModel sysInfoMode;

    public ZXBusSysEvent() {

    }

    /**
     * The model parameter is stored in sysInfoMode as given, with no null check.
     */
    public ZXBusSysEvent(int status, int returnCode, ZXBusSysInfoModel model) {
        this.status = status;
        this.returnCode = returnCode;
        this.sysInfoMode = model;
    }

    public ZXBusSysInfoModel getSysInfoMode() {
        return sysInfoMode;
    }

    public void setSysInfoMode(ZXBusSysInfoModel sysInfoMode) {
        this.sysInfoMode = sysInfoMode;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

}
