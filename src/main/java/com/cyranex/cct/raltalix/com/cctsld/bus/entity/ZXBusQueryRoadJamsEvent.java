/*
 * Event object that reports a road-congestion query: a status code, the line id and direction that
 * were queried, and the list of ZXBusJamModel results. The four-argument constructor fills every
 * value at once, writing status into the field inherited from TccBaseEvent. The empty constructor
 * leaves the ints at 0 and the list null until the setters run.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

import java.util.List;

public class ZXBusQueryRoadJamsEvent extends TccBaseEvent{

    private int roadId;
    private int direction;
    private List<ZXBusJamModel> jamModels;

    public ZXBusQueryRoadJamsEvent() {
    }

    public ZXBusQueryRoadJamsEvent(int status, int roadId, int direction, List<ZXBusJamModel> jamModels) {
        this.status = status;
        this.roadId = roadId;
        this.direction = direction;
        this.jamModels = jamModels;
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

    public List<ZXBusJamModel> getJamModels() {
        return jamModels;
    }

    public void setJamModels(List<ZXBusJamModel> jamModels) {
        this.jamModels = jamModels;
    }
}
