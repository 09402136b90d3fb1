package com.cyranex.cct.raltalix.com.cctsld.base.entity;

/**
 * A feedback the user sends: its text, and once sent its status, number and time.
 */
public class ZXBusFeedbackModle {

    private String suggest;
    private int status;
    private int orderNo;
    private long time;

    public String getSuggest() {
        return suggest;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
