/*
 * Holds a list of ZXBusGPSModel entries for one roadId and direction, together with three int
 * values: sCount, time and seconds. It is a plain holder with no parcel or serialization support.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import java.util.List;

public class BusPosModel {
    private int roadId;
    private int direction;
    private int sCount;
    private int time;
    private int seconds;

    private List<ZXBusGPSModel> busGPSModels;

    public BusPosModel() {
    }

    /**
     * Sets only the road, the direction and the list. sCount, time and seconds stay 0 until their
     * setters are called, and the list reference is stored as given.
     */
    public BusPosModel(int roadId, int direction, List<ZXBusGPSModel> busGPSModels) {
        this.roadId = roadId;
        this.direction = direction;
        this.busGPSModels = busGPSModels;
    }

    public int getRoadId() {
        return roadId;
    }

    public void setRoadId(int roadId) {
        this.roadId = roadId;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getsCount() {
        return sCount;
    }

    public void setsCount(int sCount) {
        this.sCount = sCount;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public List<ZXBusGPSModel> getBusGPSModels() {
        return busGPSModels;
    }

    public void setBusGPSModels(List<ZXBusGPSModel> busGPSModels) {
        this.busGPSModels = busGPSModels;
    }
}
