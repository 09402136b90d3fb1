/*
 * Record of a bus search, either a common search entry or a jump made after a search. afinal's
 * @Table annotation maps it to the zxbus_record SQLite table, and it passes between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel move the same nine fields
 * in the same order, so an object that is written and read back keeps every value. A new field
 * must be added at the same position in both.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 搜索记录/搜索完成后点击跳转记录 实体
 */
@Table(name = "zxbus_record")
public class ZXBusRecordModel implements Parcelable {
    private int id;
    private int recordType;   //记录的类型  0：表示常用搜索记录 1：表示搜索 完成后的记录
    private String keyword;
    private String city;
    private double latitude;
    private double longitude;
    private int roadId;
    private int cityId;
    private int isOpen;  //0不开通，1开通

    public ZXBusRecordModel() {
    }

    /**
     * Sets only the type, keyword and coordinates; city, the ids and isOpen stay 0 or null.
     * latitude arrives as a boxed Double and is unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public ZXBusRecordModel(int recordType, String keyWord, Double latitude,
                            double longitude) {
        super();
        this.recordType = recordType;
        this.keyword = keyWord;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRoadId() {
        return roadId;
    }

    public void setRoadId(int roadId) {
        this.roadId = roadId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    /**
     * Returns the same static CREATOR instance on every call.
     */
    public static Parcelable.Creator<ZXBusRecordModel> getCreator() {
        return CREATOR;
    }


    /**
     * 定义序列化
     */
    public static final Parcelable.Creator<ZXBusRecordModel> CREATOR = new Parcelable.Creator<ZXBusRecordModel>() {
        // Builds an empty object, then fills it with reads in the exact order writeToParcel wrote
        // them: id, recordType, keyword, city, latitude, longitude, roadId, cityId, isOpen.
        // Swapping two int reads would put values into the wrong fields with no error.
        @Override
        public ZXBusRecordModel createFromParcel(Parcel source) {
            ZXBusRecordModel zxBusRecordModel = new ZXBusRecordModel();
            zxBusRecordModel.setId(source.readInt());
            zxBusRecordModel.setRecordType(source.readInt());
            zxBusRecordModel.setKeyword(source.readString());
            zxBusRecordModel.setCity(source.readString());
            zxBusRecordModel.setLatitude(source.readDouble());
            zxBusRecordModel.setLongitude(source.readDouble());
            zxBusRecordModel.setRoadId(source.readInt());
            zxBusRecordModel.setCityId(source.readInt());
            zxBusRecordModel.setIsOpen(source.readInt());
            return zxBusRecordModel;
        }

        @Override
        public ZXBusRecordModel[] newArray(int size) {
            return new ZXBusRecordModel[size];
        }
    };

    /**
     * Returns 0 because the parcel holds only ints, doubles and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(recordType);
        dest.writeString(keyword);
        dest.writeString(city);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(roadId);
        dest.writeInt(cityId);
        dest.writeInt(isOpen);
    }
}
