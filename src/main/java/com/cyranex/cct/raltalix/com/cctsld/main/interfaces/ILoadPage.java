/*
 * Lets the launch presenter show a toast or report first-start state.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.interfaces;

public interface ILoadPage {

    void loadShowToast(String title);

    /**
     * 判断是否第一次启动
     *
     * @param state
     */
    void firstStart(boolean state);
}
