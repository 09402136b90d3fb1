/*
 * Callbacks the home page presenter drives: opening two features, setting a function's badge count
 * by id, and closing the loading view.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.interfaces;

public interface IHomePage {
    /**
     * 加载小区智能快递柜功能
     */
    void openExpressDown();

    /**
     * 加载求职招聘功能
     */
    void openFindJob();

    /**
     * 刷新功能列表的reddot
     */

    void refreshFunctionList(int functionId,int reddot);

    /**
     * 关闭dialog
     */
    void dissMissLoaingView();
}
