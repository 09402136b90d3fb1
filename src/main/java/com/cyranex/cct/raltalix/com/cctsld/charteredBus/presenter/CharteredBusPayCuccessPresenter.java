/*
 * Loads one order's details for the payment-success screen and sends the order fields, then the
 * payment fields, to ICharteredBusPayCuccess. Any rc other than 0, and any transport error, only
 * shows a message.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.presenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.intefaces.ICharteredBusPayCuccess;

import raltalix.beans.callbackbeans.hera.charterbus.QueryUserOrderDetailsCBBean;
import raltalix.beans.inputbeans.hera.charterbus.QueryUserOrderDetailsInput;

import java.util.ArrayList;

/**
 * describe： 包车支付成功页面调取接口
 */

public class CharteredBusPayCuccessPresenter {
    private ICharteredBusPayCuccess busPayCuccess;
    /**
     * Set only from a reply with rc 0 and a non-null rm.
     */
    private QueryUserOrderDetailsCBBean busOrderInfoModel;

    public CharteredBusPayCuccessPresenter(ICharteredBusPayCuccess busPayCuccess) {
        this.busPayCuccess = busPayCuccess;
    }

    public void queryOrderaInfo(String orderId) {
        QueryUserOrderDetailsInput input = new QueryUserOrderDetailsInput();
        input.setOrderId(orderId);
        input.setCallback(new ModulesCallback<QueryUserOrderDetailsCBBean>(QueryUserOrderDetailsCBBean.class) {
            @Override
            public void onSuccess(QueryUserOrderDetailsCBBean cbBean) {
                if (cbBean.getRc() == 0) {
                    // Closed for every rc 0 reply, before the rm check, so the 订单信息加载失败 case also
                    // hides the dialog.
                    busPayCuccess.onCancelLoadingDialog();
                    if (cbBean.getRm() == null) {
                        busPayCuccess.busPayToast("订单信息加载失败");
                        return;
                    }
                    busOrderInfoModel = cbBean;
                    // Reply fields map positionally into showOrderInfo; numbers become strings
                    // through concatenation and the car list is cast to ArrayList.
                    busPayCuccess.showOrderInfo(cbBean.getRm().getStartAdd(), cbBean.getRm().getEndAdd(), cbBean.getRm().getUseTime(), cbBean.getRm().getReturnTime(),
                           cbBean.getRm().getRideType() + "", cbBean.getRm().getSite(), cbBean.getRm().getRideCount() + "", cbBean.getRm().getTotalCost() + "", cbBean.getRm().getStatus(), (ArrayList<QueryUserOrderDetailsCBBean.RmBean.CarListBean>) cbBean.getRm().getCarList());
                    // All four values are read from getPayment(), so an rc 0 reply needs a payment
                    // object here.
                    busPayCuccess.showOrderPayInfo(cbBean.getRm().getPayment().getTransactionId(),cbBean.getRm().getPayment().getPayTime(),cbBean.getRm().getPayment().getPayStatus(),cbBean.getRm().getPayment().getPayType());
                } else {
                    busPayCuccess.busPayToast(cbBean.getRmsg());
                }

            }

            @Override
            public void onError(int i, String s) {
                // Only the timed-out text is shown on transport errors.
                busPayCuccess.busPayToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "queryUserOrderDetails", input);
    }
}
