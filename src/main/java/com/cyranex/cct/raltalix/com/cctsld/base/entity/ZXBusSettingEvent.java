/*
 * Holds a settings result: status, message and exception text from the base event, plus two int
 * settings. The three-argument constructor leaves both settings at 0, so they must be set
 * afterwards.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

public class ZXBusSettingEvent extends TccBaseEvent {
    private int busNotic;
    private int showBusCount;

    public ZXBusSettingEvent() {

    }


    /**
     * Fills only the inherited fields; busNotic and showBusCount stay 0 until their setters run.
     */
    public ZXBusSettingEvent(int status, String message, String exceptionMsg) {
        this.status = status;
        this.message = message;
        this.exceptiongMsg = exceptionMsg;
    }


    public int getBusNotic() {
        return busNotic;
    }

    public void setBusNotic(int busNotic) {
        this.busNotic = busNotic;
    }

    public int getShowBusCount() {
        return showBusCount;
    }

    public void setShowBusCount(int showBusCount) {
        this.showBusCount = showBusCount;
    }


}
