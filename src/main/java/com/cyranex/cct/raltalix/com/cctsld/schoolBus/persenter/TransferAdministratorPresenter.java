/*
 * Manages transferring trip administrator rights to another person. getTransferCode validates the
 * recipient's phone and starts a 120-second countdown, and the isGetCode flag blocks a second
 * start while it runs. Every second the countdown pushes a label to the ITransferAdministrator
 * view, and when it finishes it resets the flag and counter so a new countdown can begin.
 * submitTransterInfo checks the recipient's name, phone and code, then sends the transfer request
 * with the logged-in user's name as the sender phone.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import android.os.CountDownTimer;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ITransferAdministrator;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import raltalix.beans.callbackbeans.hera.TransferTrainAdminCBBean;
import raltalix.beans.inputbeans.hera.TransferTrainAdminInput;

public class TransferAdministratorPresenter {
    private countDownTime downTime;
    private ITransferAdministrator iTransferAdministrator;
    /**
     * Seconds shown on the view, shared between ticks of the active timer and reset to 120 in
     * onFinish.
     */
    private int countDown = 120;
    /**
     * Set while a countdown runs so that repeated taps do not start overlapping timers.
     */
    private boolean isGetCode = false;

    public TransferAdministratorPresenter(ITransferAdministrator iTransferAdministrator) {
        this.iTransferAdministrator = iTransferAdministrator;
    }

    /**
     * 验证手机号，开始验证码倒计时
     */
    public void getTransferCode(String tel) {
        if (CommonUtils.isEmptyOrNullString(tel)) {
            iTransferAdministrator.showTransferToast("对方手机号不能为空");
            return;
        }
        if (isGetCode == true) {
            return;
        } else {
            // The flag is raised before the phone is validated and cleared again on an invalid
            // number, so only a valid number leaves it set until onFinish.
            isGetCode = true;
            if (CommonUtils.isMobileNO(tel)) {
                downTime = new countDownTime(120 * 1000, 1000);
                downTime.start();
            } else {
                iTransferAdministrator.showTransferToast("电话号码格式有误，请重新输入");
                isGetCode = false;
            }
        }
    }

    /**
     * 转让管理权信息校验
     */
    public void submitTransterInfo(String realName, String tel, String code) {
        if (CommonUtils.isEmptyOrNullString(realName)) {
            iTransferAdministrator.showTransferToast("对方姓名不能为空");
            return;
        } else if (CommonUtils.isEmptyOrNullString(tel)) {
            iTransferAdministrator.showTransferToast("对方手机号不能为空");
            return;
        } else if (CommonUtils.isEmptyOrNullString(code)) {
            iTransferAdministrator.showTransferToast("对方手机验证码不能空");
            return;
        } else if (!CommonUtils.isMobileNO(tel)) {
            iTransferAdministrator.showTransferToast("电话号码格式有误，请重新输入");
            return;
        }
        TransferTrainAdminInput input = new TransferTrainAdminInput();
        // The sender is identified by App.getUserName(), and the entered code is not placed on the
        // request.
        input.setUserPhone(App.getInstance().getUserName());
        input.setReceiverPhone(tel);
        input.setReceiverRealName(realName);
        input.setCallback(new ModulesCallback<TransferTrainAdminCBBean>(TransferTrainAdminCBBean.class) {
            @Override
            public void onSuccess(TransferTrainAdminCBBean bean) {
                // The server's message is shown whatever rc it carries, so success and failure are
                // reported the same way.
                iTransferAdministrator.showTransferToast(bean.getRmsg());
            }

            @Override
            public void onError(int code, String message) {
                iTransferAdministrator.showTransferToast(message);
            }
        });
        App.getInstance().Scheduler("Hera", "transferTrainAdmin", input);
    }

    /**
     * 验证码重新获取倒计时
     */
    private class countDownTime extends CountDownTimer {
        public countDownTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Decrements before displaying, so the first tick shows "119S重新获取" and each further
            // tick lowers the number by one.
            iTransferAdministrator.countDownZero(--countDown + "S重新获取");
        }

        @Override
        public void onFinish() {
            // Resetting both fields here is what allows getTransferCode to start a new 120-second
            // countdown.
            isGetCode = false;
            countDown = 120;
            iTransferAdministrator.showHandlerCount();
            iTransferAdministrator.showTransferToast(App.mInstance.getResources().getString(R.string.code_reacquire));
        }

    }
}
