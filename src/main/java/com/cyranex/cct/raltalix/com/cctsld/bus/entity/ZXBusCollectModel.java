/*
 * Saved favourite, mapped to the zxbus_collect SQLite table by afinal's @Table annotation and also
 * passed between components as a Parcel. It records a keyword, a city and coordinates, a collect
 * type, and road and city ids, plus the row id. writeToParcel and createFromParcel use the same
 * field order, which differs from the declaration order, so both must change together.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "zxbus_collect")
public class ZXBusCollectModel implements Parcelable {
    private int id;//收藏表的id

    private String keyword;

    private String city;

    private double latitude;

    private double longitude;

    private int collectType;//收藏类型

    private int roadId;//线路id

    private int cityId;

    public ZXBusCollectModel() {
    }

    /**
     * latitude arrives as a boxed Double and is unboxed into the double field, so passing null
     * throws NullPointerException; id, collectType, roadId and cityId stay 0 from this
     * constructor.
     */
    public ZXBusCollectModel(String keyword, String city, Double latitude, double longitude) {
        this.keyword = keyword;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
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

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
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


    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Writing id first means a received model still carries the row id of its stored record;
        // if the reader skipped it, every later field would be read one slot off.
        dest.writeInt(id);
        dest.writeInt(roadId);
        dest.writeInt(collectType);
        dest.writeString(keyword);
        dest.writeString(city);
        // Doubles are written at full precision, so coordinates come back exactly as they were.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(cityId);
    }
    public static final Creator<ZXBusCollectModel> CREATOR=new Creator<ZXBusCollectModel>() {
        @Override
        public ZXBusCollectModel createFromParcel(Parcel source) {
            // The model is built with the no-argument constructor and filled by setters, so the
            // Double-unboxing path of the four-argument constructor is never taken here.
            ZXBusCollectModel model=new ZXBusCollectModel();
            model.setId(source.readInt());
            model.setRoadId(source.readInt());
            model.setCollectType(source.readInt());
            model.setKeyword(source.readString());
            model.setCity(source.readString());
            model.setLatitude(source.readDouble());
            model.setLongitude(source.readDouble());
            model.setCityId(source.readInt());
            return model;
        }

        @Override
        public ZXBusCollectModel[] newArray(int size) {
            return new ZXBusCollectModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }
}
