package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of a green points call: which call it answers, the server's returnCode and what it returned.
 */
public class GreenPointsEvent extends TccBaseEvent {

    public enum Event {
        QUERY_GREEN, QUERY_GREEN_RANK
    }

    private final Event event;
    private final int returnCode;
    private Object object;

    public GreenPointsEvent(Event event, int returnCode) {
        this.event = event;
        this.returnCode = returnCode;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
