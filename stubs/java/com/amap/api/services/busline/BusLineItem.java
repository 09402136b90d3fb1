// Stand-in for AMap's search SDK: a bus line, Parcelable as the app writes it into Parcels.
package com.amap.api.services.busline;

import android.os.Parcel;
import android.os.Parcelable;

public class BusLineItem implements Parcelable {
    private String busLineName;
    private String cityCode;

    public BusLineItem() {
    }

    public String getBusLineName() { return busLineName; }

    public String getCityCode() { return cityCode; }

    @Override
    public int describeContents() { return 0; }

    /**
     * Only the name and city code go into the Parcel here; AMap's BusLineItem also writes its line
     * id, stations and other details.
     */
    @Override
    public void writeToParcel(Parcel d, int flags) {
        d.writeString(busLineName);
        d.writeString(cityCode);
    }

    public static final Creator<BusLineItem> CREATOR = new Creator<BusLineItem>() {
        @Override
        public BusLineItem createFromParcel(Parcel s) {
            BusLineItem item = new BusLineItem();
            item.busLineName = s.readString();
            item.cityCode = s.readString();
            return item;
        }

        @Override
        public BusLineItem[] newArray(int size) { return new BusLineItem[size]; }
    };
}
