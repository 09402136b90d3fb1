/*
 * Reports the result of opening a red pack: the shared status, a return code, the pack id and
 * three int flags. The two-argument constructor suits a reply carrying only codes. It leaves
 * redPackId null and the flags 0, while the six-argument one fills every field.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

public class ZXBusOpenRedPackEvent extends TccBaseEvent {

    private int returnCode ;
    private String redPackId  ;

    /**
     * These flags are plain ints with no range check; anything the caller passes is stored as is.
     */
    private int isBind;
    private int isWriteAge;
    private int isSubscribe;

    public ZXBusOpenRedPackEvent() {

    }

    /**
     * Use this constructor when the reply has no pack data; callers reading getRedPackId must then
     * expect null.
     */
    public ZXBusOpenRedPackEvent(int status, int returnCode) {
        this.status = status;
        this.returnCode = returnCode;
    }

    public ZXBusOpenRedPackEvent(int status, int returnCode, String redPackId, int isBind, int isWriteAge, int isSubscribe) {
        this.status= status;
        this.returnCode = returnCode;
        this.redPackId = redPackId;
        this.isBind = isBind;
        this.isWriteAge = isWriteAge;
        this.isSubscribe = isSubscribe;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getRedPackId() {
        return redPackId;
    }

    public void setRedPackId(String redPackId) {
        this.redPackId = redPackId;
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

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }


}
