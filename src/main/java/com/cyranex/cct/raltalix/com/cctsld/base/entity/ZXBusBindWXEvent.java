package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of binding a WeChat account: the call's status and the server's returnCode.
 */
public class ZXBusBindWXEvent extends TccBaseEvent {

    private int returnCode;

    public ZXBusBindWXEvent(int status, int returnCode) {
        this.status = status;
        this.returnCode = returnCode;
    }
}
