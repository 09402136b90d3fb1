/*
 * A single-constant enum, NONE being its only value.
 */
package com.cyranex.cct.raltalix.com.cctsld.scannerwindow.common;

/**
 * 扫码页由谁打开：NONE 表示没有外部调用方
 */
public enum IntentSource {
    NONE
}
