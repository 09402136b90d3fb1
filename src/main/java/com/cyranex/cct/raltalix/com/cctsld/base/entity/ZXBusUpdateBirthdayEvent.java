package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of updating the birthday: the call's status and the server's returnCode.
 */
public class ZXBusUpdateBirthdayEvent extends TccBaseEvent {

    private int returnCode;

    public ZXBusUpdateBirthdayEvent(int status, int returnCode) {
        this.status = status;
        this.returnCode = returnCode;
    }
}
