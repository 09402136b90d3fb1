package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * Result of a merchant call: which call it answers, the server's returnCode and what it returned.
 */
public class MerchantEvent extends TccBaseEvent {

    public enum Event {
        QUERY_MERCHANT_INDEX, QUERY_MERCHANT_BY_ID, QUERY_REDPACK_MERCHANT_BY_ID
    }

    private final Event event;
    private final int returnCode;
    private Object object;

    public MerchantEvent(Event event, int returnCode) {
        this.event = event;
        this.returnCode = returnCode;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
