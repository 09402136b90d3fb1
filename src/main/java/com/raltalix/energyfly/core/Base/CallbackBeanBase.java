package com.raltalix.energyfly.core.Base;

/**
 * The envelope every backend answer carries: rc (0 = success) and rmsg.
 */
public class CallbackBeanBase {
    private int rc;
    private String rmsg;

    public int getRc() {
        return rc;
    }

    public void setRc(int rc) {
        this.rc = rc;
    }

    public String getRmsg() {
        return rmsg;
    }

    public void setRmsg(String rmsg) {
        this.rmsg = rmsg;
    }
}
