/*
 * Holds one system message for the afinal ORM, which maps the class to a table through its
 * annotation. Callers fill it field by field through setters. Only id, actionFlag and endTime can
 * be read back through getters.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * A system message of the legacy bus API, saved in its own table.
 */
@Table(name = "zxbus_sys_info")
public class ZXBusSysInfoModel {

    private String id;
    private int type;
    private String content;
    /**
     * The field and its setter both keep the upper-case name URL, so any name-based mapping sees
     * it under that exact spelling.
     */
    private String URL;
    private int actionFlag;
    private int pageIndex;
    /**
     * startTime, endTime and updateTime are plain text. Nothing here parses or orders them, so
     * endTime holds whatever string the caller gives.
     */
    private String startTime;
    private String endTime;
    private String updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public int getActionFlag() {
        return actionFlag;
    }

    public void setActionFlag(int actionFlag) {
        this.actionFlag = actionFlag;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
