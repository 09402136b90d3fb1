/*
 * Carries a list of bus route plans and can cross process or component boundaries as a Parcelable.
 * writeToParcel writes the status int and then the plan list. CREATOR reads them back in that same
 * order, so the two must change together. Other base event fields are not written and do not
 * survive the trip.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusRoutePlanModel;

import java.util.ArrayList;
import java.util.List;

public class ZXBusRouteResultEvent extends TccBaseEvent implements Parcelable {

    private List<BusRoutePlanModel> busRoutePlans;

    public List<BusRoutePlanModel> getBusRoutePlans() {
        return busRoutePlans;
    }

    public void setBusRoutePlans(List<BusRoutePlanModel> busRoutePlans) {
        this.busRoutePlans = busRoutePlans;
    }

    public static final Creator<ZXBusRouteResultEvent> CREATOR = new Creator<ZXBusRouteResultEvent>() {
        @Override
        public ZXBusRouteResultEvent createFromParcel(Parcel source) {
            // The no-argument constructor is used here, then filled from the parcel in the order
            // writeToParcel wrote it.
            final ZXBusRouteResultEvent event = new ZXBusRouteResultEvent();
            event.setStatus(source.readInt());
            final List<BusRoutePlanModel> busRoutePlans = new ArrayList<>();
            // Reading into a fresh ArrayList means the rebuilt event always holds a non-null list;
            // the model class loader lets readList rebuild BusRoutePlanModel entries.
            source.readList(busRoutePlans, BusRoutePlanModel.class.getClassLoader());
            event.setBusRoutePlans(busRoutePlans);
            return event;
        }

        @Override
        public ZXBusRouteResultEvent[] newArray(int size) {
            return new ZXBusRouteResultEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The status int must come first to match the readInt at the start of createFromParcel.
        dest.writeInt(status);
        dest.writeList(busRoutePlans);
    }
}
