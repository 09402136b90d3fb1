/*
 * Exposes raw Android widgets and the input-method and window managers so the caller can change
 * the screen directly. It also has simple push calls for toasts, dates, addresses and navigation.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces;

import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.regularBus.common.RebularBusEnum;

public interface IRegularBusTimeTable {
    void toastShow(String string);

    void intentTimeTableList();

    void addreAndDistance(String addre, String distance);

    void showDate(String date);

    TextView getStartEditText();

    RelativeLayout getSeekInfoVIew();

    InputMethodManager getInputMthodManager();

    WindowManager windowManager();

    TextView getEndEditText();

    /**
     * Returns a view chosen by the viewSize enum value.
     */
    View getViewsize(RebularBusEnum.viewSize onesize);

    ListView getbusTimeTableList();
}
