/*
 * Describes one direction of a bus line: a direction label, first and last station names, the
 * ordered stations, and the coordinates that trace it. It carries that description through
 * Parcels. writeToParcel writes three strings and then two lists, and CREATOR reads them back in
 * that order before passing them to the five-argument constructor. The constructor's parameter
 * order and the write order must therefore both stay aligned.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LineDetailModel implements Parcelable{
    private String direction;//方向
    private String originatingStation;//始发站
    private String terminalStation;//终到站
    private List<BusStationModel> stationModelList;
    private List<PointInfoModel> directionCoordinates;
    /**
     * The empty constructor leaves every field null; the five-argument one stores the given lists
     * directly, so later changes to the caller's lists show up here too.
     */
    public LineDetailModel() {
    }

    public LineDetailModel( String direction, String originatingStation, String terminalStation, List<BusStationModel> stationModelList, List<PointInfoModel> directionCoordinates) {
        this.direction = direction;
        this.originatingStation = originatingStation;
        this.terminalStation = terminalStation;
        this.stationModelList = stationModelList;
        this.directionCoordinates = directionCoordinates;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getOriginatingStation() {
        return originatingStation;
    }

    public void setOriginatingStation(String originatingStation) {
        this.originatingStation = originatingStation;
    }

    public String getTerminalStation() {
        return terminalStation;
    }

    public void setTerminalStation(String terminalStation) {
        this.terminalStation = terminalStation;
    }

    public List<BusStationModel> getStationModelList() {
        return stationModelList;
    }

    public void setStationModelList(List<BusStationModel> stationModelList) {
        this.stationModelList = stationModelList;
    }

    public List<PointInfoModel> getDirectionCoordinates() {
        return directionCoordinates;
    }

    public void setDirectionCoordinates(List<PointInfoModel> directionCoordinates) {
        this.directionCoordinates = directionCoordinates;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(direction);
    dest.writeString(originatingStation);
    dest.writeString(terminalStation);
    // A null list is written as a count of -1 and read back as an empty ArrayList, so null and
    // empty look the same after a round trip.
    dest.writeList(stationModelList);
    dest.writeList(directionCoordinates);
    }


    public static final Creator<LineDetailModel> CREATOR = new Creator<LineDetailModel>() {
        @Override
        public LineDetailModel createFromParcel(Parcel source) {
            String direction = source.readString();
            String originatingStation = source.readString();
            String terminalStation = source.readString();
            // readList fills an existing list, hence the empty ArrayList created first;
            // BusStationModel's class loader lets Parcel rebuild those elements from their stored
            // class names.
            ArrayList<BusStationModel> stationModelList = new ArrayList<>();
            source.readList(stationModelList, BusStationModel.class.getClassLoader());
            ArrayList<PointInfoModel> directionCoordinates = new ArrayList<>();
            source.readList(directionCoordinates, PointInfoModel.class.getClassLoader());
            // The result is built through the constructor rather than setters, so any new field
            // needs a constructor parameter as well, or its value is dropped in transit.
            return new LineDetailModel( direction, originatingStation, terminalStation, stationModelList, directionCoordinates);
        }
        @Override
        public LineDetailModel[] newArray(int size)
        {
            // Parcel calls this when reading an array of line details; each slot starts null.
            return new LineDetailModel[size];
        }
    };
}
