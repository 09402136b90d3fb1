// Stand-in for AMap's search SDK: a walking route (distance in metres, duration in seconds, steps), Parcelable.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WalkPath implements Parcelable {
    private final float distance;
    private final long duration;
    private final List<WalkStep> steps;

    WalkPath(float distance, long duration, List<WalkStep> steps) {
        this.distance = distance;
        this.duration = duration;
        this.steps = steps;
    }

    public float getDistance() { return distance; }

    public long getDuration() { return duration; }

    public List<WalkStep> getSteps() { return steps; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel d, int flags) {
        // The fields are written in the order createFromParcel reads them: distance, duration,
        // then steps. Changing one side alone would misread every parcelled path.
        d.writeFloat(distance);
        d.writeLong(duration);
        d.writeTypedList(steps);
    }

    public static final Creator<WalkPath> CREATOR = new Creator<WalkPath>() {
        @Override
        public WalkPath createFromParcel(Parcel s) {
            float distance = s.readFloat();
            long duration = s.readLong();
            List<WalkStep> steps = new ArrayList<>();
            s.readTypedList(steps, WalkStep.CREATOR);
            return new WalkPath(distance, duration, steps);
        }

        @Override
        public WalkPath[] newArray(int size) { return new WalkPath[size]; }
    };
}
