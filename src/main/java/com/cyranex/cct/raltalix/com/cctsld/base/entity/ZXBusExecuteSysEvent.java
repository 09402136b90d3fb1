/*
 * Event asking handlers to act on one device. It pairs the device model with a flag telling
 * whether that device should be closed. It has no base class; isClose() and setClose() follow
 * boolean bean naming for the isClose field.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusSysInfoModel;

/**
 * 执行设备事件
 */

public class ZXBusExecuteSysEvent {

    private ZXBusSysInfoModel sysInfoMode;
    private boolean isClose;

    /**
     * 执行某设备
     * @param sysInfoMode 设备model
     * @param isClose 是否关闭本设备
     */
    public ZXBusExecuteSysEvent(ZXBusSysInfoModel sysInfoMode, boolean isClose) {
        this.sysInfoMode = sysInfoMode;
        this.isClose = isClose;
    }

    public ZXBusSysInfoModel getSysInfoMode() {
        return sysInfoMode;
    }

    public void setSysInfoMode(ZXBusSysInfoModel sysInfoMode) {
        this.sysInfoMode = sysInfoMode;
    }

    public boolean isClose() {
        return isClose;
    }

    public void setClose(boolean close) {
        isClose = close;
    }
}
