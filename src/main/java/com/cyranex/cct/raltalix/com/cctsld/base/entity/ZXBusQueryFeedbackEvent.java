/*
 * Carries a feedback query result: a return code, a user id and rList kept as a single String. It
 * is not a base event and has no no-argument constructor, so every value must be supplied at
 * creation.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

public class ZXBusQueryFeedbackEvent  {
    private int returnCode;
    private String userId;
    private String rList;

    /**
     * Stores each argument as given, with no null check on userId or rList.
     */
    public ZXBusQueryFeedbackEvent(int returnCode, String userId, String rList) {
        this.returnCode = returnCode;
        this.userId = userId;
        this.rList = rList;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getrList() {
        return rList;
    }

    public void setrList(String rList) {
        this.rList = rList;
    }
}
