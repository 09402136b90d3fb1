/*
 * Holds a single int status, set once through the constructor.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: updateOrgNameEvent
 */

public class updateOrgNameEvent {
    private int status;

    public updateOrgNameEvent(int status) {
        this.status = status;
    }
}
