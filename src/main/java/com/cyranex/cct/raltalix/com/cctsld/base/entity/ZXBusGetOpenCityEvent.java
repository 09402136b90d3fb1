/*
 * Event carrying the list of cities where the service is open, together with the inherited request
 * status. Its only constructor sets both. The list is stored as passed, so it is null if the
 * caller passed null.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.ZXBusCityModel;

import java.util.List;

/**
 * 开通了哪些城市
 */

public class ZXBusGetOpenCityEvent extends TccBaseEvent{

    private List<ZXBusCityModel> openCityModels;

    /**
     *
     * @param status status
     * @param openCityModels openCityModels
     */
    public ZXBusGetOpenCityEvent(int status, List<ZXBusCityModel> openCityModels) {
        super();
        this.status = status;
        this.openCityModels = openCityModels;
    }

    public List<ZXBusCityModel> getOpenCityModels() {
        return openCityModels;
    }

    public void setOpenCityModels(List<ZXBusCityModel> openCityModels) {
        this.openCityModels = openCityModels;
    }
}
