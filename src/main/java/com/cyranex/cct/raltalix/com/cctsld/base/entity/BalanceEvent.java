package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of a balance call: which call it answers, the server's returnCode and what it returned.
 */
public class BalanceEvent extends TccBaseEvent {

    public enum Event {
        QUERY_BALANCE_DETAIL, QUERY_BALANCE, WITHDRAW
    }

    private final Event event;
    private final int returnCode;
    private Object object;
    /** The page of the balance details and the number of pages. */
    public int pageNumber;
    public int totalPage;

    public BalanceEvent(Event event, int returnCode) {
        this.event = event;
        this.returnCode = returnCode;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
