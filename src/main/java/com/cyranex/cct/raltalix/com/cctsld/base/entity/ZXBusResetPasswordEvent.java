package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of resetting the password: the call's status and the server's returnCode.
 */
public class ZXBusResetPasswordEvent extends TccBaseEvent {

    private int returnCode;

    public ZXBusResetPasswordEvent(int status, int returnCode) {
        this.status = status;
        this.returnCode = returnCode;
    }
}
