/*
 * Drives the school bus top-up screen. topUpSubmit validates the amount, asks the Hera module
 * through App.Scheduler for a recharge order, and on success hands the returned signed fields to
 * the WeChat SDK to start payment. getAccountBalance queries the balance for the student id stored
 * by the last topUpSubmit call, so it relies on that call having run first. Results and errors
 * reach the view only through ModulesCallback handlers, as toasts or displays, never as return
 * values.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.IntercomManger;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusTopUp_P;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusTopUp_V;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import raltalix.beans.callbackbeans.hera.RechargeRequsetPayCBBean;
import raltalix.beans.callbackbeans.hera.driverinfo.QueryAccountMoneyCBBean;
import raltalix.beans.inputbeans.driverinfo.QueryAccountMoneyInput;
import raltalix.beans.inputbeans.hera.PaymentUserRechargeInput;

public class SchoolBusTopUpPresenter implements ISchoolBusTopUp_P {
    private ISchoolBusTopUp_V iSchoolBusTopUp_v;
    /**
     * Set by every topUpSubmit call, including one that then fails validation, and read later by
     * getAccountBalance as the user id.
     */
    private String studentId;

    public SchoolBusTopUpPresenter(ISchoolBusTopUp_V iSchoolBusTopUp_v) {
        this.iSchoolBusTopUp_v = iSchoolBusTopUp_v;
    }

    @Override
    public void topUpSubmit(String studentId, String topUpCount) {
        this.studentId = studentId;
        if (CommonUtils.isEmptyOrNullString(topUpCount)) {
            iSchoolBusTopUp_v.showSchoolBusToast("请输入充值金额");
            return;
        }
        // Only these four exact spellings of zero are rejected, so for example "0.000" or "00"
        // still go to the server, while "0.5" is accepted.
        if (topUpCount.equals("0") || topUpCount.equals("0.") || topUpCount.equals("0.0") || topUpCount.equals("0.00")) {
            iSchoolBusTopUp_v.showSchoolBusToast("请输入正确充值金额");
            return;
        }
        ModulesCallback callback = new ModulesCallback<RechargeRequsetPayCBBean>(RechargeRequsetPayCBBean.class) {

            @Override
            public void onSuccess(RechargeRequsetPayCBBean bean) {
                // An rc of 0 means the server created the order; any other rc shows the server's
                // own rmsg.
                if (bean.getRc() == 0) {
                    if (!iSchoolBusTopUp_v.isInstallWeChat()) {
                        iSchoolBusTopUp_v.showSchoolBusToast("您未安装客户端，请安装微信客户端！");
                    } else {
                        // The loading dialog is closed only on this path, just before control
                        // passes to WeChat.
                        iSchoolBusTopUp_v.onCancelLoadingDialog();
                        wXrequest(bean.getSign(), bean.getTimestamp(), bean.getNoncestr(), bean.getPartnerid(), bean.getPrepayid(), bean.getPackageName(), bean.getAppid());
                    }
                } else {
                    iSchoolBusTopUp_v.showSchoolBusToast(bean.getRmsg());
                }
            }

            @Override
            public void onError(int code, String message) {
                iSchoolBusTopUp_v.showSchoolBusToast(message);
            }
        };
        PaymentUserRechargeInput input = new PaymentUserRechargeInput(studentId, topUpCount, "1", callback);
        // The outcome of the paymentuserRecharge action is delivered to the callback above, not
        // returned here.
        App.getInstance().Scheduler("Hera", "paymentuserRecharge", input);
    }

    @Override
    public void getAccountBalance() {
        QueryAccountMoneyInput input = new QueryAccountMoneyInput();
        input.setUserId(studentId);

        input.setCallback(new ModulesCallback<QueryAccountMoneyCBBean>(QueryAccountMoneyCBBean.class) {
            @Override
            public void onSuccess(QueryAccountMoneyCBBean bean) {
                if (bean.getRc() != 0) {
                    iSchoolBusTopUp_v.showSchoolBusToast(bean.getRmsg());
                } else {
                    // On success, IntercomManger is given this student's new money value and asked
                    // to refresh the order list before this view is updated.
                    IntercomManger.getIntances().onRefreshSchoolBusInfo(studentId, bean.getRm().getMoney());
                    IntercomManger.getIntances().onRefreshSchoolBusOrderList();
                    // Formats to two decimals, so money "12.5" shows as ¥12.50; Double.valueOf
                    // throws if money is not numeric text.
                    iSchoolBusTopUp_v.showUserBalance("当前余额 ¥" + String.format("%.2f", Double.valueOf(bean.getRm().getMoney())));
                }
            }

            @Override
            public void onError(int code, String message) {
                // Shows the generic timed-out string rather than the message passed in, unlike the
                // onError in topUpSubmit.
                iSchoolBusTopUp_v.showSchoolBusToast(App.getInstance().getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "queryAccountMoney", input);
    }

    /**
     * 注册微信并发起支付请求
     */
    private void wXrequest(String sign, String timeStamp, String nonceStr, String partnerId, String prepayId, String packageValue,
                           String appId) {
        IWXAPI iwxapi = iSchoolBusTopUp_v.getWeChatContext();
        // registerApp uses the appId from the server response, and the PayReq is built and sent
        // only when registration returns true.
        if (iwxapi.registerApp(appId)) {
            PayReq payReq = new PayReq();
            payReq.appId = appId;
            payReq.partnerId = partnerId;
            payReq.prepayId = prepayId;
            payReq.packageValue = packageValue;
            payReq.nonceStr = nonceStr;
            payReq.timeStamp = timeStamp;
            // Every PayReq field is copied unchanged from the recharge response bean; none is
            // computed locally.
            payReq.sign = sign;
            iwxapi.sendReq(payReq);
        } else {
            iSchoolBusTopUp_v.showSchoolBusToast("注册到微信失败，请检查是否登录过期！");
        }
    }

}
