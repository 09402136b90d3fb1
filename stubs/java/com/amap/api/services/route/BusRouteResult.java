// Stand-in for AMap's search SDK: the answer type of a route request the app never makes (BusRouteResult).
package com.amap.api.services.route;

public class BusRouteResult {
}
