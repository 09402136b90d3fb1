/*
 * Callbacks for an order list: a toast, a hook for request failure, and delivery of order beans as
 * an ArrayList.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces;

import raltalix.beans.callbackbeans.hera.QueryPageOrderRegularBusRmCBBean;

import java.util.ArrayList;

public interface IRegularBusOrderList {
    void orderShowToast(String toastString);

    void onErrorRegularBusRequest();
    void regularBusShow(ArrayList<QueryPageOrderRegularBusRmCBBean> Data);
}
