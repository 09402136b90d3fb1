// Stand-in for AMap's search SDK: the answer type of a bus-station search (the app never starts one).
package com.amap.api.services.busline;

public class BusStationResult {
}
