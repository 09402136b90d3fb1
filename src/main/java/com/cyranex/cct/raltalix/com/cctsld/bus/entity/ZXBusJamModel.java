package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

/**
 * The jam state at a station of a line.
 */
public class ZXBusJamModel {

    private int stationId;
    private int jamType;

    public ZXBusJamModel() {
    }

    public ZXBusJamModel(int stationId, int jamType) {
        this.stationId = stationId;
        this.jamType = jamType;
    }
}
