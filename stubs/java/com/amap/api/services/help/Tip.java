// Stand-in for AMap's search SDK: an input tip (a suggested place), Parcelable as the app puts it in Intents.
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class Tip implements Parcelable {
    private String poiID;
    private String name;
    private String address;
    private String district;
    private String adcode;
    private LatLonPoint point;

    public Tip() {
    }

    public String getPoiID() { return poiID; }

    public void setID(String id) { this.poiID = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getAddress() { return address; }

    public void setAddress(String address) { this.address = address; }

    public String getDistrict() { return district; }

    /**
     * Package-private in this stub, while AMap's Tip has a public setDistrict.
     */
    void setDistrict(String district) { this.district = district; }

    public String getAdcode() { return adcode; }

    public void setAdcode(String adcode) { this.adcode = adcode; }

    public LatLonPoint getPoint() { return point; }

    public void setPostion(LatLonPoint point) { this.point = point; }

    @Override
    public String toString() { return name; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel d, int flags) {
        d.writeString(poiID);
        d.writeString(name);
        d.writeString(address);
        d.writeString(district);
        d.writeString(adcode);
        d.writeParcelable(point, flags);
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel s) {
            Tip t = new Tip();
            t.poiID = s.readString();
            t.name = s.readString();
            t.address = s.readString();
            t.district = s.readString();
            t.adcode = s.readString();
            t.point = s.readParcelable(LatLonPoint.class.getClassLoader());
            return t;
        }

        @Override
        public Tip[] newArray(int size) { return new Tip[size]; }
    };
}
