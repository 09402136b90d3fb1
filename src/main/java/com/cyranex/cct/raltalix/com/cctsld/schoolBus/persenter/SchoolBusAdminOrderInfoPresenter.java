/*
 * Shows one school order's details to an administrator and lets the administrator cancel it.
 * initData remembers the order id and requests the details, and the reply is turned into display
 * strings for the view's showOrderInfo. cancelOrder reuses that stored id, so it must run after
 * initData. Both requests go through App's Scheduler to the "Hera" module. Failures appear as
 * toasts with the server's message or the timed-out text.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusAdminOrderInfo;

import raltalix.beans.callbackbeans.hera.CancelSchoolOrderCBBean;
import raltalix.beans.callbackbeans.hera.QuerySchoolOrderDetailByAdminCBBean;
import raltalix.beans.inputbeans.hera.CancelSchoolOrderInput;
import raltalix.beans.inputbeans.hera.QuerySchoolOrderDetailByAdminInput;

public class SchoolBusAdminOrderInfoPresenter {

    private ISchoolBusAdminOrderInfo iSchoolBusAdminOrderInfo;

    /**
     * Set only by initData and read by cancelOrder; until initData runs it is null.
     */
    private String orderId;

    public SchoolBusAdminOrderInfoPresenter(ISchoolBusAdminOrderInfo iSchoolBusAdminOrderInfo) {
        this.iSchoolBusAdminOrderInfo = iSchoolBusAdminOrderInfo;
    }

    public void initData(String orderId) {
        this.orderId = orderId;
        QuerySchoolOrderDetailByAdminInput querySchoolOrderDetailByAdminInput = new QuerySchoolOrderDetailByAdminInput();
        querySchoolOrderDetailByAdminInput.setOrderSchoolOriginalId(orderId);
        querySchoolOrderDetailByAdminInput.setCallback(new ModulesCallback<QuerySchoolOrderDetailByAdminCBBean>(QuerySchoolOrderDetailByAdminCBBean.class) {
            @Override
            public void onSuccess(QuerySchoolOrderDetailByAdminCBBean querySchoolOrderDetailByAdminCBBean) {
                // A nonzero rc shows the server's message and skips reading the detail fields
                // entirely.
                if(querySchoolOrderDetailByAdminCBBean.getRc() != 0) {
                    iSchoolBusAdminOrderInfo.showOrderInfoToast(querySchoolOrderDetailByAdminCBBean.getRmsg());
                } else {
                    // Arguments are built in the order the view expects: creation, return-home and
                    // return-school times, a combined trip count, a cancel-deadline caption,
                    // status code, status text and price. With counts 3 and 2 the count text reads
                    // "回家3/返校2", and a commit time T gives "取消订单（T）前". The total price goes
                    // through Double.valueOf and two-decimal formatting, so 12.5 becomes "12.50".
                    iSchoolBusAdminOrderInfo.showOrderInfo(querySchoolOrderDetailByAdminCBBean.getRm().getCreateTime(),
                            querySchoolOrderDetailByAdminCBBean.getRm().getReturnHomeTime(),
                            querySchoolOrderDetailByAdminCBBean.getRm().getReturnSchoolTime(),
                            "回家" + querySchoolOrderDetailByAdminCBBean.getRm().getReturnHomeCount()
                                    + "/返校" + querySchoolOrderDetailByAdminCBBean.getRm().getReturnSchoolCount(),
                            "取消订单（" + querySchoolOrderDetailByAdminCBBean.getRm().getCommitTime() + "）前",
                            querySchoolOrderDetailByAdminCBBean.getRm().getOrderStatus(),
                            querySchoolOrderDetailByAdminCBBean.getRm().getStatusDescri(),
                            String.format("%.2f", Double.valueOf(querySchoolOrderDetailByAdminCBBean.getRm().getTotalPrice())));
                }
            }

            @Override
            public void onError(int i, String s) {
                iSchoolBusAdminOrderInfo.showOrderInfoToast(App.getInstance().getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "querySchoolOrderDetailByAdmin",
                querySchoolOrderDetailByAdminInput);
    }

    /**
     * Cancels the order whose id initData stored. Success goes to the view's cancelSucceed, and a
     * nonzero rc or an error becomes a toast.
     */
    public void cancelOrder() {
        CancelSchoolOrderInput cancelSchoolOrderInput = new CancelSchoolOrderInput();
        cancelSchoolOrderInput.setOrderSchoolOriginalId(orderId);
        cancelSchoolOrderInput.setCallback(new ModulesCallback<CancelSchoolOrderCBBean>(CancelSchoolOrderCBBean.class) {
            @Override
            public void onSuccess(CancelSchoolOrderCBBean cancelSchoolOrderCBBean) {
                if(cancelSchoolOrderCBBean.getRc() != 0) {
                    iSchoolBusAdminOrderInfo.showOrderInfoToast(cancelSchoolOrderCBBean.getRmsg());
                } else {
                    iSchoolBusAdminOrderInfo.cancelSucceed();
                }
            }

            @Override
            public void onError(int i, String s) {
                iSchoolBusAdminOrderInfo.showOrderInfoToast(App.getInstance().getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera",
                "cancelSchoolOrder", cancelSchoolOrderInput);
    }
}
