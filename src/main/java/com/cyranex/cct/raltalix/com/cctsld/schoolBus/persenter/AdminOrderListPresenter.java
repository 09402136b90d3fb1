/*
 * Loads an administrator's school orders page by page and cancels single orders, reporting results
 * to the IAdminOrderList view. initData stores the trip admin id and asks for page 1. Later pages
 * come from requestOrderList, which appends each page to one list kept across calls and hands the
 * whole list to the view. Each request builds an input bean, attaches a ModulesCallback and passes
 * it to App's Scheduler under the "Hera" module with a method name; the reply arrives in onSuccess
 * or onError.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.IAdminOrderList;

import raltalix.beans.callbackbeans.hera.CancelSchoolOrderCBBean;
import raltalix.beans.callbackbeans.hera.PageSchoolOrderByAdminCBBean;
import raltalix.beans.inputbeans.hera.CancelSchoolOrderInput;
import raltalix.beans.inputbeans.hera.PageSchoolOrderByAdminInput;

import java.util.ArrayList;
import java.util.List;

public class AdminOrderListPresenter {

    private IAdminOrderList iAdminOrderList;

    private String tripAdminId;

    /**
     * Created on the first successful page and reused after that, so the view receives this same
     * list instance on every update.
     */
    private List<PageSchoolOrderByAdminCBBean.PageBean.ListBean> orderList;

    public AdminOrderListPresenter(IAdminOrderList iAdminOrderList) {
        this.iAdminOrderList = iAdminOrderList;
    }

    public void initData(String tripAdminId) {
        this.tripAdminId = tripAdminId;
        requestOrderList("1");
    }

    public void requestOrderList(String pageNumber) {
        // With no trip admin id, no request is sent and the view is only told to close its loading
        // dialog.
        if(CommonUtils.isEmptyOrNullString(tripAdminId)) {
            iAdminOrderList.onCancelLoadingDialog();
            return;
        }
        PageSchoolOrderByAdminInput pageSchoolOrderByAdminInput = new PageSchoolOrderByAdminInput();
        pageSchoolOrderByAdminInput.setTripAdminId(tripAdminId);
        pageSchoolOrderByAdminInput.setPageNumber(pageNumber);
        // Each page holds ten orders, so loading page 2 after page 1 grows the list from 10 to 20
        // entries.
        pageSchoolOrderByAdminInput.setPageSize("10");
        pageSchoolOrderByAdminInput.setCallback(new ModulesCallback<PageSchoolOrderByAdminCBBean>(PageSchoolOrderByAdminCBBean.class) {
            @Override
            public void onSuccess(PageSchoolOrderByAdminCBBean pageSchoolOrderByAdminCBBean) {
                // A nonzero rc shows the server's message and leaves the stored list unchanged.
                if (pageSchoolOrderByAdminCBBean.getRc() != 0) {
                    iAdminOrderList.showToastRemind(pageSchoolOrderByAdminCBBean.getRmsg());
                } else {
                    if (orderList == null) {
                        orderList = new ArrayList<>();
                    }
                    // The reset depends on the page number in the reply, not the one requested, so
                    // any reply for page 1 empties the list before its orders are added.
                    if (pageSchoolOrderByAdminCBBean.getPage().getPageNumber() == 1) {
                        orderList.clear();
                    }
                    orderList.addAll(pageSchoolOrderByAdminCBBean.getPage().getList());
                    iAdminOrderList.showListView(orderList);
                }
            }

            @Override
            public void onError(int i, String s) {
                iAdminOrderList.showToastRemind(App.getInstance().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "pageSchoolOrderByAdmin",
                pageSchoolOrderByAdminInput);
    }

    /**
     * Reports the outcome only through cancelSucceed or a toast; the stored order list is not
     * touched here.
     */
    public void adminCancelOrder(String orderId) {
        CancelSchoolOrderInput cancelSchoolOrderInput = new CancelSchoolOrderInput();
        cancelSchoolOrderInput.setOrderSchoolOriginalId(orderId);
        cancelSchoolOrderInput.setCallback(new ModulesCallback<CancelSchoolOrderCBBean>(CancelSchoolOrderCBBean.class) {
            @Override
            public void onSuccess(CancelSchoolOrderCBBean cancelSchoolOrderCBBean) {
                if(cancelSchoolOrderCBBean.getRc() != 0) {
                    iAdminOrderList.showToastRemind(cancelSchoolOrderCBBean.getRmsg());
                } else {
                    iAdminOrderList.cancelSucceed();
                }
            }

            @Override
            public void onError(int i, String s) {
                iAdminOrderList.showToastRemind(App.getInstance().getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "cancelSchoolOrder", cancelSchoolOrderInput);
    }
}
