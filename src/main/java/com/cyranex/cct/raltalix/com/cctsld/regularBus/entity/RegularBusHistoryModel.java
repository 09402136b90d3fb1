/*
 * Describes one entry for the afinal table "regularbus_history": start and end addresses with
 * coordinate doubles, cityId, a long startTime, personNumber as text, and endAdCode. It is
 * Serializable, and IRegularBusSear.showHistory receives lists of it.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.entity;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "regularbus_history")
public class RegularBusHistoryModel implements Serializable {
    private int id;
    private  double startLat;
    /**
     * The accessor names follow these spellings. Renaming startLot or endLog therefore also means
     * renaming getStartLot/setStartLot or getEndLog/setEndLog for every caller.
     */
    private  double startLot;
    private String startAddre;
    private  double endLat;
    private  double endLog;
    private String endAddre;
    private int cityId;
    /**
     * A long value; the class applies no unit or range check to it.
     */
    private long startTime;
    /**
     * Kept as a String while cityId and endAdCode are ints, so callers convert it themselves.
     */
    private String personNumber;

    public int getEndAdCode() {
        return endAdCode;
    }

    public void setEndAdCode(int endAdCode) {
        this.endAdCode = endAdCode;
    }

    /**
     * Declared after its accessors but otherwise an ordinary instance field like the others.
     */
    private int endAdCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getStartLat() {
        return startLat;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public double getStartLot() {
        return startLot;
    }

    public void setStartLot(double startLot) {
        this.startLot = startLot;
    }

    public String getStartAddre() {
        return startAddre;
    }

    public void setStartAddre(String startAddre) {
        this.startAddre = startAddre;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public double getEndLog() {
        return endLog;
    }

    public void setEndLog(double endLog) {
        this.endLog = endLog;
    }

    public String getEndAddre() {
        return endAddre;
    }

    public void setEndAddre(String endAddre) {
        this.endAddre = endAddre;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getPersonNumber() {
        return personNumber;
    }

    public void setPersonNumber(String personNumber) {
        this.personNumber = personNumber;
    }
}
