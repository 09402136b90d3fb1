package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

/**
 * The user's bus settings as the preferences keep them.
 */
public class ZXBusUserSetting {

    private int id;
    private String userId;
    private int busNotice;
    private int showBusCount;

    public int getId() {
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
