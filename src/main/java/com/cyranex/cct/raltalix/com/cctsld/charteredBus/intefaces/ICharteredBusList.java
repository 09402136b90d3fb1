/*
 * View contract that CharteredBusListPresenter calls back with order pages, failure signals and
 * messages; onRequerstNubmer comes just before a push-triggered reload of page one.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.intefaces;

import raltalix.beans.callbackbeans.hera.charterbus.ListUserCharterOrderListCBBean;

import java.util.ArrayList;

/**
 * 包车列表接口
 */

public interface ICharteredBusList {
    void charteredBusToast(String str);

    void showCharterBusOrderList(ArrayList<ListUserCharterOrderListCBBean> list);

    void onErrorRequest();

    void onRequerstNubmer();
}
