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

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
