// Stand-in for AMap's search SDK: one step of a bus route.
package com.amap.api.services.route;

public class BusStep {
    private RouteBusLineItem busLine;

    public RouteBusLineItem getBusLine() { return busLine; }
}
