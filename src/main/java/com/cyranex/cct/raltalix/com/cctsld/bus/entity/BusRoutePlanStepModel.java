/*
 * Holds one step of a bus route plan (the road it runs on, its end station name, a step type and a
 * direction, the map points it traces and the stations it passes) and carries that step between
 * Android components as a Parcel. Parcel values carry no names, so writeToParcel and
 * CREATOR.createFromParcel must handle the eight fields in exactly the same order. A new field has
 * to be inserted at the same position in both methods. On the reading side, both lists are rebuilt
 * as fresh ArrayLists.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BusRoutePlanStepModel implements Parcelable
{
    private int roadId;//路段id
    private String roadName;//路段名称
    private String tStationName;//末站名或始发站名
    private int type;//步行类型
    private int direction;//方向
    private List<PointInfoModel> pointInfoModels;
    private List<BusStationModel> passStationModels;
    /**
     * stations is stored on its own and is never derived from passStationModels.size(), so the two
     * can differ unless whoever fills the step keeps them in step.
     */
    private int stations;//经过站点
    public int getStations() {
        return stations;
    }

    public void setStations(int stations) {
        this.stations = stations;
    }


    public List<BusStationModel> getPassStationModels() {
        return passStationModels;
    }

    public void setPassStationModels(List<BusStationModel> passStationModels) {
        this.passStationModels = passStationModels;
    }

    public List<PointInfoModel> getPointInfoModels() {
        return pointInfoModels;
    }

    public void setPointInfoModels(List<PointInfoModel> pointInfoModels) {
        this.pointInfoModels = pointInfoModels;
    }

    public int getRoadId() {
        return roadId;
    }

    public void setRoadId(int roadId) {
        this.roadId = roadId;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getRoadName() {
        return roadName;
    }

    public void setRoadName(String roadName) {
        this.roadName = roadName;
    }

    public String gettStationName() {
        return tStationName;
    }

    public void settStationName(String tStationName) {
        this.tStationName = tStationName;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(roadId);
        dest.writeString(roadName);
        dest.writeString(tStationName);
        dest.writeInt(type);
        dest.writeInt(direction);
        // writeList records the element count and then each element with its class; a null list is
        // written as a count of -1, so it comes back from createFromParcel as an empty list, not
        // null.
        dest.writeList(pointInfoModels);
        dest.writeList(passStationModels);
        dest.writeInt(stations);
    }

    public static final Creator<BusRoutePlanStepModel> CREATOR = new Creator<BusRoutePlanStepModel>()
    {
        @Override
        public BusRoutePlanStepModel createFromParcel(Parcel source)
        {
            BusRoutePlanStepModel model = new BusRoutePlanStepModel();
            model.setRoadId(source.readInt());
            model.setRoadName(source.readString());
            model.settStationName(source.readString());
            model.setType(source.readInt());
            model.setDirection(source.readInt());
            // readList appends into a list it is given rather than returning one, hence the empty
            // ArrayList first; PointInfoModel's class loader lets Parcel resolve the element class
            // names that writeList stored.
            ArrayList<PointInfoModel> points=new ArrayList<PointInfoModel>();
            source.readList(points,PointInfoModel.class.getClassLoader());
            model.setPointInfoModels(points);
            ArrayList<BusStationModel> passStations=new ArrayList<BusStationModel>();
            source.readList(passStations,BusStationModel.class.getClassLoader());
            model.setPassStationModels(passStations);
            // stations is read last because writeToParcel writes it after both lists; reading it
            // any earlier would shift every later value by one slot.
            model.setStations(source.readInt());
            return model;
        }

        @Override
        public BusRoutePlanStepModel[] newArray(int size)
        {
            // Parcel calls this when reading an array of steps; each slot starts null until
            // filled.
            return new BusRoutePlanStepModel[size];
        }
    };

    @Override
    public int describeContents()
    {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }
}
