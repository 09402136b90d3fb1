/*
 * Bean with one text field, itemNo, read and written through a plain getter and setter.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown.models;

/**
 * 提交快递下行订单时 itemList 的一项：运单号
 */
public class ExrepessDownOrderSubmitModel {

    private String itemNo;

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }
}
