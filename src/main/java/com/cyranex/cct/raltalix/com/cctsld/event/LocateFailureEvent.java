package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * A location fix failed, with the location client's error code (-1 when there was no fix).
 */
public class LocateFailureEvent {
    public int errorCode;

    public LocateFailureEvent(int errorCode) {
        this.errorCode = errorCode;
    }
}
