// Stand-in for AMap's search SDK: one step of a walking route (its points, road, instruction), Parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class WalkStep implements Parcelable {
    private final String instruction;
    private final String road;
    private final String action;
    private final List<LatLonPoint> polyline;

    WalkStep(String instruction, String road, String action, List<LatLonPoint> polyline) {
        this.instruction = instruction;
        this.road = road;
        this.action = action;
        this.polyline = polyline;
    }

    public String getInstruction() { return instruction; }

    public String getRoad() { return road; }

    public String getAction() { return action; }

    public List<LatLonPoint> getPolyline() { return polyline; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel d, int flags) {
        d.writeString(instruction);
        d.writeString(road);
        d.writeString(action);
        d.writeTypedList(polyline);
    }

    public static final Creator<WalkStep> CREATOR = new Creator<WalkStep>() {
        @Override
        public WalkStep createFromParcel(Parcel s) {
            String instruction = s.readString();
            String road = s.readString();
            String action = s.readString();
            List<LatLonPoint> points = new ArrayList<>();
            s.readTypedList(points, LatLonPoint.CREATOR);
            return new WalkStep(instruction, road, action, points);
        }

        @Override
        public WalkStep[] newArray(int size) { return new WalkStep[size]; }
    };
}
