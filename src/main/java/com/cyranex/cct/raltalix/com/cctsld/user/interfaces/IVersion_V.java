/*
 * View callbacks for the version update flow: messages, the update dialog, download progress
 * notifications and a download URL handed over.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.interfaces;

import com.cyranex.cct.raltalix.com.cctsld.main.common.EnumBaseThings;

/**
 * 功能： 版本更新
 */
public interface IVersion_V {

    void showUpgradeVersion(String code);            //显示能更新的版本

    void showVersionToast(String message);         //显示更新的提示信息

    void notNewViersion();                          //不需要更新

    /**
     * Receives eds, the version code, the version name and the download URL to show in the update
     * dialog.
     */
    void showVersionDialog(String eds ,String versionCode,String versionName ,String downloadUrl );
    //显示版本更新信息数据dialog

    void showNotification(EnumBaseThings.downloadNotifiStatus currentState,long currentSize,long totalSize);

    void intentExplorerDownload( String downloadUrl);
}
