/*
 * Read-only holder of one user's bus settings, tied to a user by userId. It has no setters, so its
 * fields are filled only by reflection, or they stay null and zero.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

/**
 * The user's bus settings as the preferences keep them.
 */
public class ZXBusUserSetting {

    private String id;
    private String userId;
    private int busNotice;
    private int showBusCount;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public int getBusNotice() {
        return busNotice;
    }

    public int getShowBusCount() {
        return showBusCount;
    }
}
