/*
 * Maps one saved bus line to the ORMLite table named by TABLE_NAME. A row has a generated integer
 * key, line identifiers and names, and direction, hasSeat and onOrderNo as integers. It also holds
 * two address strings, each with latitude and longitude doubles, and the onDistance and onTime
 * integers. BusLineDao reads and writes these rows, and BusLineTableSetHelper creates the table
 * from this class.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * ORMLite builds instances by reflection through a no-argument constructor, so any constructor
 * added here must come with an explicit no-argument one.
 */
@DatabaseTable(tableName = BusLine.TABLE_NAME)
public class BusLine {
    /**
     * The annotation above refers to this value. If the string changes, ORMLite looks for a
     * different table and no longer reads rows stored under the old name.
     */
    public static final String TABLE_NAME = "t_commonusebusline";

    /**
     * ORMLite fills this in when a row is created and holds 0 until then. It is the Integer key
     * type that BusLineDao uses.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * With no columnName given, each annotated field becomes a column of the same name, so
     * renaming a field renames the column ORMLite queries.
     */
    @DatabaseField
    private String roadId;
    @DatabaseField
    private String busNo;
    @DatabaseField
    private String roadName;
    @DatabaseField
    private int direction;
    @DatabaseField
    private int hasSeat;
    @DatabaseField
    private int onOrderNo;
    @DatabaseField
    private String onAdd;
    /**
     * Coordinates are stored as separate double columns, not as a combined object.
     */
    @DatabaseField
    private double onAddLat;
    @DatabaseField
    private double onAddLon;

    @DatabaseField
    private String offAdd;
    @DatabaseField
    private double offAddLat;
    @DatabaseField
    private double offAddLon;

    @DatabaseField
    private int onDistance;
    @DatabaseField
    private int onTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getOffAddLat() {
        return offAddLat;
    }

    public void setOffAddLat(double offAddLat) {
        this.offAddLat = offAddLat;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getOnOrderNo() {
        return onOrderNo;
    }

    public void setOnOrderNo(int onOrderNo) {
        this.onOrderNo = onOrderNo;
    }

    public String getRoadId() {
        return roadId;
    }

    public void setRoadId(String roadId) {
        this.roadId = roadId;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public int getOnTime() {
        return onTime;
    }

    public void setOnTime(int onTime) {
        this.onTime = onTime;
    }

    public double getOffAddLon() {
        return offAddLon;
    }

    public void setOffAddLon(double offAddLon) {
        this.offAddLon = offAddLon;
    }

    public String getOnAdd() {
        return onAdd;
    }

    public void setOnAdd(String onAdd) {
        this.onAdd = onAdd;
    }

    public double getOnAddLat() {
        return onAddLat;
    }

    public void setOnAddLat(double onAddLat) {
        this.onAddLat = onAddLat;
    }

    public int getHasSeat() {
        return hasSeat;
    }

    public void setHasSeat(int hasSeat) {
        this.hasSeat = hasSeat;
    }

    public int getOnDistance() {
        return onDistance;
    }

    public void setOnDistance(int onDistance) {
        this.onDistance = onDistance;
    }

    public String getOffAdd() {
        return offAdd;
    }

    public void setOffAdd(String offAdd) {
        this.offAdd = offAdd;
    }

    public double getOnAddLon() {
        return onAddLon;
    }

    public void setOnAddLon(double onAddLon) {
        this.onAddLon = onAddLon;
    }

    public String getBusNo() {
        return busNo;
    }

    public void setBusNo(String busNo) {
        this.busNo = busNo;
    }
}
