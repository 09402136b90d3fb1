package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of changing the password, with the password the server now holds.
 */
public class ZXBusUpdatePasswordEvent extends TccBaseEvent {

    private final int returnCode;
    private String serverPwd;

    public ZXBusUpdatePasswordEvent(int status, int returnCode) {
        this.status = status;
        this.returnCode = returnCode;
    }

    public void setServerPwd(String serverPwd) {
        this.serverPwd = serverPwd;
    }
}
