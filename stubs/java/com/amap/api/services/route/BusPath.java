// Stand-in for AMap's search SDK: a bus route (the app formats one; the stand-in computes none).
package com.amap.api.services.route;

public class BusPath {
    private float distance;
    private long duration;
    private float walkDistance;

    public float getDistance() { return distance; }

    public long getDuration() { return duration; }

    public float getWalkDistance() { return walkDistance; }
}
