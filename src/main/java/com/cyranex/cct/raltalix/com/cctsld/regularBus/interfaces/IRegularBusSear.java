/*
 * Two-way contract for a search form. Besides push calls for dialogs, history, search results and
 * address text, it has getters for the start time, addresses, personNumber and the focused view.
 * The caller reads form state back through the view and keeps no copy of its own.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces;

import android.text.SpannableString;
import android.view.View;

import com.cyranex.cct.raltalix.com.cctsld.regularBus.common.RebularBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.entity.RegularBusHistoryModel;

import java.util.List;
import java.util.Map;

public interface IRegularBusSear {
    void showLoadDialog();
    void closeCallWaiting();
    void showHistory(List<RegularBusHistoryModel> list);
    void setStartAddreText(SpannableString startAddre);
    void onCancelLoadingDialog();
    void showIsOrderingDialog(String title, String message);

    /**
     * 没有班次时弹框
     */
    void showNoShiftDialog();
    void setIndicate(boolean isShow, RebularBusEnum.addreEditBox startAddre, SpannableString startAddreTemp);

    void showHistoryStatus(String showString);

    /**
     * 显示搜索信息
     */
    void showSearchInfoView(List<Map<String, Object>> searchResultMapList);
    void showOpenLineDialog();


    void intentTimeList();
    String getStartTime();

    void showRegularBusToast(String msg);



    /**
     * Overload of the SpannableString version for plain text; the argument type selects which one
     * runs.
     */
    void setStartAddreText(String startAddres);

    void setEndAddre(String name);

    int getViewFocused();

    void setDeleteImgStatus(View view);

    String getStartAddre();
    void intentCharteredBus();
    String getEndAddre();
    String getPersonNumber();
    void deleteImgShow();
}
