/*
 * Event carrying only the status returned after submitting a route correction, kept in the
 * inherited status field.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * 提交路线矫正
 */

public class ZXBusCommitLineCorrectionEvent extends TccBaseEvent {
    public ZXBusCommitLineCorrectionEvent(int status) {
        super();
        this.status = status;
    }
}
