/*
 * Holds a system notice stored under the table named by `@Table`: its id, title, summary text,
 * source, a long date and a city id. Only the id can be read back; the rest have setters only.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * A system notice, saved in its own table.
 */
@Table(name = "zxbus_sys_notice")
public class SysNoticeModel {

    private String id;
    private String title;
    private String newsAbstract;
    private String from;
    /**
     * The date is kept as a long. Its unit is not shown here.
     */
    private long date;
    private int cityId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNewsAbstract(String newsAbstract) {
        this.newsAbstract = newsAbstract;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
