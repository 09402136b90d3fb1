/*
 * Immutable holder of two travel points, each a city name with longitude and latitude as doubles,
 * plus an int mode, all set once in the constructor. Arguments go in the order upCity, upLon,
 * upLat, downCity, downLon, downLat, mode, longitude before latitude, so swapping the two doubles
 * still compiles but stores them reversed.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: GoToSelectTravelPointEvent
 */

public class GoToSelectTravelPointEvent {
    private final String upCity;
    private final double upLon;
    private final double upLat;
    private final String downCity;
    private final double downLon;
    private final double downLat;
    /**
     * Passed through unchanged; this class defines no range or meaning for it.
     */
    private final int mode;

    public GoToSelectTravelPointEvent(String upCity, double upLon, double upLat, String downCity, double downLon, double downLat, int mode) {
        this.upCity = upCity;
        this.upLon = upLon;
        this.upLat = upLat;
        this.downCity = downCity;
        this.downLon = downLon;
        this.downLat = downLat;
        this.mode = mode;
    }

    public String getUpCity() {
        return upCity;
    }

    public double getUpLon() {
        return upLon;
    }

    public double getUpLat() {
        return upLat;
    }

    public String getDownCity() {
        return downCity;
    }

    public double getDownLon() {
        return downLon;
    }

    public double getDownLat() {
        return downLat;
    }

    public int getMode() {
        return mode;
    }
}
