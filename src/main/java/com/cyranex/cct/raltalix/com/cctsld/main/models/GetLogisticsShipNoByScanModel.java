package com.cyranex.cct.raltalix.com.cctsld.main.models;

/**
 * The ship number the scanner read for a page's toGetLogisticsShipNoByScan.
 */
public class GetLogisticsShipNoByScanModel {
    private String orderId;

    public GetLogisticsShipNoByScanModel(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
