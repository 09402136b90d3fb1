package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of refusing a red packet: the call's status and the server's returnCode.
 */
public class RefuseRedPackEvent extends TccBaseEvent {

    private int returnCode;

    public RefuseRedPackEvent(int status, int returnCode) {
        this.status = status;
        this.returnCode = returnCode;
    }
}
