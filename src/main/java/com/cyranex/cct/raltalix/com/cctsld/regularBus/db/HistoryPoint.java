/*
 * An ORMLite entity for one place the user searched for. Each @DatabaseField becomes a column of
 * t_historypoint named after its field, and ORMLite builds rows read back through the implicit
 * no-argument constructor. Only id and the getters and setters carry data, and no rule about the
 * rows is enforced here.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 地点搜索历史：每个用户最多保留 10 条（InputTipsActivity 维护）。
 * 列名即字段名，InputTipsActivity 按 "userId"、"adcode"、"title" 和 "id" 查询。
 */
@DatabaseTable(tableName = HistoryPoint.TABLE_NAME)
public class HistoryPoint {
    public static final String TABLE_NAME = "t_historypoint";

    /**
     * Assigned by the database when the row is inserted, so it is 0 on an object not yet created
     * in the table. It has no setter.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String userId;
    /**
     * Stored as an int column, so any area code set here has to be numeric.
     */
    @DatabaseField
    private int adcode;
    @DatabaseField
    private String title;
    @DatabaseField
    private String address;
    @DatabaseField
    private String pointID;
    @DatabaseField
    private double latitude;
    @DatabaseField
    private double lontitude;

    public int getId() {
        return id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getAdcode() {
        return adcode;
    }

    public void setAdcode(int adcode) {
        this.adcode = adcode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPointID() {
        return pointID;
    }

    public void setPointID(String pointID) {
        this.pointID = pointID;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLontitude() {
        return lontitude;
    }

    public void setLontitude(double lontitude) {
        this.lontitude = lontitude;
    }
}
