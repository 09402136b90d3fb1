/*
 * Serializable grid item: a display name, an Integer the grid adapters use as a drawable resource
 * id, and reddot, the number shown in the item's badge, which is zero until set.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.models;

import java.io.Serializable;

public class FunctionModel implements Serializable{
    private String functionName;
    private Integer iconPath;
    private int reddot;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public Integer getIconPath() {
        return iconPath;
    }

    public void setIconPath(Integer iconPath) {
        this.iconPath = iconPath;
    }

    public int getReddot() {
        return reddot;
    }

    public void setReddot(int reddot) {
        this.reddot = reddot;
    }
}
