/*
 * Sends logistics requests through App and reports the results to an ISmallLogistics view. It can
 * fetch a web page URL by type, start an online payment for an order, and check that payment's
 * status. Each request sets a ModulesCallback on its input before the input is handed to App,
 * mostly through Scheduler with module "Hera" and a method name. The callbacks branch on rc, with
 * 0 as success. smallLogisticePayment stores the order id in a field that queryWxPayStatus sends
 * later, so the status query must follow a payment call on the same presenter.
 */
package com.cyranex.cct.raltalix.com.cctsld;

import android.util.Log;

import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import raltalix.beans.callbackbeans.hera.charterbus.OnlinePaymentCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.UserConfirmingCBBean;
import raltalix.beans.callbackbeans.hera.smalllogistics.FindAppWebPageCBBean;
import raltalix.beans.inputbeans.hera.charterbus.OnlinePaymentInput;
import raltalix.beans.inputbeans.hera.charterbus.UserConfirmingInput;
import raltalix.beans.inputbeans.hera.smalllogistics.FindAppWebPageInput;

public class SmallLogisticsPresenter {
    /**
     * Captured at construction; only initData uses it, and the other methods call
     * App.getInstance() again.
     */
    App app = App.getInstance();

    private ISmallLogistics iSmallLogistics;

    public SmallLogisticsPresenter(ISmallLogistics iSmallLogistics) {
        this.iSmallLogistics = iSmallLogistics;
    }

    private void initData() {
        FindAppWebPageInput findAppWebPageInput = new FindAppWebPageInput();
        // Fixed page type 3: rc 0 loads the returned appUrl, and any other rc shows rmsg as a
        // toast.
        findAppWebPageInput.setAppType("3");
        findAppWebPageInput.setCallback(new ModulesCallback<FindAppWebPageCBBean>(FindAppWebPageCBBean.class) {
            @Override
            public void onSuccess(FindAppWebPageCBBean findAppWebPageCBBean) {
                if (findAppWebPageCBBean.getRc() != 0) {
                    iSmallLogistics.showSmallLogisticeToast(findAppWebPageCBBean.getRmsg());
                } else {
                    iSmallLogistics.loadSmallLogisticeUrl(findAppWebPageCBBean.getRm().getAppUrl());
                }
            }

            @Override
            public void onError(int i, String s) {
                // Every error is reported as a timeout, whatever its code or message.
                iSmallLogistics.showSmallLogisticeToast("加载超时");
            }
        });
        app.findAppWebPage(findAppWebPageInput);
    }

    //支付订单
    private String orderId;

