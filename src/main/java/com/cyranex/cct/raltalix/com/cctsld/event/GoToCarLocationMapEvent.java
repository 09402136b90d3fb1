/*
 * Immutable holder of four strings (school name, get-off station name, bus number and car colour)
 * set once in the constructor and exposed through getters. None is validated, so any may be null
 * or empty when read, and the constructor takes them in exactly that order.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: GoToCarLocationMapEvent
 */

public class GoToCarLocationMapEvent {
    private final String schoolName;
    private final String getOffStationName;
    private final String busNo;
    private final String carColor;

    public GoToCarLocationMapEvent(String schoolName, String getOffStationName, String busNo, String carColor) {
        this.schoolName = schoolName;
        this.getOffStationName = getOffStationName;
        this.busNo = busNo;
        this.carColor = carColor;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getGetOffStationName() {
        return getOffStationName;
    }

    public String getBusNo() {
        return busNo;
    }

    public String getCarColor() {
        return carColor;
    }
}
