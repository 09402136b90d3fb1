/*
 * Loads a chartered-bus order and then drives its offline payment, cancellation, WeChat online
 * payment and payment confirmation, reporting every outcome to an ICharteredBusPay view. Each
 * request is an input bean carrying a ModulesCallback, handed to App.getInstance().Scheduler with
 * the "Hera" module and an operation name, and answered asynchronously through onSuccess or
 * onError. The cached orderInfo is shared state: queryOrderInfo must succeed first, and every
 * other action shows a load-failure toast and returns while it is null. Order state changes are
 * also pushed to the CharteredBusOrderStatus singleton.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.presenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.CharteredBusOrderStatus;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.intefaces.ICharteredBusPay;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import raltalix.beans.callbackbeans.hera.charterbus.CancelOrderCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.OfflinePaymentCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.OnlinePaymentCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.QueryUserOrderDetailsCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.UserConfirmingCBBean;
import raltalix.beans.inputbeans.hera.charterbus.CancelOrderInput;
import raltalix.beans.inputbeans.hera.charterbus.OfflinePaymentInput;
import raltalix.beans.inputbeans.hera.charterbus.OnlinePaymentInput;
import raltalix.beans.inputbeans.hera.charterbus.QueryUserOrderDetailsInput;
import raltalix.beans.inputbeans.hera.charterbus.UserConfirmingInput;

import java.util.ArrayList;

import org.json.JSONObject;

public class CharteredBusPayPresenter {

    /**
     * Receives every toast, dialog dismissal and result screen this presenter produces; it also
     * supplies the WeChat API and the installed-client check.
     */
    private ICharteredBusPay iCharteredBusPay;
    /**
     * Last successful order-details reply, read by every later action for the order id, cost and
     * display fields; stays null until a reply with rc 0 and a non-null payload arrives.
     */
    private QueryUserOrderDetailsCBBean orderInfo;

    public CharteredBusPayPresenter(ICharteredBusPay iCharteredBusPay) {
        this.iCharteredBusPay = iCharteredBusPay;
    }


    /**
     * 查询订单详情
     */
    public void queryOrderInfo(String mOrderNo) {

        // Builds the details request for the given order number; the callback below only runs
        // after the Scheduler call at the end dispatches it.
        QueryUserOrderDetailsInput input = new QueryUserOrderDetailsInput();
        input.setOrderId(mOrderNo);
        input.setCallback(new ModulesCallback<QueryUserOrderDetailsCBBean>(QueryUserOrderDetailsCBBean.class) {

            @Override
            public void onSuccess(QueryUserOrderDetailsCBBean bean) {
                // rc 0 means the server handled the request; any other rc shows the server's own
                // rmsg instead.
                if (bean.getRc() == 0) {
                    iCharteredBusPay.onCancelLoadingDialog();
                    // A null payload leaves orderInfo untouched, so any earlier cached order stays
                    // in use.
                    if (bean.getRm() == null) {
                        iCharteredBusPay.charteredBusPayToast("订单信息加载失败");
                        return;
                    }

                    orderInfo = bean;
                    // Numbers become strings by concatenation with "", useTime keeps only its
                    // first 16 characters, and the car list is passed as a raw ArrayList to fit
                    // the view's signature.
                    iCharteredBusPay.showOrderInfo(bean.getRm().getStartAdd(),
                            bean.getRm().getEndAdd(),
                            bean.getRm().getUseTime().substring(0, 16),
                            bean.getRm().getReturnTime(),
                            bean.getRm().getRideCount() + "",
                            bean.getRm().getSite(),
                            bean.getRm().getRideType() + "",
                            bean.getRm().getTotalCost() + "",
                            (ArrayList) bean.getRm().getCarList(),
                            bean.getRm().getStatus()
                    );

                } else {
                    iCharteredBusPay.charteredBusPayToast(bean.getRmsg());
                }
            }

            @Override
            public void onError(int i, String s) {
                // The error code and message are ignored; every transport failure shows the same
                // timed_out resource string.
                iCharteredBusPay.charteredBusPayToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        // The module name and operation name together choose the server call; the result arrives
        // later through the callback set above.
        App.getInstance().Scheduler("Hera", "queryUserOrderDetails", input);

    }

    /**
     * 展示线下支付信息
     */

    public void orderPfflinePayment() {

        if (orderInfo == null) {
            iCharteredBusPay.charteredBusPayToast("订单信息加载失败");
            return;
        }
        // Reads only the cache, with no network call; unlike showOrderInfo it passes useTime
        // untrimmed and omits the car list and status.
        iCharteredBusPay.showOfflinePaymentInfo(orderInfo.getRm().getStartAdd(),
                orderInfo.getRm().getEndAdd(),
                orderInfo.getRm().getUseTime(),
                orderInfo.getRm().getReturnTime(),
                orderInfo.getRm().getRideCount() + "",
                orderInfo.getRm().getSite(),
                orderInfo.getRm().getRideType() + "",
                orderInfo.getRm().getTotalCost() + "");
    }

    /**
     * 确定线下支付请求
     */
    public void pfflinePaymentRequest() {

        if (orderInfo == null) {
            iCharteredBusPay.charteredBusPayToast("订单信息加载失败");
            return;
        }

        OfflinePaymentInput input = new OfflinePaymentInput();
        // The order id comes from the cached reply, so this confirms whichever order was last
        // loaded.
        input.setOrderId(orderInfo.getRm().getOrderId());
        input.setCallback(new ModulesCallback<OfflinePaymentCBBean>(OfflinePaymentCBBean.class) {

            @Override
            public void onSuccess(OfflinePaymentCBBean bean) {
                if (bean.getRc() == 0) {

                    // The status singleton is told about the offline payment before the view moves
                    // on to its success screen.
                    CharteredBusOrderStatus.getInstance().charteredBusOfflinePayment(orderInfo.getRm().getOrderId());
                    iCharteredBusPay.offlinePaymentSucceed(orderInfo.getRm().getOrderId());
                } else {
                    iCharteredBusPay.charteredBusPayToast(bean.getRmsg());
                }
            }

            @Override
            public void onError(int i, String s) {
                iCharteredBusPay.charteredBusPayToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "offlinePayment", input);
    }



    /**
     * 取消订单
     */
    public void cancelOrder() {

        if (orderInfo == null) {
            iCharteredBusPay.charteredBusPayToast("订单信息加载失败");
            return;
        }

        CancelOrderInput input = new CancelOrderInput();
        input.setOrderId(orderInfo.getRm().getOrderId());
        input.setCallback(new ModulesCallback<CancelOrderCBBean>(CancelOrderCBBean.class) {

            @Override
            public void onSuccess(CancelOrderCBBean bean) {
                // Return codes are matched one by one; only 0 and 1100272 record the cancellation
                // in the status singleton, while other listed codes just show a fixed message.
                switch (bean.getRc()){
                    case 0:
                    case 1100272:
                        CharteredBusOrderStatus.getInstance().charteredBusCancel(orderInfo.getRm().getOrderId());
                        iCharteredBusPay.charteredBusPayToast("订单取消成功！");
                        iCharteredBusPay.cancelSucceed();
                        break;
                    case 1100325:
                    case 1100251:
                        iCharteredBusPay.charteredBusPayToast("操作失败，请刷新订单！");
                        break;
                    case 1100275:
                        iCharteredBusPay.charteredBusPayToast("此订单已完成，无法进行此操作！");
                        // This code also ends the cancel flow in the view, but without updating
                        // the status singleton.
                        iCharteredBusPay.cancelSucceed();
                        break;
                    case 1100293:
                        iCharteredBusPay.charteredBusPayToast("运管已审核不通过！");
                        break;
                    case 1100296:
                        iCharteredBusPay.charteredBusPayToast("退款中，不能取消！");
                        break;
                    case 1100104:
                        iCharteredBusPay.charteredBusPayToast("没有该订单号信息！");
                        break;
                    default:
                        // Any code not listed falls back to the server's message.
                        iCharteredBusPay.charteredBusPayToast(bean.getRmsg());
                        break;
                }
            }

            @Override
            public void onError(int i, String s) {
                iCharteredBusPay.charteredBusPayToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "cancelOrder", input);
    }


    /**
     * 在线支付请求
     */
    public void onLinePayMentOrder(){
        if (orderInfo == null) {
            iCharteredBusPay.charteredBusPayToast("订单信息加载失败");
            return;
        }

        OnlinePaymentInput input=new OnlinePaymentInput();
        input.setOrderId(orderInfo.getRm().getOrderId());
        // Channel type and order type are fixed at "1", the same values queryWxPayStatus sends.
        input.setChannelTypeId("1");
        input.setOrderType("1");
        // The fee is the cached total cost turned into a string, not a value recomputed here.
        input.setTotalFee(orderInfo.getRm().getTotalCost() + "");
        input.setCallback(new ModulesCallback<OnlinePaymentCBBean>(OnlinePaymentCBBean.class) {

            @Override
            public void onSuccess(OnlinePaymentCBBean bean) {

                if (bean.getRc() == 0){
                    try {
                        // The reply's data is JSON carrying the seven fields a WeChat PayReq
                        // needs; a missing field or bad JSON throws, is caught and printed, and no
                        // payment is started.
                        JSONObject jason = new JSONObject(bean.getData());
                        String sign = jason.getString("sign");
                        String timestamp = jason.getString("timestamp");
                        String noncestr = jason.getString("noncestr");
                        String partnerid = jason.getString("partnerid");
                        String prepayid = jason.getString("prepayid");
                        String packageValue = jason.getString("package");
                        String appid = jason.getString("appid");

                        // Without an installed WeChat client the request is never sent and only a
                        // toast is shown.
                        if (!iCharteredBusPay.isInstallWeChat()){
                            iCharteredBusPay.charteredBusPayToast("您未安装客户端，请安装微信客户端！");
                        }else{
                            wXrequest(sign, timestamp, noncestr, partnerid, prepayid, packageValue, appid);
                        }

                    } catch (Exception ex){
                        ex.printStackTrace();
                    }
                    // Runs after the try block for every rc 0 reply, so the loading dialog closes
                    // whether or not parsing succeeded.
                    iCharteredBusPay.onCancelLoadingDialog();

                }else {
                    iCharteredBusPay.charteredBusPayToast(bean.getRmsg());
                }
            }

            @Override
            public void onError(int i, String s) {
                iCharteredBusPay.charteredBusPayToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "onlinePayment", input);
    }

    /**
     * Registers the server-supplied app id with the view's IWXAPI, copies the signed fields into a
     * PayReq and sends it; the payment outcome is not returned here, so queryWxPayStatus is the
     * later check against the server.
     */
    private void wXrequest(String sign, String timeStamp, String nonceStr, String partnerId, String prepayId, String packageValue, String appId) {
        IWXAPI msgApi = iCharteredBusPay.getWeChatContext();

        boolean isRegister = msgApi.registerApp(appId);

        // registerApp returning false stops the request and only shows a toast.
        if (isRegister) {

            PayReq request = new PayReq();
            request.appId = appId;
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.packageValue = packageValue;
            request.nonceStr = nonceStr;
            request.timeStamp = timeStamp;
            request.sign = sign;

            msgApi.sendReq(request);
        } else {
            iCharteredBusPay.charteredBusPayToast("注册到微信失败，请检查是否登录过期！");
        }
    }


    /**
     * Asks the server, through the userConfirming operation, whether the cached order's WeChat
     * payment went through.
     */
    public void queryWxPayStatus() {

        if (orderInfo == null) {
            iCharteredBusPay.charteredBusPayToast("订单信息加载失败");
            return;
        }

        UserConfirmingInput input = new UserConfirmingInput();
        input.setOrderId(orderInfo.getRm().getOrderId());
        input.setOrderType("1");
        input.setChannelTypeId("1");
        input.setCallback(new ModulesCallback<UserConfirmingCBBean>(UserConfirmingCBBean.class) {

            @Override
            public void onSuccess(UserConfirmingCBBean bean) {
                int rc = bean.getRc();
                // Both 0 and 1100428 count as paid: every order is refreshed through the status
                // singleton and the view gets the order id.
                if (rc == 0 || rc == 1100428) {
                    CharteredBusOrderStatus.getInstance().onOrderRefreshAlls();
                    iCharteredBusPay.onlinePaymentSucceed(orderInfo.getRm().getOrderId());
                } else {
                    // On any other code the order is queried again, so orderInfo and the displayed
                    // status follow the server before the message is shown.
                    queryOrderInfo(orderInfo.getRm().getOrderId());
                    iCharteredBusPay.charteredBusPayToast(bean.getRmsg());
                }
            }

            @Override
            public void onError(int i, String s) {
                iCharteredBusPay.charteredBusPayToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "userConfirming", input);
    }
}
