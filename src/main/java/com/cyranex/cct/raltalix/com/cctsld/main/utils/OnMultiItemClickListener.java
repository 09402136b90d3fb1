/*
 * Filters list item clicks so that onMultiClick runs at most once per 1000 ms. lastClickTime is
 * static, so every listener of this type shares one window: a click in one list also blocks clicks
 * in another list for that second.
 */
package com.cyranex.cct.raltalix.com.cctsld.main.utils;

import android.view.View;
import android.widget.AdapterView;

/**
 * 防止快速点击的列表项点击监听器
 */
public abstract class OnMultiItemClickListener implements AdapterView.OnItemClickListener{
    //两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long currentTime = System.currentTimeMillis();
        // The check uses >=, so after a click at 0 ms a click at 999 ms is dropped and one at 1000
        // ms passes. A dropped click does not move the window.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME){
            lastClickTime = currentTime;
            onMultiClick(parent, view, position, id);
        }
    }

    public abstract void onMultiClick(AdapterView<?> parent, View view, int position, long id);
}
