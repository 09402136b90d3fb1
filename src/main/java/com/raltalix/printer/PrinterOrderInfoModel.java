/*
 * Plain mutable holder for one waybill to print; each field is set and read on its own, with no
 * validation and only Java defaults (null for references, 0 for goodsCount).
 */
package com.raltalix.printer;

/**
 * 要打印的物流单：单号、类型、寄件方、收件方和件数
 */
public class PrinterOrderInfoModel {
    private String orderNo;
    /**
     * Typed by the printerType enum nested in PrinterEnum, so only its constants or null can be
     * stored.
     */
    private PrinterEnum.printerType orderType;
    private String fromName;
    private String toName;
    /**
     * Primitive int: unset means 0, and negative values are kept as given.
     */
    private int goodsCount;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public PrinterEnum.printerType getOrderType() {
        return orderType;
    }

    public void setOrderType(PrinterEnum.printerType orderType) {
        this.orderType = orderType;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }
}
