package com.cyranex.cct.raltalix.com.cctsld.scannerwindow.listener;

/**
 * 扫码窗口（CaptureWindowActivity）的调用方监听：设置了它，扫到的单号就按收件或派件处理，
 * 否则作为结果返回
 */
public interface OnRxScanerListener {
}
