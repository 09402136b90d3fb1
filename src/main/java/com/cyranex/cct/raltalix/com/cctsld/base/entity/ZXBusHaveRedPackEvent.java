/*
 * Event returned after claiming a red pack. It holds the inherited status, the server return code,
 * the red pack model, and two int flags saying whether the user is bound and whether an age has
 * been written. The five-argument constructor fills every field in that order. The empty
 * constructor leaves the ints at zero and the model null, so setters can fill them one at a time.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusRedPackModel;

/**
 * 领取红包事件返回
 */

public class ZXBusHaveRedPackEvent extends TccBaseEvent {


    /**
     * ReturnCode : 0
     * RedPackModel : {}
     * IsBind : 1
     * IsWriteAge : 1
     */

    private int returnCode;
    private ZXBusRedPackModel redPackModel;
    private int isBind;
    private int isWriteAge;

    public ZXBusHaveRedPackEvent (){

    }


    public ZXBusHaveRedPackEvent(int status, int returnCode, ZXBusRedPackModel redPackModel, int isBind, int isWriteAge) {
        this.status = status;
        this.returnCode = returnCode;
        this.redPackModel = redPackModel;
        this.isBind = isBind;
        this.isWriteAge = isWriteAge;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public ZXBusRedPackModel getRedPackModel() {
        return redPackModel;
    }

    public void setRedPackModel(ZXBusRedPackModel redPackModel) {
        this.redPackModel = redPackModel;
    }

    public int getIsBind() {
        return isBind;
    }

    public void setIsBind(int isBind) {
        this.isBind = isBind;
    }

    public int getIsWriteAge() {
        return isWriteAge;
    }

    public void setIsWriteAge(int isWriteAge) {
        this.isWriteAge = isWriteAge;
    }
}
