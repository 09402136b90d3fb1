/*
 * Saved bus line record, mapped to the tb_collet_road SQLite table by afinal's @Table annotation
 * and passed between components as a Parcel. It holds the row id, the road and city ids, and their
 * display names. The parcel layout puts id last, after roadId, cityId, roadName and cityName, and
 * createFromParcel reads in that same sequence.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "tb_collet_road")
public class ZXBusCollectRoadModel implements Parcelable {

    private int id;
    private int roadId;
    private int cityId;
    private String roadName;
    private String cityName;
    public ZXBusCollectRoadModel() {
    }

    /**
     * Leaves id at 0; the row id is set only through setId or a parcel read.
     */
    public ZXBusCollectRoadModel(int roadId, int cityId, String roadName, String cityName) {
        this.roadId = roadId;
        this.cityId = cityId;
        this.roadName = roadName;
        this.cityName = cityName;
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

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(roadId);
        dest.writeInt(cityId);
        dest.writeString(roadName);
        dest.writeString(cityName);
        // id is written last and read last; moving it in only one of the two methods would read
        // roadId into id and shift the rest.
        dest.writeInt(id);
    }
    public static final Creator<ZXBusCollectRoadModel> CREATOR=new Creator<ZXBusCollectRoadModel>() {
        @Override
        public ZXBusCollectRoadModel createFromParcel(Parcel source) {
            ZXBusCollectRoadModel model=new ZXBusCollectRoadModel();
            model.setRoadId(source.readInt());
            model.setCityId(source.readInt());
            model.setRoadName(source.readString());
            model.setCityName(source.readString());
            model.setId(source.readInt());
            return model;
        }

        @Override
        public ZXBusCollectRoadModel[] newArray(int size) {
            // Parcel calls this when reading an array of saved lines; each slot starts null.
            return new ZXBusCollectRoadModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
