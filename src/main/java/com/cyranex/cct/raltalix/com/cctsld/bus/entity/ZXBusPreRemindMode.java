/*
 * Carries the two values a stop reminder needs for the current bus line from the previous screen:
 * the reminded stop's UUID and the travel direction, set through the constructor or the setters
 * and returned unchanged.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import java.util.UUID;

/**
 * 公交信息预提醒页面 上一界面Model
 * <p/>
 * 针对当前条车 提醒某站时，需要传递的两个参数
 */
public class ZXBusPreRemindMode {

    private UUID preStationId;   //当前线路 提醒站点id
    private int direction;       //当前线路 提醒方向  0：为 正向 1：为反向

    public ZXBusPreRemindMode() {
    }

    public ZXBusPreRemindMode(UUID preStationId, int direction) {
        this.preStationId = preStationId;
        this.direction = direction;
    }

    public UUID getPreStationId() {
        return preStationId;
    }

    public void setPreStationId(UUID preStationId) {
        this.preStationId = preStationId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }
}
