/*
 * Plain holder pairing a top-up method's display name with the drawable resource id of its icon;
 * iconPath is an Integer, so it reads null until set.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.entity;

/**
 * 充值方式：名称与图标（drawable 资源 id）
 */
public class PayTypeModel {
    private String platformName;
    private Integer iconPath;

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public Integer getIconPath() {
        return iconPath;
    }

    public void setIconPath(Integer iconPath) {
        this.iconPath = iconPath;
    }
}
