/*
 * Plain holder for one bus line's boarding and alighting reminders: the line id, name and city,
 * the two BusStationModel stops, the direction, and two on/off flags. Nothing here ties the flags
 * to the stops, so callers set each value separately.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

/**
 * 线路上车、下车提醒 实体类
 */
public class ZXBusRemindModel {

    private int roadId;
    private String roadName;

    private BusStationModel originatingStationModel;
    private BusStationModel terminalStationModel;
    private int direction;    //0表示正向 1表示反向
    private boolean sRemindFlag = false; //true表示开启提醒 false表示关闭提醒
    private boolean eRemindFlag = false; //true表示开启提醒 false表示关闭提醒
    private int cityId;

    public ZXBusRemindModel() {
    }

    /**
     * Leaves both stop models null, the direction 0 and both flags false, so a model built here
     * has no reminder enabled until the setters are called.
     */
    public ZXBusRemindModel(int roadId, String roadName, int cityId) {
        super();
        this.roadId = roadId;
        this.roadName = roadName;
        this.cityId = cityId;
    }

    public int getRoadId() {
        return roadId;
    }

    public void setRoadId(int roadId) {
        this.roadId = roadId;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public BusStationModel getOriginatingStationModel() {
        return originatingStationModel;
    }

    public void setOriginatingStationModel(
            BusStationModel originatingStationModel) {
        this.originatingStationModel = originatingStationModel;
    }

    public BusStationModel getTerminalStationModel() {
        return terminalStationModel;
    }

    public void setTerminalStationModel(BusStationModel terminalStationModel) {
        this.terminalStationModel = terminalStationModel;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * The getter and setter pairs for the two flags keep the field names exactly as written:
     * issRemindFlag/setsRemindFlag and iseRemindFlag/seteRemindFlag.
     */
    public boolean issRemindFlag() {
        return sRemindFlag;
    }

    public void setsRemindFlag(boolean sRemindFlag) {
        this.sRemindFlag = sRemindFlag;
    }

    public boolean iseRemindFlag() {
        return eRemindFlag;
    }

    public void seteRemindFlag(boolean eRemindFlag) {
        this.eRemindFlag = eRemindFlag;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
