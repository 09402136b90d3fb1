package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of asking for a validation code of a kind (type).
 */
public class ZXBusValidationCodeEvent extends TccBaseEvent {

    private final int type;
    private final int returnCode;

    public ZXBusValidationCodeEvent(int type, int status, int returnCode) {
        this.type = type;
        this.status = status;
        this.returnCode = returnCode;
    }
}
