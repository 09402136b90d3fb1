/*
 * Line record mapped to the tb_road_info table through afinal's Table annotation, and also
 * Parcelable. It holds the road id, city, line name, begin and end time strings, price values, a
 * version and two LineDetailModel objects, which getLineDetailModel chooses between by direction.
 * writeToParcel and CREATOR must keep the same field order, because the parcel stores values only
 * by position.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import net.tsz.afinal.annotation.sqlite.Table;

@Table(name = "tb_road_info")
public class BusLineModel implements Parcelable {

    public BusLineModel() {
    }

    /**
     * Sets only the road id, city, line name and the two direction models. cityId, the times, the
     * prices, version and id keep their defaults until their setters run, and CREATOR fills them
     * in after calling this constructor.
     */
    public BusLineModel(int roadId, String city, String busLineName, LineDetailModel lineModel, LineDetailModel revertLineModel) {
        this.roadId = roadId;
        this.city = city;
        this.busLineName = busLineName;
        this.lineModel = lineModel;
        this.revertLineModel = revertLineModel;
    }

    /**
     * id is never written to the parcel, so a copy rebuilt by CREATOR always has id 0, whatever
     * the original held.
     */
    private int id;
    private int roadId;
    private int cityId;
    private String city;
    private String busLineName;
    private String beginTime;
    private String endTime;
    private double price;
    private String priceStr;

    private LineDetailModel lineModel;

    private LineDetailModel revertLineModel;

    private int version;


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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBusLineName() {
        return busLineName;
    }

    public void setBusLineName(String busLineName) {
        this.busLineName = busLineName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public LineDetailModel getLineModel() {
        return lineModel;
    }

    public void setLineModel(LineDetailModel lineModel) {
        this.lineModel = lineModel;
    }

    public LineDetailModel getRevertLineModel() {
        return revertLineModel;
    }

    public void setRevertLineModel(LineDetailModel revertLineModel) {
        this.revertLineModel = revertLineModel;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Only 0 selects lineModel. Any other value, such as 1 or -1, returns revertLineModel, so an
     * unexpected direction never throws but returns the reverse line.
     */
    public LineDetailModel getLineDetailModel(int direction){
        if (direction == 0){
            return lineModel;
        }else{
            return revertLineModel;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written in this order: roadId, cityId, city, busLineName, beginTime, endTime,
        // price, priceStr, the two line models, version. createFromParcel reads them back in
        // exactly this order, so adding or moving a field means changing both methods.
        dest.writeInt(this.roadId);
        dest.writeInt(this.cityId);
        dest.writeString(this.city);
        dest.writeString(this.busLineName);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeDouble(this.price);
        dest.writeString(this.priceStr);
        // writeParcelable writes a null marker for a missing model, so a null lineModel or
        // revertLineModel comes back as null.
        dest.writeParcelable(this.lineModel, flags);
        dest.writeParcelable(this.revertLineModel, flags);
        dest.writeInt(this.version);
    }

    public static final Creator<BusLineModel> CREATOR = new Creator<BusLineModel>() {
        @Override
        public BusLineModel createFromParcel(Parcel source) {
            int roadId = source.readInt();
            int cityId = source.readInt();
            String city = source.readString();
            String busLineName = source.readString();
            String beginTime = source.readString();
            String endTime = source.readString();
            double price = source.readDouble();
            String priceStr = source.readString();
            // The LineDetailModel class loader is passed so the nested model can be found by its
            // class name when it is rebuilt. The same loader is used for both directions.
            LineDetailModel lineModel = source.readParcelable(
                    LineDetailModel.class.getClassLoader()
            );
            LineDetailModel revertLineModel = source.readParcelable(
                    LineDetailModel.class.getClassLoader()
            );
            BusLineModel busLineModel = new BusLineModel(roadId, city, busLineName, lineModel, revertLineModel);
            busLineModel.setCityId(cityId);
            busLineModel.setBeginTime(beginTime);
            busLineModel.setEndTime(endTime);
            busLineModel.setPrice(price);
            busLineModel.setPriceStr(priceStr);
            // version is read here, after both models, because it was written last. Reading it any
            // earlier would shift every value that follows.
            busLineModel.setVersion(source.readInt());
            return busLineModel;
        }

        @Override
        public BusLineModel[] newArray(int size) {
            return new BusLineModel[size];
        }
    };
}
