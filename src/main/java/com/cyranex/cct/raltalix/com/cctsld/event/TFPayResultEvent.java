package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * The bank pay SDK's result, handed on to the page that asked for the payment.
 */
public class TFPayResultEvent {
    private String retCode;
    private String retMsg;

    public String getRetCode() {
        return retCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }
}
