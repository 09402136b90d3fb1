/*
 * Drives the reset-password screen through two server calls made via the App instance. One asks
 * for an SMS code and, on success, starts a 60-second countdown shown on the view; the other
 * submits the new password with that code. Both report a non-zero rc or a transport error to the
 * view as a message, and countDownTimeDestroy stops any running countdown.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.presenter;

import android.os.CountDownTimer;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IForgetPassword_P;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IForgetPassword_V;

import raltalix.beans.callbackbeans.hera.ResetPwdCBBean;
import raltalix.beans.callbackbeans.poseidon.GetValidateCodeCBBean;
import raltalix.beans.inputbeans.hera.ResetPwdInput;
import raltalix.beans.inputbeans.poseidon.GetValidateCodeInput;

/**
 * 忘记密码: sends the SMS code for a password reset, counts down before another may be sent, and
 * submits the new password with the code.
 */
public class ForgetPasswordPresenter implements IForgetPassword_P {
    private IForgetPassword_V view;
    private CountDownTimer timer;

    public ForgetPasswordPresenter(IForgetPassword_V view) {
        this.view = view;
    }

    @Override
    public void submitPwd(String phone, String pwd, String code) {
        ResetPwdInput input = new ResetPwdInput();
        input.setMobile(phone);
        input.setValidateCode(code);
        input.setNewPwd(pwd);
        // The same text fills both the new and the confirm fields, so they always match.
        input.setConfirmPwd(pwd);
        input.setCallback(new ModulesCallback<ResetPwdCBBean>(ResetPwdCBBean.class) {
            @Override
            public void onSuccess(ResetPwdCBBean cbBean) {
                if (cbBean.getRc() == 0) {
                    view.successfullySet();
                } else {
                    view.showForgetPassword(cbBean.getRmsg());
                }
            }

            @Override
            public void onError(int code, String message) {
                view.showForgetPassword(message);
            }
        });
        ((App) App.getInstance()).resetPwd(input);
    }

    @Override
    public void checkRegisterPhone(String phone) {
        GetValidateCodeInput input = new GetValidateCodeInput(phone, GetValidateCodeInput.CodeType.TYPE_PHONE_PWD,
                new ModulesCallback<GetValidateCodeCBBean>(GetValidateCodeCBBean.class) {
                    @Override
                    public void onSuccess(GetValidateCodeCBBean cbBean) {
                        if (cbBean.getRc() == 0) {
                            // The countdown starts only after the server accepts the request, so a
                            // rejected request starts no countdown.
                            startCountDown();
                        } else {
                            view.showForgetPassword(cbBean.getRmsg());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        view.showForgetPassword(message);
                    }
                });
        ((App) App.getInstance()).getValidateCode(input);
    }

    private void startCountDown() {
        // Cancelling any earlier timer first keeps a single countdown running, so a second code
        // request restarts at 60 s instead of leaving two timers updating the view.
        countDownTimeDestroy();
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds by integer division, e.g. 59 400 ms left shows "59s".
                view.showCountDownTime(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.stopCountDownTime();
            }
        };
        timer.start();
    }

    @Override
    public void countDownTimeDestroy() {
        // The null check and the reset make repeated calls harmless, including calls before any
        // countdown has started.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
