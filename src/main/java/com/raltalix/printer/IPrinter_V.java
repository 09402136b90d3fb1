/*
 * View side of the printer screen. The presenter calls it to show connected and unconnected
 * printers, toasts, a loading indicator and a no-device error panel, and to signal that a printer
 * has connected.
 */
package com.raltalix.printer;

import java.util.List;

public interface IPrinter_V {
    /**
     * 显示以连接设备列表
     */
    void showConnectedList(List<PrinterInfoModel> models);

    /**
     * 显示未连接设备列表
     */
    void showNotConnectedList(List<PrinterInfoModel> models);

    /**
     * 显示Toast
     */
    void showPrinterToast(String msg);

    /**
     * 显示加载动画
     * @param msg
     */
    void showLoading(String msg);

    /**
     * 关闭加载动画
     */
    void dissmissLoading();

    /**
     * 判断手机是否有打印设备
     */
    void errorDevice(boolean isError);

    /**
     * 已连上设备
     */
    void connectedPrinterOk();
}
