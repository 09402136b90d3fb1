package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of a pay account call: which call it answers, the server's returnCode and what it returned.
 */
public class PayAccountEvent extends TccBaseEvent {

    public enum Event {
        QUERY_PAY_ACCOUNT, BIND_PAY_ACCOUNT
    }

    private final Event event;
    private final int returnCode;
    private Object object;

    public PayAccountEvent(Event event, int returnCode) {
        this.event = event;
        this.returnCode = returnCode;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
