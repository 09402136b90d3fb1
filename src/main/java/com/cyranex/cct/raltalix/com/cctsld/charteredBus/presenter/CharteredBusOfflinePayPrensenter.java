/*
 * Backs the offline-payment order detail screen. queryOrderInfo fetches one order, caches the
 * reply in orderInfoModel and pushes its fields to ICharteredBusOfflinePay; cancelOrder then
 * cancels by the cached order id, so a detail query must succeed first. Both methods also signal
 * the CharteredBusOrderStatus singleton: a loaded order whose status is not 11 requests a refresh
 * of all lists, and a successful cancel broadcasts an offline-payment cancel.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.presenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.CharteredBusOrderStatus;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.intefaces.ICharteredBusOfflinePay;

import raltalix.beans.callbackbeans.hera.charterbus.CancelOrderCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.QueryUserOrderDetailsCBBean;
import raltalix.beans.inputbeans.hera.charterbus.CancelOrderInput;
import raltalix.beans.inputbeans.hera.charterbus.QueryUserOrderDetailsInput;

import java.util.ArrayList;

/**
 * describe： 包车线下支付详情控制类
 */

public class CharteredBusOfflinePayPrensenter {
    private ICharteredBusOfflinePay iOfflinePay;
    /**
     * Null until a reply with rc 0 and a non-null rm arrives; each later such reply replaces it.
     */
    private QueryUserOrderDetailsCBBean orderInfoModel;

    public CharteredBusOfflinePayPrensenter(ICharteredBusOfflinePay iOfflinePay) {
        this.iOfflinePay = iOfflinePay;
    }

    /**
     * 获取线下支付详情接口
     *
     * @param orderId 订单号
     */
    public void queryOrderInfo(String orderId) {
        QueryUserOrderDetailsInput input = new QueryUserOrderDetailsInput();
        input.setOrderId(orderId);
        input.setCallback(new ModulesCallback<QueryUserOrderDetailsCBBean>(QueryUserOrderDetailsCBBean.class) {
            @Override
            public void onSuccess(QueryUserOrderDetailsCBBean cbBean) {
                // Both checks must pass before any rm field is read; otherwise only the reply's
                // rmsg is shown and the cached model is kept.
                if (cbBean.getRc() == 0 && cbBean.getRm() != null) {
                    // For example, status 10 triggers the refresh of all lists and status 11 does
                    // not.
                    if (cbBean.getRm().getStatus() != 11) {
                        CharteredBusOrderStatus.getInstance().onOrderRefreshAlls();
                    }
                    // The loading dialog is closed only on this success path.
                    iOfflinePay.onCancelLoadingDialog();
                    orderInfoModel = cbBean;
                    // Numbers become strings by concatenation, so a ride count of 3 arrives as
                    // "3"; the car list is cast to ArrayList and must be one.
                    iOfflinePay.showOrderInfo(cbBean.getRm().getStartAdd(), cbBean.getRm().getEndAdd(), cbBean.getRm().getUseTime(), cbBean.getRm().getReturnTime(),
                            cbBean.getRm().getRideCount() + "", cbBean.getRm().getSite(), cbBean.getRm().getTotalCost() + "", cbBean.getRm().getRideType() + "", cbBean.getRm().getStatus(), (ArrayList<QueryUserOrderDetailsCBBean.RmBean.CarListBean>) cbBean.getRm().getCarList());
                } else {
                    iOfflinePay.charteredBusToast(cbBean.getRmsg());
                }

            }

            @Override
            public void onError(int i, String s) {
                // Transport errors only show the timed-out text.
                iOfflinePay.charteredBusToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "queryUserOrderDetails", input);
    }

    /**
     * 取消该订单
     */
    public void cancelOrder() {
        // Shows a message and returns if no detail query has succeeded yet.
        if (orderInfoModel == null) {
            iOfflinePay.charteredBusToast("操作失败，请刷新订单！");
            return;
        }
        // The id comes from the cached detail, so it is the order last loaded by queryOrderInfo.
        CancelOrderInput inputCancelOrder = new CancelOrderInput();
        inputCancelOrder.setOrderId(orderInfoModel.getRm().getOrderId());
        inputCancelOrder.setCallback(new ModulesCallback<CancelOrderCBBean>(CancelOrderCBBean.class) {
            @Override
            public void onSuccess(CancelOrderCBBean cbBean) {

                // rc 0 and 1100272 both take the success path; 6 and 1100275, whose texts say the
                // order is already cancelled or finished, also call cancelOrderSucceed; the other
                // listed codes only show a message, and unlisted ones show the reply's rmsg.
                switch (cbBean.getRc()) {
                    case 0:
                    case 1100272:
                        // The cancel is broadcast with the cached id through the singleton before
                        // this view is updated.
                        CharteredBusOrderStatus.getInstance().charteredBusOfflinePaymentCancel(orderInfoModel.getRm().getOrderId());
                        iOfflinePay.charteredBusToast("订单取消成功！");
                        iOfflinePay.cancelOrderSucceed();
                        break;
                    case 6:
                        iOfflinePay.charteredBusToast("订单已被取消，无法进行此操作！");
                        iOfflinePay.cancelOrderSucceed();
                        break;
                    case 1100104:
                        iOfflinePay.charteredBusToast("没有该订单号信息！");
                        break;
                    case 1100251:
                        iOfflinePay.charteredBusToast("操作失败，请刷新订单！");
                        break;
                    case 1100275:
                        iOfflinePay.charteredBusToast("此订单已完成，无法进行此操作！");
                        iOfflinePay.cancelOrderSucceed();
                        break;
                    case 1100293:
                        iOfflinePay.charteredBusToast("运管已审核不通过！");
                        break;
                    case 1100296:
                        iOfflinePay.charteredBusToast("退款中，不能取消！");
                        break;
                    case 1100325:
                        iOfflinePay.charteredBusToast("操作失败，请刷新订单！");
                        break;
                    default:
                        iOfflinePay.charteredBusToast(cbBean.getRmsg());
                        break;
                }


            }

            @Override
            public void onError(int i, String s) {
                // The cached order is left untouched, so cancelOrder can be sent again.
                iOfflinePay.charteredBusToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "cancelOrder", inputCancelOrder);

    }
}
