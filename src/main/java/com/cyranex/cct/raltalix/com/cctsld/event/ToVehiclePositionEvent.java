/*
 * Wraps an ArrayList of CarItemBean entries. The getter returns the stored list itself, so a
 * change made by one receiver is seen by every other holder of that list.
 */
package com.cyranex.cct.raltalix.com.cctsld.event;

import com.cyranex.cct.raltalix.com.cctsld.bean.VechilePositonBean;

import java.util.ArrayList;

/**
 * Package: com.cyranex.cct.raltalix.com.cctsld.event
 * FileName: ToVehiclePositionEvent
 */

public class ToVehiclePositionEvent {
    /**
     * Package-private, so other classes in this package can read or replace it without the
     * accessors.
     */
    ArrayList<VechilePositonBean.CarItemBean> list;
    public ToVehiclePositionEvent(ArrayList<VechilePositonBean.CarItemBean> list){
        this.list =list;
    }

    public ArrayList<VechilePositonBean.CarItemBean> getList() {
        return list;
    }

    public void setList(ArrayList<VechilePositonBean.CarItemBean> list) {
        this.list = list;
    }
}
