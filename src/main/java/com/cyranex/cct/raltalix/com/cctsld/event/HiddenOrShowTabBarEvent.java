/*
 * Carries one boolean fixed at construction; the field is private and has no setter, so it cannot
 * change.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: HiddenOrShowTabBarEvent
 */

public class HiddenOrShowTabBarEvent {
    private boolean isShowTabBar;

    public HiddenOrShowTabBarEvent(boolean isShowTabBar) {
        this.isShowTabBar = isShowTabBar;
    }

    public boolean isShowTabBar() {
        return isShowTabBar;
    }
}
