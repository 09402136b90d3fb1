// Stand-in for AMap's route planning (no AMap web service here): a walking route is answered
// asynchronously, on the main thread, as the straight path from start to end, with its haversine
// distance and the duration at walking speed; a request without both points gets the
// invalid-parameter code.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AMapPlaces;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    /** Walking speed in metres per second. */
    private static final double WALK_SPEED = 1.2;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }

        public LatLonPoint getTo() { return to; }
    }

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;

        /** The mode picks among AMap's route preferences; a straight walk has one route. */
        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateWalkRouteAsyn(WalkRouteQuery query) {
        final OnRouteSearchListener l = listener;
        FromAndTo ft = query == null ? null : query.getFromAndTo();
        final WalkRouteResult result;
        if (ft == null || ft.getFrom() == null || ft.getTo() == null) {
            result = null;
        } else {
            float distance = (float) AMapPlaces.distance(ft.getFrom(), ft.getTo());
            long duration = Math.round(distance / WALK_SPEED);
            WalkStep step = new WalkStep("步行" + Math.round(distance) + "米", "", "",
                    new ArrayList<>(Arrays.asList(ft.getFrom(), ft.getTo())));
            result = new WalkRouteResult(new ArrayList<>(Collections.singletonList(
                    new WalkPath(distance, duration, new ArrayList<>(Collections.singletonList(step))))),
                    ft.getFrom(), ft.getTo());
        }
        AMapPlaces.post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onWalkRouteSearched(result, result == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER
                            : AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
