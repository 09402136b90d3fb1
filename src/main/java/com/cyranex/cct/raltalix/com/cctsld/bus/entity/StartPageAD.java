/*
 * Holds a start-page advert stored under the table named by `@Table`: its id, image URL, merchant
 * id, type, city id and a start and end time. Only the id and image URL can be read back; the
 * other fields have setters only.
 */
package com.cyranex.cct.raltalix.com.cctsld.bus.entity;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * An advert of the start page, saved in its own table.
 */
@Table(name = "zxbus_start_page_ad")
public class StartPageAD {

    private String id;
    private String imageUrl;
    private String merchantId;
    private int type;
    private int cityId;
    /**
     * Start and end times are kept as longs. Their unit is not shown here.
     */
    private long startTime;
    private long endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
