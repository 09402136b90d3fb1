/*
 * Event carrying only the status returned after submitting user bind info, kept in the inherited
 * status field.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * 提交用户绑定信息 return status
 */
public class ZXBusBindInfoEvent extends TccBaseEvent {

    public ZXBusBindInfoEvent(int status) {
        super();
        this.status = status;
    }

}
