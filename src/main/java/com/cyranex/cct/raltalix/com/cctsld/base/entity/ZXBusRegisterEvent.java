package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of registering: status, the server's messages and its returnCode.
 */
public class ZXBusRegisterEvent extends TccBaseEvent {

    private final int returnCode;

    public ZXBusRegisterEvent(int status, String message, String exceptiongMsg, int returnCode) {
        this.status = status;
        this.message = message;
        this.exceptiongMsg = exceptiongMsg;
        this.returnCode = returnCode;
    }
}
