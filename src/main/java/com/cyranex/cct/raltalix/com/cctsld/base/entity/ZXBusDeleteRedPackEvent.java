package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of deleting a red packet: the call's status and the server's returnCode.
 */
public class ZXBusDeleteRedPackEvent extends TccBaseEvent {

    private int returnCode;

    public ZXBusDeleteRedPackEvent(int status, int returnCode) {
        this.status = status;
        this.returnCode = returnCode;
    }
}
