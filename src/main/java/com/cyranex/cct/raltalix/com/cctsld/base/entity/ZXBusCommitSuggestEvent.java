/*
 * Event delivered after feedback is submitted, holding the result code, the returned feedback
 * model and the user id. It does not extend TccBaseEvent, so it has no inherited status. Its only
 * constructor sets all three fields at once, and setters can replace them later.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

/**
 * 提供意见
 */

public class ZXBusCommitSuggestEvent {
    /**
     * 命令结果反馈
     */
    private int returnCode;
    /**
     * 返回模型
     */
    private ZXBusFeedbackModle modle;
    /**
     * 用户id
     */
    private String userId;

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

    public ZXBusFeedbackModle getModle() {
        return modle;
    }

    public void setModle(ZXBusFeedbackModle modle) {
        this.modle = modle;
    }

    /**
     * 提供意见后的事件
     *
     * @param returnCode 命令结果反馈
     * @param modle      返回模型
     * @param userId     用户id
     */
    public ZXBusCommitSuggestEvent(int returnCode, ZXBusFeedbackModle modle, String userId) {

        this.returnCode = returnCode;
        this.modle = modle;
        this.userId = userId;
    }
}
