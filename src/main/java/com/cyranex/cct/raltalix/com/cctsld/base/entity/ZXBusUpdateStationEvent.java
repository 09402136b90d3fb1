/*
 * Reports a station data update check: the shared status, a return code, a download address in
 * dowUrl and a version number. It has the same shape as the city update event. The no-argument
 * constructor leaves dowUrl null and version 0.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

public class ZXBusUpdateStationEvent extends TccBaseEvent {

    private int returnCode;
    private String dowUrl;
    private int version;

    public ZXBusUpdateStationEvent() {

    }


    /**
     * Parameter order is status, returnCode, dowUrl, version; swapping the two ints at a call site
     * would still compile.
     */
    public ZXBusUpdateStationEvent(int status, int returnCode, String dowUrl, int version) {
        this.status = status;
        this.returnCode = returnCode;
        this.dowUrl = dowUrl;
        this.version = version;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getDowUrl() {
        return dowUrl;
    }

    public void setDowUrl(String dowUrl) {
        this.dowUrl = dowUrl;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }


}
