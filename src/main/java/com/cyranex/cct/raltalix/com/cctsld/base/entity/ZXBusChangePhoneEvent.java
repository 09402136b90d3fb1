package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of changing the bound phone: the call's status and the server's returnCode.
 */
public class ZXBusChangePhoneEvent extends TccBaseEvent {

    private int returnCode;

    public ZXBusChangePhoneEvent(int status, int returnCode) {
        this.status = status;
        this.returnCode = returnCode;
    }
}
