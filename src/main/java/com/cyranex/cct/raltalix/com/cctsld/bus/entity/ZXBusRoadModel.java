/*
 * Bus line model that serves as the locally stored favourite-line table (afinal @Table
 * zxbus_road_tb) and as a Parcelable passed between components. It also carries runtime state such
 * as the selection flags, the queried direction and real-time arrival figures. Stops are kept in
 * two lists, one per direction, and getDirectionStationModels picks between them by direction
 * code. Parcelling copies only the nine descriptive fields, so the lists, id, flags, orderNo,
 * curdirection and real-time values are lost when the object passes through a Parcel.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 存在本地的收藏线路表
 */
@Table(name = "zxbus_road_tb")
public class ZXBusRoadModel implements Parcelable {
    /**
     * 主键
     */
    private int id;

    private int roadId;              //线路Id
    private int cityId;              //城市ID
    private String roadName;         //线路名称
    private int stationCount;        //经停站数
    private String originalStation;  //起点站
    private String terminalStation;  //终点站
    private String endTime;          //末班车时间
    private String beginTime;        //首班车时间
    private String city;             //城市名称
    private List<BusStationModel> forwardStationModels; //正向的站点集合
    private List<BusStationModel> reverseStationModels; //反向的站点集合
    private boolean isCheck = false;   //记录是否选中，即审核。true：选中；false：未选中。
                                       // 默认：false
    private int isSeconds;           // 0表示没有秒数，
                                    // 1表示有秒数，
                                    // 2表示到站后已离站，
                                    // 3表示行驶未到中途折返站，
                                    // 4表示行驶未到始发站
    private int realTime = -1;             //第一辆车的实时时间
    /**
     * Both real-time fields start at -1, not 0. The Parcel path does not carry them, so an object
     * rebuilt by CREATOR also reports -1 for each.
     */
    private int realSCount = -1;           //实时车辆数

    private int curdirection;    //当前查询的方向   0：为 正向 1：为反向
    private int orderNo;


    public ZXBusRoadModel() {
    }

    /**
     * Parameter order is roadId, cityId, stationCount, then roadName. stationCount comes before
     * the name even though the fields are assigned in a different order.
     */
    public ZXBusRoadModel(int roadId, int cityId, int stationCount,
                          String roadName, String originalStation, String terminalStation) {
        super();
        this.roadId = roadId;
        this.cityId = cityId;
        this.roadName = roadName;
        this.stationCount = stationCount;
        this.originalStation = originalStation;
        this.terminalStation = terminalStation;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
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

    public int getStationCount() {
        return stationCount;
    }

    public void setStationCount(int stationCount) {
        this.stationCount = stationCount;
    }

    public String getOriginalStation() {
        return originalStation;
    }

    public void setOriginalStation(String originalStation) {
        this.originalStation = originalStation;
    }

    public String getTerminalStation() {
        return terminalStation;
    }

    public void setTerminalStation(String terminalStation) {
        this.terminalStation = terminalStation;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getIsSeconds() {
        return isSeconds;
    }

    public void setIsSeconds(int isSeconds) {
        this.isSeconds = isSeconds;
    }

    public List<BusStationModel> getForwardStationModels() {
        return forwardStationModels;
    }

    public void setForwardStationModels(List<BusStationModel> forwardStationModels) {
        this.forwardStationModels = forwardStationModels;
    }

    public List<BusStationModel> getReverseStationModels() {
        return reverseStationModels;
    }

    public void setReverseStationModels(List<BusStationModel> reverseStationModels) {
        this.reverseStationModels = reverseStationModels;
    }

    public int getCurdirection() {
        return curdirection;
    }

    public void setCurdirection(int curdirection) {
        this.curdirection = curdirection;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public int getRealSCount() {
        return realSCount;
    }

    public void setRealSCount(int realSCount) {
        this.realSCount = realSCount;
    }

    /**
     * Direction 0 returns the forward list, and every other value, including 1, -1 or 2, returns
     * the reverse list. Either list may be null if it was never set. The caller receives the
     * stored list itself, not a copy.
     */
    public List<BusStationModel> getDirectionStationModels(int direction) {
        if (direction == 0) {
            return forwardStationModels;
        } else {
            return reverseStationModels;
        }
    }

    /**
     * 定义序列化
     */
    public static final Creator<ZXBusRoadModel> CREATOR = new Creator<ZXBusRoadModel>() {
        @Override
        public ZXBusRoadModel[] newArray(int size) {
            return new ZXBusRoadModel[size];

        }

        // Reads in the same order writeToParcel writes: roadId, cityId, roadName, stationCount,
        // originalStation, terminalStation, beginTime, endTime, city. Every other field keeps its
        // constructor default, for example id 0, isCheck false and both lists null.
        @Override
        public ZXBusRoadModel createFromParcel(Parcel source) {
            ZXBusRoadModel zxBusRoadModel = new ZXBusRoadModel();
            zxBusRoadModel.setRoadId(source.readInt());
            zxBusRoadModel.setCityId(source.readInt());
            zxBusRoadModel.setRoadName(source.readString());
            zxBusRoadModel.setStationCount(source.readInt());
            zxBusRoadModel.setOriginalStation(source.readString());
            zxBusRoadModel.setTerminalStation(source.readString());
            zxBusRoadModel.setBeginTime(source.readString());
            zxBusRoadModel.setEndTime(source.readString());
            zxBusRoadModel.setCity(source.readString());
            return zxBusRoadModel;
        }
    };

    /**
     * isCheck starts false and, like isSelected below, is not written to the Parcel, so a rebuilt
     * copy always reads false.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     *  轮询时，使用该值控制Spinner
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public int getRealTime() {
        return realTime;
    }

    public void setRealTime(int realTime) {
        this.realTime = realTime;
    }

    /**
     * Returns 0 because only ints and strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format. A new field must go at the same position in
        // createFromParcel, or every later read shifts onto the wrong field. With the pair as
        // written, a model with roadId 12, curdirection 1 and a city set comes back with roadId 12
        // and the same city, but curdirection 0.
        dest.writeInt(roadId);
        dest.writeInt(cityId);
        dest.writeString(roadName);
        dest.writeInt(stationCount);
        dest.writeString(originalStation);
        dest.writeString(terminalStation);
        dest.writeString(beginTime);
        dest.writeString(endTime);
        dest.writeString(city);
    }
}
