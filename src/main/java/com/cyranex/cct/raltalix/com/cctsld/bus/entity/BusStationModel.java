/*
 * Holds one station record that is both stored under the table named by `@Table` and sent between
 * components as a Parcel. The id is kept as UUID text: `getUuid` parses it and `setUuid` and the
 * UUID constructor format it. `writeToParcel` and `CREATOR` must list the seven fields in the same
 * order.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import net.tsz.afinal.annotation.sqlite.Table;

import java.util.UUID;

/**
 * A bus station of the legacy bus data, saved in its own table; its id is its UUID as text.
 */
@Table(name = "zxbus_station")
public class BusStationModel implements Parcelable {

    /**
     * UUID text such as `123e4567-e89b-12d3-a456-426614174000`. The no-argument constructor leaves
     * it null.
     */
    private String id;
    private String stationName;
    private String city;
    private int cityId;
    private double latitude;
    private double longitude;
    private int orderNo;

    public BusStationModel() {
    }

    /**
     * Sets only the name, city and position. `cityId` and `orderNo` stay 0 until their setters are
     * called.
     */
    public BusStationModel(UUID uuid, String stationName, String city, double latitude, double longitude) {
        this.id = uuid.toString();
        this.stationName = stationName;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * `UUID.fromString` throws a NullPointerException when the id is still null, and an
     * IllegalArgumentException for text that is not in the five-group hex form.
     */
    public UUID getUuid() {
        return UUID.fromString(id);
    }

    public void setUuid(UUID uuid) {
        this.id = uuid.toString();
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * There is no setter for the city. It is filled only by the UUID constructor or when the
     * record is rebuilt from a Parcel.
     */
    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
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

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: id, name, city, cityId, latitude, longitude, orderNo. The CREATOR below reads
     * back in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(stationName);
        dest.writeString(city);
        dest.writeInt(cityId);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeInt(orderNo);
    }

    public static final Creator<BusStationModel> CREATOR = new Creator<BusStationModel>() {
        @Override
        public BusStationModel createFromParcel(Parcel source) {
            // Starts from the no-argument constructor and sets the private fields directly, so no
            // setter logic runs during rebuilding.
            BusStationModel model = new BusStationModel();
            model.id = source.readString();
            model.stationName = source.readString();
            model.city = source.readString();
            model.cityId = source.readInt();
            model.latitude = source.readDouble();
            model.longitude = source.readDouble();
            model.orderNo = source.readInt();
            return model;
        }

        @Override
        public BusStationModel[] newArray(int size) {
            return new BusStationModel[size];
        }
    };
}
