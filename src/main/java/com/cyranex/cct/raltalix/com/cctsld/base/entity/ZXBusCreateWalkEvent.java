/*
 * Event for the walking logic carrying a single value, the current from/to segment index, which is
 * set at construction and can be changed through its setter.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

/**
 * 步行逻辑事件
 */

public class ZXBusCreateWalkEvent {

    private int curIndex;

    /**
     *
     * @param curIndex 当前“从.到”下标
     */
    public ZXBusCreateWalkEvent(int curIndex) {
        this.curIndex = curIndex;
    }

    public int getCurIndex() {
        return curIndex;
    }

    public void setCurIndex(int curIndex) {
        this.curIndex = curIndex;
    }
}
