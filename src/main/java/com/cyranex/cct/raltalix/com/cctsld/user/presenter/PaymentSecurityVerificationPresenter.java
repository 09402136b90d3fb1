/*
 * Drives the payment security check screen by calling the poseidon module through
 * App.getInstance().Scheduler: validationPhone asks for a validation code of the payment-security
 * type, and checkCode sends the typed code for a risk-management check, each with a
 * ModulesCallback that reports back to the view. A successful code request starts a 120-second
 * countdown whose ticks lower the shared countDown field and push the seconds left to the view,
 * while a failed request cancels it and resets it to 120. Outcomes that end the flow, an empty
 * phone and a passed check, are posted on the EventBus as a native or H5 result model chosen by
 * the pay type, so setPayType must be called before them.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.common.Enumeration;
import com.cyranex.cct.raltalix.com.cctsld.main.models.NativePaymentVerifyResultModel;
import com.cyranex.cct.raltalix.com.cctsld.main.models.PaymentVerifyResultModel;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IPaymentSecurityVerification_P;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IPaymentSecurityVerification_V;

import raltalix.beans.callbackbeans.poseidon.GetValidateCodeCBBean;
import raltalix.beans.callbackbeans.poseidon.payUserRiskMange.RiskManageCheckCodeCBBean;
import raltalix.beans.inputbeans.poseidon.GetValidateCodeInput;
import raltalix.beans.inputbeans.poseidon.riskManageCheckCode.RiskManageCheckCodeInput;

import org.greenrobot.eventbus.EventBus;

public class PaymentSecurityVerificationPresenter implements IPaymentSecurityVerification_P {
    private IPaymentSecurityVerification_V iPaymentSecurityVerification_v;

    public PaymentSecurityVerificationPresenter(IPaymentSecurityVerification_V v) {
        this.iPaymentSecurityVerification_v = v;
    }

    /**
     * Seconds left as shown to the view; each tick shows one less (120, 119, 118 ...), and
     * onFinish and stopDownTime restore 120 so the next countdown starts from the top.
     */
    private int countDown = 120;
    /**
     * Timer of the latest successful code request; stays null until the first one, which is what
     * stopDownTime checks for.
     */
    private countDownTime downTime;
    /**
     * Picks the event class payResultInfo posts; null until setPayType is called.
     */
    private Enumeration.paymentType payType;

    @Override
    public void setPayType(Enumeration.paymentType type) {
        payType = type;
    }

    @Override
    public void validationPhone(String phone) {
        // An empty or null phone never reaches the server: it is posted as result code -1 on the
        // EventBus and the view is told the request failed.
        if (TextUtils.isEmpty(phone)) {
            payResultInfo(-1, App.mInstance.getResources().getString(R.string.phone_notnull));
            iPaymentSecurityVerification_v.showRequestError();
            return;
        }
        getSevurityVerificationCode(phone);
    }

    private void getSevurityVerificationCode(String phone) {
        GetValidateCodeInput getValidateCodeInput = new GetValidateCodeInput();
        getValidateCodeInput.setPhone(phone);
        getValidateCodeInput.setType(GetValidateCodeInput.CodeType.TYPE_PAYMENT_SECURITY_VERIFICATION);
        getValidateCodeInput.setCallback(new ModulesCallback<GetValidateCodeCBBean>(GetValidateCodeCBBean.class) {
            @Override
            public void onSuccess(GetValidateCodeCBBean getValidateCodeCBBean) {
                // rc 0 means the code was sent; every other rc shows the server's rmsg as a toast.
                switch (getValidateCodeCBBean.getRc()) {
                    case 0:
                        //请求数据成功
                        downTime = new countDownTime(120000, 1000);
                        downTime.start();
                        iPaymentSecurityVerification_v.showCodeDownTime(120);
                        break;
                    // Unlike the default branch this does not call stopDownTime, so a countdown
                    // from an earlier request keeps running.
                    case 1010022:
                        //获取验证码太频繁
                        iPaymentSecurityVerification_v.showPaymentSecurityVerificationToast(getValidateCodeCBBean.getRmsg());
                        iPaymentSecurityVerification_v.showRequestError();
                        break;
                    default:
                        iPaymentSecurityVerification_v.showPaymentSecurityVerificationToast(getValidateCodeCBBean.getRmsg());
                        iPaymentSecurityVerification_v.showRequestError();
                        stopDownTime();
                        break;
                }
            }

            @Override
            public void onError(int i, String s) {
                // Any transport error cancels the countdown first; only -10004 has its own
                // message, while -10003 and every other code share the no-network text.
                stopDownTime();
                switch (i) {
                    case -10003:
                        iPaymentSecurityVerification_v.showPaymentSecurityVerificationToast("无网络，请检查网络设置");
                        break;
                    case -10004:
                        iPaymentSecurityVerification_v.showPaymentSecurityVerificationToast("网络不稳定，请重试");
                        break;
                    default:
                        iPaymentSecurityVerification_v.showPaymentSecurityVerificationToast("无网络，请检查网络设置");
                        break;
                }
                iPaymentSecurityVerification_v.showRequestError();
            }
        });
        // Sends the request; the result arrives later in the callback above.
        App.getInstance().Scheduler("poseidon", "getValidateCode", getValidateCodeInput);
    }

    /**
     * Maps an outcome to the event for the current flow: NATIVE_PAYMENT posts
     * NativePaymentVerifyResultModel, H5_PAYMENT posts PaymentVerifyResultModel, and other values
     * post nothing. payType must be set first, since a switch on a null enum throws
     * NullPointerException.
     */
    private void payResultInfo(int code, String msg) {
        switch (payType) {
            case NATIVE_PAYMENT:
                //原生支付结果
                EventBus.getDefault().post(new NativePaymentVerifyResultModel(code, msg));
                break;
            case H5_PAYMENT:
                //h5支付结果
                EventBus.getDefault().post(new PaymentVerifyResultModel(code, msg));
                break;

        }
    }

    @Override
    public void checkCode(String code) {
        // Codes that are null, empty or shorter than 4 characters, such as "123", are rejected
        // locally without a request.
        if (CommonUtils.isEmptyOrNullString(code) || code.length() < 4) {
            iPaymentSecurityVerification_v.showPaymentSecurityVerificationToast("请输入正确的验证码");
            iPaymentSecurityVerification_v.showRequestError();
            return;
        }
        RiskManageCheckCodeInput riskManageCheckCodeInput = new RiskManageCheckCodeInput();
        riskManageCheckCodeInput.setValidateCode(code);
        riskManageCheckCodeInput.setCallback(new ModulesCallback<RiskManageCheckCodeCBBean>(RiskManageCheckCodeCBBean.class) {
            @Override
            public void onSuccess(RiskManageCheckCodeCBBean riskManageCheckCodeCBBean) {
                // Only rc 0 counts as passed; the result event with code 0 and the server message
                // is posted before the view's checkCodeSuccess runs.
                if (riskManageCheckCodeCBBean.getRc() != 0) {
                    iPaymentSecurityVerification_v.showPaymentSecurityVerificationToast(riskManageCheckCodeCBBean.getRmsg());
                    iPaymentSecurityVerification_v.showRequestError();
                } else {
                    payResultInfo(0, riskManageCheckCodeCBBean.getRmsg());
                    iPaymentSecurityVerification_v.checkCodeSuccess();
                }
            }

            @Override
            public void onError(int i, String s) {
                // Same error mapping as the code request, but here the countdown is left running.
                switch (i) {
                    case -10003:
                        iPaymentSecurityVerification_v.showPaymentSecurityVerificationToast("无网络，请检查网络设置");
                        break;
                    case -10004:
                        iPaymentSecurityVerification_v.showPaymentSecurityVerificationToast("网络不稳定，请重试");
                        break;
                    default:
                        iPaymentSecurityVerification_v.showPaymentSecurityVerificationToast("无网络，请检查网络设置");
                        break;
                }
                iPaymentSecurityVerification_v.showRequestError();
            }
        });
        App.getInstance().Scheduler("poseidon", "riskManageCheckCode", riskManageCheckCodeInput);
    }

    /**
     * Cancels the timer and resets both counter and display; does nothing if no timer has been
     * created yet.
     */
    private void stopDownTime() {
        if (null != downTime) {
            downTime.cancel();
            countDown = 120;
            iPaymentSecurityVerification_v.showCodeDownTime(0);
        }
    }

    /**
     * Inner class so its callbacks can reach the presenter's countDown field and view.
     */
    class countDownTime extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public countDownTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            // The decrement happens before display, so the first tick shows 119 after the 120
            // shown when the timer started.
            iPaymentSecurityVerification_v.showCodeDownTime(--countDown);
        }

        @Override
        public void onFinish() {
            // Resets for the next request and shows 0, the same end state stopDownTime produces.
            countDown = 120;
            iPaymentSecurityVerification_v.showCodeDownTime(0);
        }
    }
}
