/*
 * Holds the result of a red pack query: the shared status, a return code and a list of red pack
 * models. The no-argument constructor leaves the list null.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRedPackModel;

import java.util.List;

public class ZXBusQueryRedPackEvent extends TccBaseEvent {

    private int returnCode ;
    private List<ZXBusRedPackModel> redPackModels;

    public ZXBusQueryRedPackEvent() {

    }

    /**
     * The list reference is stored, not copied, so later changes by the caller show through
     * getRedPackModels.
     */
    public ZXBusQueryRedPackEvent(int status, int returnCode, List<ZXBusRedPackModel> redPackModels) {
        this.status = status;
        this.returnCode = returnCode;
        this.redPackModels = redPackModels;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public List<ZXBusRedPackModel> getRedPackModels() {
        return redPackModels;
    }

    public void setRedPackModels(List<ZXBusRedPackModel> redPackModels) {
        this.redPackModels = redPackModels;
    }
}
