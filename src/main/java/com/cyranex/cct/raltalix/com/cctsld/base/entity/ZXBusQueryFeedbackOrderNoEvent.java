package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * The number of the user's last feedback, with the call's status.
 */
public class ZXBusQueryFeedbackOrderNoEvent extends TccBaseEvent {

    private final int orderNo;
    private final String userId;

    public ZXBusQueryFeedbackOrderNoEvent(int status, int orderNo, String userId) {
        this.status = status;
        this.orderNo = orderNo;
        this.userId = userId;
    }
}
