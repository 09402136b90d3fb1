/*
 * Presenter side of the printer screen: it loads the device lists, then connects or disconnects a
 * chosen printer.
 */
package com.raltalix.printer;

public interface IPrinter_P {
    /**
     * 初始化数据列表
     */
    void initConnectedList();

    /**
     * 连接设备
     */
    void onConnectedDevice(PrinterInfoModel model);

    /**
     * 断开连接
     */
    void disconnectDevice(PrinterInfoModel model);
}
