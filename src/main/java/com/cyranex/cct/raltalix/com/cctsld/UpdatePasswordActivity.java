/*
 * Resets a forgotten password. The screen checks the phone, code and new password on each tap and
 * hands them to ForgetPasswordPresenter, which is given this screen as its IForgetPassword_V. The
 * view methods below run the countdown on the code button, show messages and close the screen
 * after a successful reset. The presenter's countdown is stopped in onDestroy.
 */
package com.cyranex.cct.raltalix.com.cctsld;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IForgetPassword_P;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IForgetPassword_V;
import com.cyranex.cct.raltalix.com.cctsld.user.presenter.ForgetPasswordPresenter;

/**
 * 忘记密码: phone, SMS code and a new password; after the reset the login screen comes back.
 */
public class UpdatePasswordActivity extends TccBaseActivity implements IForgetPassword_V, View.OnClickListener {
    private EditText phone;
    private EditText code;
    private EditText password;
    private Button getCode;
    private IForgetPassword_P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        phone = getView(R.id.update_password_phone);
        code = getView(R.id.update_password_code);
        password = getView(R.id.update_password_new);
        getCode = getView(R.id.update_password_get_code);
        getCode.setOnClickListener(this);
        getView(R.id.update_password_submit).setOnClickListener(this);
        getView(R.id.back).setOnClickListener(this);
        presenter = new ForgetPasswordPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Every tap reads the phone first. Back is tested before the length check, so the screen
        // closes whatever was typed.
        String phoneValue = phone.getText().toString();
        if (v.getId() == R.id.back) {
            finish();
        } else if (phoneValue.length() != 11) {
            showToast("请输入手机号");
        } else if (v.getId() == R.id.update_password_get_code) {
            presenter.checkRegisterPhone(phoneValue);
        } else if (code.getText().length() == 0) {
            showToast("请输入验证码");
        } else if (password.getText().length() < 6 || password.getText().length() > 20) {
            showToast("请输入6-20位新密码");
        } else {
            presenter.submitPwd(phoneValue, password.getText().toString(), code.getText().toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Ends the countdown the presenter runs for this screen before the base class tears the
        // screen down.
        presenter.countDownTimeDestroy();
        super.onDestroy();
    }

    @Override
    public void successfullySet() {
        showToast("密码设置成功，请重新登录");
        finish();
    }

    @Override
    public void showCountDownTime(String countTime) {
        // The button stays disabled while the countdown text shows, so no second code can be asked
        // for. stopCountDownTime enables it again and restores its label.
        getCode.setEnabled(false);
        getCode.setText(countTime);
    }

    @Override
    public void stopCountDownTime() {
        getCode.setEnabled(true);
        getCode.setText(R.string.update_password_get_code);
    }

    @Override
    public void showForgetPassword(String information) {
        showToast(information);
    }
}
