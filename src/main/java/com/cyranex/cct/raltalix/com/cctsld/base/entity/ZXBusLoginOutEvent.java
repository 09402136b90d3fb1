package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of logging out: the call's status and the server's returnCode.
 */
public class ZXBusLoginOutEvent extends TccBaseEvent {

    private int returnCode;

    public ZXBusLoginOutEvent(int status, int returnCode) {
        this.status = status;
        this.returnCode = returnCode;
    }
}
