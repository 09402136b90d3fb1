/*
 * Reports a city data update check: the shared status, a return code, a download address in dowUrl
 * and a version number. The no-argument constructor leaves dowUrl null and version 0.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

public class ZXBusUpdateCityEvent extends TccBaseEvent {

    private int returnCode;
    private String dowUrl;
    private int version;


    public ZXBusUpdateCityEvent() {

    }


    /**
     * The parameters take dowUrl before version; the assignments are independent, so their order
     * in the body does not matter.
     */
    public ZXBusUpdateCityEvent(int status, int returnCode, String dowUrl, int version) {
        this.status = status;
        this.returnCode = returnCode;
        this.version = version;
        this.dowUrl = dowUrl;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getDowUrl() {
        return dowUrl;
    }

    public void setDowUrl(String dowUrl) {
        this.dowUrl = dowUrl;
    }

}
