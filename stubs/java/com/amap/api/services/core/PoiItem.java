// Stand-in for AMap's search SDK: a place (POI) of the search results, Parcelable.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItem implements Parcelable {
    private final String poiId;
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String adCode;
    private final String adName;
    private final String cityName;
    private final String cityCode;
    private final String provinceName;

    /**
     * Package-private here, with its own argument order, whereas AMap's PoiItem has a public
     * constructor taking an id, point, title and snippet.
     */
    PoiItem(String poiId, String title, String snippet, LatLonPoint point, String adCode, String adName,
            String cityName, String cityCode, String provinceName) {
        this.poiId = poiId;
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = point;
        this.adCode = adCode;
        this.adName = adName;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.provinceName = provinceName;
    }

    public String getPoiId() { return poiId; }

    public String getTitle() { return title; }

    /** The street address. */
    public String getSnippet() { return snippet; }

    public LatLonPoint getLatLonPoint() { return latLonPoint; }

    public String getAdCode() { return adCode; }

    /** The district name. */
    public String getAdName() { return adName; }

    public String getCityName() { return cityName; }

    public String getCityCode() { return cityCode; }

    public String getProvinceName() { return provinceName; }

    @Override
    public String toString() { return title; }

    @Override
    public int describeContents() { return 0; }

    /**
     * Writes only these nine fields, in this order, which the CREATOR reads back; AMap's PoiItem
     * parcels many more fields.
     */
    @Override
    public void writeToParcel(Parcel d, int flags) {
        d.writeString(poiId);
        d.writeString(title);
        d.writeString(snippet);
        d.writeParcelable(latLonPoint, flags);
        d.writeString(adCode);
        d.writeString(adName);
        d.writeString(cityName);
        d.writeString(cityCode);
        d.writeString(provinceName);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel s) {
            return new PoiItem(s.readString(), s.readString(), s.readString(),
                    s.<LatLonPoint>readParcelable(LatLonPoint.class.getClassLoader()), s.readString(),
                    s.readString(), s.readString(), s.readString(), s.readString());
        }

        @Override
        public PoiItem[] newArray(int size) { return new PoiItem[size]; }
    };
}
