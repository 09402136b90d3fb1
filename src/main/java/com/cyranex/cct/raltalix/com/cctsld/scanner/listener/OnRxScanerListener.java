/*
 * A two-callback interface for scan outcomes. CaptureActivity calls onSuccess with the barcode
 * format name and the decoded text, and onFail with its captureType and an error message.
 */
package com.cyranex.cct.raltalix.com.cctsld.scanner.listener;

/**
 * 扫码页（CaptureActivity）的结果监听：type 为条码格式（如 QR_CODE、CODE_128），content 为扫到的文字
 */
public interface OnRxScanerListener {
    void onSuccess(String type, String content);

    void onFail(String type, String message);
}
