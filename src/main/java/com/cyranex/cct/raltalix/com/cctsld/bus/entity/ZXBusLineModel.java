/*
 * Keeps an AMap bus line in both directions, lineItem and reLineItem, together with the line name,
 * the city, and one int index per direction, and passes them through Parcels. The two BusLineItem
 * objects are written as nested Parcelables, so their own serialization runs inside this one.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusLineItem;

public class ZXBusLineModel  implements  Parcelable{
    private BusLineItem lineItem;
    private BusLineItem reLineItem;
    private String busLineName;
    private String cityName;
    /**
     * Both indexes are plain ints defaulting to 0; nothing here ties them to the line items or
     * checks them against any bounds.
     */
    private int lineGPSIndex;
    private int reLineGPSIndex;

    public BusLineItem getLineItem() {
        return lineItem;
    }

    public void setLineItem(BusLineItem lineItem) {
        this.lineItem = lineItem;
    }

    public BusLineItem getReLineItem() {
        return reLineItem;
    }

    public void setReLineItem(BusLineItem reLineItem) {
        this.reLineItem = reLineItem;
    }
    public String getBusLineName() {
        return busLineName;
    }

    public void setBusLineName(String busLineName) {
        this.busLineName = busLineName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getLineGPSIndex() {
        return lineGPSIndex;
    }

    public void setLineGPSIndex(int lineGPSIndex) {
        this.lineGPSIndex = lineGPSIndex;
    }

    public int getReLineGPSIndex() {
        return reLineGPSIndex;
    }

    public void setReLineGPSIndex(int reLineGPSIndex) {
        this.reLineGPSIndex = reLineGPSIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is name, city, lineItem, reLineItem, lineGPSIndex, reLineGPSIndex, and
        // createFromParcel must read in the same order.
        dest.writeString(busLineName);
        dest.writeString(cityName);
        // writeParcelable stores the item's class name before its data; a null item is written as
        // a null name and read back as null.
        dest.writeParcelable(lineItem,flags);
        dest.writeParcelable(reLineItem,flags);
        dest.writeInt(lineGPSIndex);
        dest.writeInt(reLineGPSIndex);
    }

    public static final Creator<ZXBusLineModel> CREATOR=new Creator<ZXBusLineModel>() {
        @Override
        public ZXBusLineModel createFromParcel(Parcel source) {
            ZXBusLineModel model=new ZXBusLineModel();
            model.setBusLineName(source.readString());
            model.setCityName(source.readString());
            // BusLineItem's class loader is passed so readParcelable can resolve the class name
            // written before each item.
            model.setLineItem(source.readParcelable(BusLineItem.class.getClassLoader()));
            model.setReLineItem(source.readParcelable(BusLineItem.class.getClassLoader()));
            model.setLineGPSIndex(source.readInt());
            model.setReLineGPSIndex(source.readInt());
            return model;
        }

        @Override
        public ZXBusLineModel[] newArray(int size) {
            // Parcel calls this when reading an array of lines; each slot starts null.
            return new ZXBusLineModel[size];
        }
    };
}
