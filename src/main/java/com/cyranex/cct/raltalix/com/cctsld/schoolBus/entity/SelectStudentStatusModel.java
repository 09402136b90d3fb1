/*
 * Serializable set of three flags describing how a selected student travels: round trip, going
 * home or going to school.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.entity;

import java.io.Serializable;

/**
 * Description: 选择学生时学生的三种状态
 */

public class SelectStudentStatusModel implements Serializable{
    /**
     * Each flag starts false, and the setters do not tie the flags together, so any mix of them,
     * including all three, can be true.
     */
    private boolean isRoundTrip;//是否是往返
    private boolean isGoHome;//是否是回家
    private boolean isToChool;//是否是去学校

    public boolean isRoundTrip() {
        return isRoundTrip;
    }

    public void setRoundTrip(boolean roundTrip) {
        isRoundTrip = roundTrip;
    }

    public boolean isGoHome() {
        return isGoHome;
    }

    public void setGoHome(boolean goHome) {
        isGoHome = goHome;
    }

    public boolean isToChool() {
        return isToChool;
    }

    public void setToChool(boolean toChool) {
        isToChool = toChool;
    }
}
