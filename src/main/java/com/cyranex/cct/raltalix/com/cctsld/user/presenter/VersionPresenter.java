/*
 * Checks for and installs app updates. initData asks the poseidon clientUpgrade service for the
 * latest version and compares it with the installed one, then tells the view either to show the
 * upgrade text and dialog or that no new version exists. A failed request counts as no update and
 * also shows a timeout toast. openDowload then downloads the APK from the given URL with
 * InstallUtils, mirrors each download stage to the view's notification, and installs the file once
 * the download completes.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.presenter;

import android.content.Context;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.maning.updatelibrary.InstallUtils;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.DeviceUtils;
import com.cyranex.cct.raltalix.com.cctsld.main.common.EnumBaseThings;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IVersion_P;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IVersion_V;

import raltalix.beans.callbackbeans.poseidon.ClientUpgradeCBBean;
import raltalix.beans.inputbeans.poseidon.ClientUpgradeInput;

public class VersionPresenter implements IVersion_P {
    private IVersion_V iVersionV;

    public VersionPresenter(IVersion_V v) {
        this.iVersionV = v;
    }

    @Override
    public void initData() {
        ClientUpgradeInput clientUpgradeInput = new ClientUpgradeInput();
        clientUpgradeInput.setCallback(new ModulesCallback<ClientUpgradeCBBean>(ClientUpgradeCBBean.class) {
            @Override
            public void onSuccess(ClientUpgradeCBBean clientUpgradeCBBean) {
                // A nonzero rc is reported the same way as being up to date.
                if (clientUpgradeCBBean.getRc() != 0) {
                    iVersionV.notNewViersion();
                } else {
                    String clientVersion = DeviceUtils.getAppMobileInfo(App.mInstance);//客户端的版本号
                    String currentVersion = clientUpgradeCBBean.getRm().getCurrentVersion();//服务端的最新版本号
                    // Versions are compared as integers after removing the dots: installed "1.2.3"
                    // becomes 123 and server "1.2.4" becomes 124, so 123 < 124 offers the update,
                    // while an equal or higher installed value goes to the else branch.
                    if (Integer.valueOf(clientVersion.replace(".", "")) < Integer.valueOf(currentVersion.replace(".", ""))) {
                        //有新版本
                        iVersionV.showUpgradeVersion("最新版本：" + clientUpgradeCBBean.getRm().getCurrentVersion());
                        // The Java literal "\\r\\n" is the four characters backslash, r,
                        // backslash, n, so escaped line breaks in the server text become real
                        // newlines in the dialog.
                        iVersionV.showVersionDialog(clientUpgradeCBBean.getRm().getDescribe().replace("\\r\\n", "\n"),
                                clientUpgradeCBBean.getRm().getCurrentVersion(),
                                clientUpgradeCBBean.getRm().getUpdateTime(),
                                clientUpgradeCBBean.getRm().getDowloadUrl());
                    } else {
                        //版本号一致、客户端的版本号大于服务端无需更新
                        iVersionV.notNewViersion();
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                // Errors are also reported as no new version, followed by the timed_out string as
                // a toast.
                iVersionV.notNewViersion();
                iVersionV.showVersionToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("poseidon", "clientUpgrade", clientUpgradeInput);
    }

    @Override
    public void openDowload(final String url, final String versionName, final Context context) {
        // The file is saved under "tcc_" plus the version name, such as tcc_1.2.4. Each download
        // callback maps to one notification state, and only DOWNLOADING passes the current and
        // total values.
        InstallUtils.with(context)
                .setApkUrl(url)
                .setApkName("tcc_" + versionName)
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {
                        iVersionV.showNotification(EnumBaseThings.downloadNotifiStatus.START_DOWNLOAD, 0, 0);
                    }

                    @Override
                    public void onComplete(String path) {
                        iVersionV.showNotification(EnumBaseThings.downloadNotifiStatus.DOWNLOAD_COMPLETE, 0, 0);
                        // Once the file is at path it is handed to the installer; if installation
                        // fails, the error is shown and the view's intentExplorerDownload is
                        // called with the version name as a fallback.
                        InstallUtils.installAPK(context, path, new InstallUtils.InstallCallBack() {
                            @Override
                            public void onSuccess() {
                                iVersionV.showVersionToast("正在安装程序");
                            }

                            @Override
                            public void onFail(Exception e) {
                                iVersionV.showVersionToast("安装失败:" + e.toString());
                                iVersionV.intentExplorerDownload(versionName);
                            }
                        });
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        iVersionV.showNotification(EnumBaseThings.downloadNotifiStatus.DOWNLOADING, current, total);
                    }

                    @Override
                    public void onFail(Exception e) {
                        iVersionV.showNotification(EnumBaseThings.downloadNotifiStatus.DOWNLOAD_ERROR, 0, 0);
                    }

                    @Override
                    public void cancle() {
                        // Cancellation reports the DOWNLOAD_COMPLETE state, the same one a
                        // finished download reports.
                        iVersionV.showNotification(EnumBaseThings.downloadNotifiStatus.DOWNLOAD_COMPLETE, 0, 0);
                    }
                })
                .startDownload();
    }
}
