// Stand-in for AMap's search SDK: the bus line of one step of a bus route.
package com.amap.api.services.route;

import com.amap.api.services.busline.BusLineItem;

public class RouteBusLineItem extends BusLineItem {
    private int passStationNum;

    public int getPassStationNum() { return passStationNum; }
}
