/*
 * Callbacks for the main screen: logout success, kick-out dialog, version query and toast display.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.interfaces;

public interface IMain {

    void logoutSucceed();

    void showKickOutDialog();

    /**
     * 进入应用查询新版本
     */
    void queryVersion();

    /**
     * 显示toast
     *
     * @param title
     */
    void showHomeToast(String title);

}
