package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * A red packet of the user, saved in its own table.
 */
@Table(name = "zxbus_red_pack")
public class ZXBusRedPackModel {

    private String id;
    private String userId;
    private int status;

    public String getId() {
        return id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
