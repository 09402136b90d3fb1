package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of asking for a register code: the call's status and the server's returnCode.
 */
public class ZXBusRegisterCodeEvent extends TccBaseEvent {

    private int returnCode;

    public ZXBusRegisterCodeEvent(int status, int returnCode) {
        this.status = status;
        this.returnCode = returnCode;
    }
}
