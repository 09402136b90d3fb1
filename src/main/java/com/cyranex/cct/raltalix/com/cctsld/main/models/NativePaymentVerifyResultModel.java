/*
 * Pairs a result code rc with a message rmsg; the constructor sets both, and the setters can
 * replace either later.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.models;

public class NativePaymentVerifyResultModel {
    private int rc;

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

    private String rmsg;

    public NativePaymentVerifyResultModel(int rc, String rmsg) {
        this.rc = rc;
        this.rmsg = rmsg;
    }
}
