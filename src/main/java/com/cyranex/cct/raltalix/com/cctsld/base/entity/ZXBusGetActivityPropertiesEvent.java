/*
 * Event holding activity properties returned by the server: the inherited status, an Android red
 * pack flag and the list of city codes where the activity runs. The empty constructor leaves the
 * flag at zero and the list null. actCityCodes has package access, so classes in this package can
 * read it without the getter.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;

import java.util.List;

/**
 * 获取活动属性返回事件
 */

public class ZXBusGetActivityPropertiesEvent extends TccBaseEvent {

    /**
     * ReturnCode : 0
     * ActCityCodes : ["334444"]
     * AndroidRedPack : 0
     */

    private int androidRedPack;
    List<String> actCityCodes;

    public ZXBusGetActivityPropertiesEvent (){

    }
    public ZXBusGetActivityPropertiesEvent(int status, int androidRedPack, List<String> actCityCodes) {
        this.status = status;
        this.androidRedPack = androidRedPack;
        this.actCityCodes = actCityCodes;
    }



    public int getAndroidRedPack() {
        return androidRedPack;
    }

    public void setAndroidRedPack(int androidRedPack) {
        this.androidRedPack = androidRedPack;
    }

    public List<String> getActCityCodes() {
        return actCityCodes;
    }

    public void setActCityCodes(List<String> actCityCodes) {
        this.actCityCodes = actCityCodes;
    }
}
