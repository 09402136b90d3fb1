/*
 * Lists the four states of the download-and-upgrade notification, from starting the download to an
 * error.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.common;

/**
 * 枚举常用变量
 */
public class EnumBaseThings {
    /**
     * 下载升级通知栏下载状态
     */
    public enum downloadNotifiStatus {

        START_DOWNLOAD,
        DOWNLOAD_COMPLETE,
        DOWNLOADING,
        DOWNLOAD_ERROR
    }
}