    /**
     * 小物流进行支付
     * param orderId 订单id
     * param totalFee 支付金额
     */
    public void smallLogisticePayment(String orderId, String totalFee) {
        /**订单id*/
        this.orderId = orderId;
        OnlinePaymentInput input = new OnlinePaymentInput();
        input.setOrderId(orderId);
        // Channel 1 is WeChat, per the channel list in queryWxPayStatus.
        input.setChannelTypeId("1");
        /**订单类型     3:充值订单（充值优惠券）     5:物流费用（寄快递）*/
        input.setOrderType("5");
        // totalFee is passed on as a string, unparsed.
        input.setTotalFee(totalFee);
        input.setCallback(new ModulesCallback<OnlinePaymentCBBean>(OnlinePaymentCBBean.class) {
            @Override
            public void onSuccess(OnlinePaymentCBBean payOrderCBbean) {
                // Logs the server message at error level on every reply, including a success.
                Log.e("paySmallLogiistice", payOrderCBbean.getRmsg());
                if (payOrderCBbean.getRc() != 0) {
                    iSmallLogistics.showSmallLogisticeToast(payOrderCBbean.getRmsg());
                } else {
                    // On rc 0 the payment data goes to openTFPay; the outcome is learned later
                    // through queryWxPayStatus.
                    iSmallLogistics.openTFPay(payOrderCBbean.getData());
                }
            }

            @Override
            public void onError(int i, String s) {
                // orderId here is the method parameter, not the field, so a later payment call
                // does not change which order this failure reports.
                iSmallLogistics.onlinePaymentStatus(orderId, false, App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "onlinePayment", input);
    }

    /**
     * 微信支付
     */

    private void wXrequest(String sign, String timeStamp, String nonceStr, String partnerId, String prepayId, String packageValue, String appId) {
        IWXAPI iwxapi = iSmallLogistics.getWeChatContext();
        // If registration fails, no request is sent and the stored orderId is reported as failed.
        if (iwxapi.registerApp(appId)) {
            PayReq req = new PayReq();
            req.appId = appId;//微信appid
            req.partnerId = partnerId;//商户号
            req.prepayId = prepayId;//预支付交易会话ID
            req.packageValue = packageValue;//扩展字段
            req.nonceStr = nonceStr;//随机字符串
            req.timeStamp = timeStamp;//时间戳
            req.sign = sign;//签名
            // sendReq only hands the request to WeChat; its result does not come back through this
            // method.
            iwxapi.sendReq(req);
        } else {
            iSmallLogistics.onlinePaymentStatus(orderId, false, "注册到微信失败，请检查是否登录过期！");
        }
    }

    public void queryWxPayStatus() {
        UserConfirmingInput input = new UserConfirmingInput();
        // Uses the order id from the last smallLogisticePayment call, or null if none was made.
        input.setOrderId(orderId);
        input.setOrderType("5");
        /**渠道类型id     0:账户余额       1:微信        2:oppo        3:支付宝*/
        input.setChannelTypeId("1");
        input.setCallback(new ModulesCallback<UserConfirmingCBBean>(UserConfirmingCBBean.class) {
            @Override
            public void onSuccess(UserConfirmingCBBean userConfirmingCBBean) {
                int rc = userConfirmingCBBean.getRc();
                // Either rc 0 or 1100428 counts as paid. Any other rc reports failure with the
                // server's message and also shows it as a toast.
                if (rc == 0 || rc == 1100428) {//支付成功
                    iSmallLogistics.onlinePaymentStatus(orderId, true, "支付成功");
                } else {
                    iSmallLogistics.onlinePaymentStatus(orderId, false, userConfirmingCBBean.getRmsg());
                    iSmallLogistics.showSmallLogisticeToast(userConfirmingCBBean.getRmsg());
                }
            }

            @Override
            public void onError(int i, String s) {
                // An error here counts as a failed payment, unlike the payment call, which reports
                // a timeout.
                iSmallLogistics.onlinePaymentStatus(orderId, false, "支付失败");
                iSmallLogistics.showSmallLogisticeToast("支付失败");
            }
        });
        App.getInstance().Scheduler("Hera", "userConfirming", input);
    }

    /**
     * 查询web页面请求参数
     * <p>
     * param appType 页面类型
     */
    public void queryLogisticsWebUrl(final int appType) {
        FindAppWebPageInput findAppWebPageInput = new FindAppWebPageInput();
        // The int is turned into a string, for example 29 becomes "29".
        findAppWebPageInput.setAppType("" + appType);
        findAppWebPageInput.setCallback(new ModulesCallback<FindAppWebPageCBBean>(FindAppWebPageCBBean.class) {
            @Override
            public void onSuccess(FindAppWebPageCBBean findAppWebPageCBBean) {
                // Caches the URL for any page type under its type as a string key, for example
                // type 29 is stored under "29". This happens only for rc 0 with a non-empty URL.
                if (findAppWebPageCBBean != null && findAppWebPageCBBean.getRc() == 0 && findAppWebPageCBBean.getRm() != null && !CommonUtils.isEmptyOrNullString(findAppWebPageCBBean.getRm().getAppUrl()))
                    SharePreferencesUtils.put("" + findAppWebPageCBBean.getRm().getAppType(), findAppWebPageCBBean.getRm().getAppUrl());
                // Only type 29 loads a page, with the user id appended after "?app_userId=". This
                // check also requires rc 0 and a non-empty URL.
                if (findAppWebPageCBBean != null && findAppWebPageCBBean.getRc() == 0 && findAppWebPageCBBean.getRm() != null && 29 == findAppWebPageCBBean.getRm().getAppType() && !CommonUtils.isEmptyOrNullString(findAppWebPageCBBean.getRm().getAppUrl())) {
                    iSmallLogistics.loadSmallLogisticeUrl(findAppWebPageCBBean.getRm().getAppUrl() + "?app_userId=" + App.getInstance().getUserId_2());
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
        App.getInstance().Scheduler("Hera", "findAppWebPage", findAppWebPageInput);
    }
}
