// Stand-in for AMap's search SDK: the answer type of a route request the app never makes (RideRouteResult).
package com.amap.api.services.route;

public class RideRouteResult {
}
