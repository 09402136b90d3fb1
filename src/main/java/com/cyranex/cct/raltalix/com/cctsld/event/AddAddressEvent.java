/*
 * Plain mutable data holder pairing an AMap PoiItem with an int singPoint. Both are set by the
 * constructor and can be replaced later through setters, with no checks on either value.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

import com.amap.api.services.core.PoiItem;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: AddAddressEvent
 */

public class AddAddressEvent {
    private PoiItem poiItem;
    private int singPoint;

    public int getSingPoint() {
        return singPoint;
    }

    public void setSingPoint(int singPoint) {
        this.singPoint = singPoint;
    }


    public AddAddressEvent(PoiItem poiItem, int singPoint) {
        this.poiItem = poiItem;
        this.singPoint = singPoint;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }
}
