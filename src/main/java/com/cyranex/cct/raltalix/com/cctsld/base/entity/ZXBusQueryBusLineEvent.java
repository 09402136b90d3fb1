/*
 * Holds a bus line query result: the line model plus status, message and return code. It declares
 * its own status and message fields and overrides the base accessors to use them, so constructors
 * and getters share the same storage. One constructor pairs status with a message, the other with
 * a return code. The value not given keeps its default.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusLineModel;

public class ZXBusQueryBusLineEvent extends TccBaseEvent {
    private BusLineModel busLineModel;

    /**
     * These hide the base class fields of the same names; code reading the base fields directly
     * sees separate values from the ones set here.
     */
    private int status;
    private String message;
    private int returnCode;

    public ZXBusQueryBusLineEvent() {

    }

    public ZXBusQueryBusLineEvent(int status, String message, BusLineModel busLineModel) {
        this.status = status;
        this.message = message;
        this.busLineModel = busLineModel;
    }

    /**
     * Leaves message null; pick this form when the reply is judged by code rather than by text.
     */
    public ZXBusQueryBusLineEvent(int status, int returnCode, BusLineModel busLineModel) {
        this.status = status;
        this.returnCode = returnCode;
        this.busLineModel = busLineModel;
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
    }

    public BusLineModel getBusLineModel() {
        return busLineModel;
    }

    public void setBusLineModel(BusLineModel busLineModel) {
        this.busLineModel = busLineModel;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }
}
