package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

/**
 * System notices answered by the server: the returnCode, whether they extend the list shown, the
 * notices and the action that follows.
 */
public class SysNoticeEvent extends TccBaseEvent {

    private final int returnCode;
    private final boolean loadmore;
    private Object object;
    private int action;

    public SysNoticeEvent(int returnCode, boolean loadmore) {
        this.returnCode = returnCode;
        this.loadmore = loadmore;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
