/*
 * Holds a bound pay account's id, holder name, account text and an int account type. It has only
 * setters, so the values can be filled but not read back through methods.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

/**
 * A pay account the user bound for withdrawals.
 */
public class PayAccount {

    private String id;
    private String name;
    private String acount;
    private int acountType;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAcount(String acount) {
        this.acount = acount;
    }

    public void setAcountType(int acountType) {
        this.acountType = acountType;
    }
}
