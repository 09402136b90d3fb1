/*
 * Holds two shared constants: a cancel-download action string and an integer flag.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.common;

/**
 * 常用常量
 */
public class ConstantBaseThings {
    public final static String NOTIFICATION_CANCEL_ACTION = "CANCEL_DOWNLOAD";
    public final static int DOWNLOAD_NOTIFI_FLAG = 200;
}
