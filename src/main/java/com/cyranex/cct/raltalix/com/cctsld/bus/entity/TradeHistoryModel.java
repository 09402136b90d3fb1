/*
 * Holds one balance-history entry: an int trade type, the amount, the balance after it and a long
 * date. It has setters only.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

/**
 * One entry of the balance history.
 */
public class TradeHistoryModel {

    private int tradeType;
    private float amonut;
    private float balance;
    private long date;

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }

    public void setAmonut(float amonut) {
        this.amonut = amonut;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
