/*
 * Event describing one received command: the next action, the user's state, a repeat count, a send
 * interval, a min/max speed range, a url, an order number and two optional extra values. It is
 * built either from explicit values or by parsing a string array entry by entry. Getters and
 * setters let handlers read and adjust the values afterwards.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

/**
 * 接收到命令后的事件
 */

public class ZXBusCommandEvent {
    /**
     * Values for userStatus: not on the street, waiting for the bus, in the bus.
     */
    public static final int USER_STATUS_NOT_STREET = 0;
    public static final int USER_STATUS_WAITING_CAR = 1;
    public static final int USER_STATUS_IN_CAR = 2;
    /**
     * cmd : 0.下一次执行
     * userStatus : 1.等车中
     * repeat : 0.代表循环，其它代表循环次数
     * sendTime : 1000.1秒执行一次
     * minRandom : 1.代表执行速度
     * maxRandom : 1.最大数一定要比最小大,不一样代表随机
     * url
     */

    private int cmd;

    private int userStatus;
    /**
     * 0.代表循环，其它代表循环次数
     */
    private int repeat;
    /**
     * 1000.1秒执行一次
     */
    private long sendTime;
    /**
     * 1.代表执行速度
     */
    private double minRandom;
    /**
     * 1.最大数一定要比最小大,不一样代表随机
     */
    private double maxRandom;
    /**
     * 终端号，线路，方向
     */
    private String url;
    /**
     * 单号
     */
    private int orderNo;

    private long submitOffset;

    private int disGap;

    /**
     * 执行人
     *
     * @param cmd        cmd 0.下一次执行
     * @param userStatus userStatus 1.等车中
     * @param repeat     repeat 0.代表循环，其它代表循环次数
     * @param sendTime   sendTime 1000.1秒执行一次
     * @param minRandom  minRandom 1.代表执行速度
     * @param maxRandom  maxRandom 1.最大数一定要比最小大,不一样代表随机
     * @param url        url
     */
    public ZXBusCommandEvent(int cmd, int repeat, long sendTime, int userStatus, double minRandom, double maxRandom, String url) {
        // Arguments arrive in the order cmd, repeat, sendTime, userStatus, which differs from the
        // array constructor's order; orderNo, submitOffset and disGap stay zero.
        this.cmd = cmd;
        this.repeat = repeat;
        this.sendTime = sendTime;
        this.userStatus = userStatus;
        this.minRandom = minRandom;
        this.maxRandom = maxRandom;
        this.url = url;
    }

    /**
     * Expects at least eight entries in fixed order: cmd, userStatus, repeat, sendTime, minRandom,
     * maxRandom, url, orderNo. A missing or non-numeric entry among these throws out of the
     * constructor. Example: {"0","1","0","1000","1","2","x","5"} gives cmd 0, userStatus 1, repeat
     * 0, sendTime 1000, minRandom 1.0, maxRandom 2.0, url "x", orderNo 5.
     */
    public ZXBusCommandEvent(String[] sendCmd) {
        this.cmd = Integer.parseInt(sendCmd[0]);
        this.userStatus = Integer.parseInt(sendCmd[1]);
        this.repeat = Integer.parseInt(sendCmd[2]);
        // Parsed as an int and then widened to long, so a value above Integer.MAX_VALUE throws
        // NumberFormatException here.
        this.sendTime = Integer.parseInt(sendCmd[3]);
        this.minRandom = Double.parseDouble(sendCmd[4]);
        this.maxRandom = Double.parseDouble(sendCmd[5]);
        this.url = sendCmd[6];
        this.orderNo = Integer.parseInt(sendCmd[7]);
        // Entries 8 and 9 are optional: if the array is too short or the entry is not an int, the
        // exception is printed and the field keeps zero.
        try {
            this.submitOffset = Integer.parseInt(sendCmd[8]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.disGap = Integer.parseInt(sendCmd[9]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public double getMinRandom() {
        return minRandom;
    }

    public void setMinRandom(double minRandom) {
        this.minRandom = minRandom;
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public double getMaxRandom() {
        return maxRandom;
    }

    public void setMaxRandom(double maxRandom) {
        this.maxRandom = maxRandom;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public long getSubmitOffset() {
        return submitOffset;
    }

    public void setSubmitOffset(long submitOffset) {
        this.submitOffset = submitOffset;
    }

    public int getDisGap() {
        return disGap;
    }

    public void setDisGap(int disGap) {
        this.disGap = disGap;
    }
}
