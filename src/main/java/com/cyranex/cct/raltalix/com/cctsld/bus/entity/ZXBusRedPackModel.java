/*
 * Holds one red packet record for the afinal ORM, which maps the class to a SQLite table through
 * its annotation. The constructor fills every field except userId. Callers set userId later with
 * setUserId, and they can change status later with setStatus.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * A red packet of the user, saved in its own table.
 */
@Table(name = "zxbus_red_pack")
public class ZXBusRedPackModel {

    private String id;
    private int money;
    private String userName;
    private String createTime;
    private String overTime;
    private int status;
    private int orderNo;
    private String winningWord;
    private String userId;

    public ZXBusRedPackModel() {
    }

    /**
     * userId stays null here until setUserId is called.
     */
    public ZXBusRedPackModel(String id, int money, String userName, String createTime, String overTime, int status, int orderNo, String winningWord) {
        this.id = id;
        this.money = money;
        this.userName = userName;
        this.createTime = createTime;
        this.overTime = overTime;
        this.status = status;
        this.orderNo = orderNo;
        this.winningWord = winningWord;
    }

    public String getId() {
        return id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
