package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.route.WalkPath;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes one route plan: its totals, a list of BusRoutePlanStepModel steps, start and end
 * BusStationModel objects, WalkPath segments and several counts. It is Parcelable, so the whole
 * plan can be written to a Parcel and rebuilt from one. writeToParcel and CREATOR match values
 * only by position, so their orders must agree exactly, and that order differs from the order in
 * which the fields are declared. CREATOR builds the object with the implicit no-argument
 * constructor and fills it through the setters.
 */
public class BusRoutePlanModel implements Parcelable {
    private String descriptor;//类型描述
    private int totalTime;//计划耗时
    private double busDistance;//线路巴士运输部分距离，公交线路的距离
    private double walkDistannce;//线路步行部分距离
    private int cost;//方案的花费

    /**
     * writeToParcel passes this list to writeList, so every element must be a type that Parcel can
     * write. CREATOR reads it back using the BusRoutePlanStepModel class loader.
     */
    private List<BusRoutePlanStepModel> routePlanStepModels;

    private int cityId;
    private int isSeconds;

    private BusStationModel startStationModel;

    private BusStationModel endStationModel;

    /**
     * stationTime, stationNum and stations are separate values, each parcelled on its own, and
     * setting one does not change the others.
     */
    private int stationTime;
    private int stationNum;
    /**
     * Parcelled with writeList in the same way as the step list. Its WalkPath elements are rebuilt
     * using the WalkPath class loader.
     */
    private List<WalkPath> walkPaths;

    private int stations;

    public int getStations() {
        return stations;
    }

    public void setStations(int stations) {
        this.stations = stations;
    }

    public List<WalkPath> getWalkPaths() {
        return walkPaths;
    }

    public void setWalkPaths(List<WalkPath> walkPaths) {
        this.walkPaths = walkPaths;
    }

    public int getStationNum() {
        return stationNum;
    }

    public void setStationNum(int stationNum) {
        this.stationNum = stationNum;
    }

    public int getStationTime() {
        return stationTime;
    }

    public void setStationTime(int stationTime) {
        this.stationTime = stationTime;
    }

    public String getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(String descriptor) {
        this.descriptor = descriptor;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public double getBusDistance() {
        return busDistance;
    }

    public void setBusDistance(double busDistance) {
        this.busDistance = busDistance;
    }

    public double getWalkDistannce() {
        return walkDistannce;
    }

    public void setWalkDistannce(double walkDistannce) {
        this.walkDistannce = walkDistannce;
    }

    public int getCost() {
        return cost;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public List<BusRoutePlanStepModel> getRoutePlanStepModels() {
        return routePlanStepModels;
    }

    public void setRoutePlanStepModels(List<BusRoutePlanStepModel> routePlanStepModels) {
        this.routePlanStepModels = routePlanStepModels;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getIsSeconds() {
        return isSeconds;
    }

    public void setIsSeconds(int isSeconds) {
        this.isSeconds = isSeconds;
    }

    public BusStationModel getStartStationModel() {
        return startStationModel;
    }

    public void setStartStationModel(BusStationModel startStationModel) {
        this.startStationModel = startStationModel;
    }

    public BusStationModel getEndStationModel() {
        return endStationModel;
    }

    public void setEndStationModel(BusStationModel endStationModel) {
        this.endStationModel = endStationModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.descriptor);
        dest.writeInt(this.totalTime);
        dest.writeDouble(this.busDistance);
        dest.writeDouble(this.walkDistannce);
        // writeList writes a null list as a length of -1, and readList then adds nothing, so after
        // a round trip both lists are empty rather than null.
        dest.writeList(this.routePlanStepModels);
        dest.writeInt(this.stationTime);
        dest.writeInt(this.stationNum);
        dest.writeInt(this.cityId);
        dest.writeInt(this.isSeconds);
        // Either station model may be null, because writeParcelable writes a null marker and
        // readParcelable returns null for it.
        dest.writeParcelable(this.startStationModel, flags);
        dest.writeParcelable(this.endStationModel, flags);
        dest.writeList(this.walkPaths);
        dest.writeInt(this.stations);
        // cost is written last even though it is declared near the top, and createFromParcel also
        // reads it last. Moving only one of these two calls would make the values after that point
        // read the wrong data.
        dest.writeInt(this.cost);
    }

    public static final Creator<BusRoutePlanModel> CREATOR = new Creator<BusRoutePlanModel>() {
        @Override
        public BusRoutePlanModel createFromParcel(Parcel source) {
            BusRoutePlanModel busRoutePlanModel = new BusRoutePlanModel();
            busRoutePlanModel.setDescriptor(source.readString());
            busRoutePlanModel.setTotalTime(source.readInt());
            busRoutePlanModel.setBusDistance(source.readDouble());
            busRoutePlanModel.setWalkDistannce(source.readDouble());
            // readList adds into a list that already exists, so a new ArrayList is created first.
            // This also means the setter never receives null.
            List<BusRoutePlanStepModel> routePlanStepModels = new ArrayList<>();
            source.readList(routePlanStepModels, BusRoutePlanStepModel.class.getClassLoader());
            busRoutePlanModel.setRoutePlanStepModels(routePlanStepModels);
            busRoutePlanModel.setStationTime(source.readInt());
            busRoutePlanModel.setStationNum(source.readInt());
            busRoutePlanModel.setCityId(source.readInt());
            busRoutePlanModel.setIsSeconds(source.readInt());
            // The BusStationModel class loader is passed so each nested station can be found by
            // its class name when it is rebuilt.
            busRoutePlanModel.setStartStationModel((BusStationModel) source.readParcelable(BusStationModel.class.getClassLoader()));
            busRoutePlanModel.setEndStationModel((BusStationModel) source.readParcelable(BusStationModel.class.getClassLoader()));
            List<WalkPath> walkPaths = new ArrayList<>();
            source.readList(walkPaths, WalkPath.class.getClassLoader());
            busRoutePlanModel.setWalkPaths(walkPaths);
            // stations and then cost close the read sequence, matching the last two writes.
            busRoutePlanModel.setStations(source.readInt());
            busRoutePlanModel.setCost(source.readInt());
            return busRoutePlanModel;
        }

        @Override
        public BusRoutePlanModel[] newArray(int size) {
            return new BusRoutePlanModel[size];
        }
    };
}
