/*
 * Event carrying countdown information for the small car: the inherited network status and the
 * list of bus position models returned by the server. It has the same shape as the bus position
 * event but carries no station id. Its only constructor sets both values.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.entity;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseEvent;
import com.cyranex.cct.raltalix.com.cctsld.bus.entity.BusPosModel;

import java.util.List;

/**
 * 获取小车倒计时信息
 */

public class ZXBusGetRemindInfoEvent extends TccBaseEvent {

    private List<BusPosModel> busPosModels;

    /**
     * 倒计时信息
     * @param status 网络状态
     * @param busPosModels 网络服务器返回
     */
    public ZXBusGetRemindInfoEvent(int status, List<BusPosModel> busPosModels) {
        super();
        this.status = status;
        this.busPosModels = busPosModels;
    }

    public List<BusPosModel> getBusPosModels() {
        return busPosModels;
    }

    public void setBusPosModels(List<BusPosModel> busPosModels) {
        this.busPosModels = busPosModels;
    }
}
