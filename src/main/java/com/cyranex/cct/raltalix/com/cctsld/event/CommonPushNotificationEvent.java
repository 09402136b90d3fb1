/*
 * Immutable pair of an int push type and a String payload, both fixed in the constructor and read
 * back through getters; neither value is checked, so data may be null.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: CommonPushNotificationEvent
 */

public class CommonPushNotificationEvent {
    private final int pushType;
    private final String data;

    public CommonPushNotificationEvent(int pushType, String data) {
        this.pushType = pushType;
        this.data = data;
    }

    public int getPushType() {
        return pushType;
    }

    public String getData() {
        return data;
    }
}
