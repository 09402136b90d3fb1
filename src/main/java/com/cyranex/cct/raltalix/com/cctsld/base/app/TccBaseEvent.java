package com.cyranex.cct.raltalix.com.cctsld.base.app;

/**
 * Base of the legacy API result events: the status of the call and its messages.
 */
public class TccBaseEvent {

    protected int status;
    protected String message;
    protected String exceptiongMsg;

    public int getStatus() {
        return status;
    }
}
