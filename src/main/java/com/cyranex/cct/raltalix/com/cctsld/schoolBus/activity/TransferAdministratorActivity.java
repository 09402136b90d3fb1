/*
 * Collects a new administrator's name, phone number and verification code and passes them to
 * TransferAdministratorPresenter. Tapping the code label asks the presenter for a code sent to the
 * entered phone number. The callbacks countDownZero and showHandlerCount grey the label while it
 * shows the remaining time and then restore it. The code field's watcher dims the submit button
 * and makes it unfocusable until exactly four characters are entered.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ITransferAdministrator;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.TransferAdministratorPresenter;

/**
 * @ClassName: TransferAdministratorActivity
 * @Description: 转让管理员
 */

public class TransferAdministratorActivity extends TccBaseActivity implements View.OnClickListener, ITransferAdministrator, TextWatcher {
    private EditText edt_name;
    private EditText edt_phone;
    private EditText edt_code;
    private TextView tv_getcode;
    private Button but_submit;
    private TransferAdministratorPresenter transferPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_administrator);
        initView();
        // Created after initView, so the presenter exists before any of the registered click
        // listeners can use it.
        transferPresenter = new TransferAdministratorPresenter(this);
    }

    private void initView() {
        ((ImageView) getView(R.id.transfer_administrator_tv_return)).setOnClickListener(this);
        edt_name = (EditText) getView(R.id.transfer_administrator_edt_name);
        edt_phone = (EditText) getView(R.id.transfer_administrator_edt_phone);
        edt_code = (EditText) getView(R.id.transfer_administrator_edt_code);
        edt_code.addTextChangedListener(this);
        tv_getcode = (TextView) getView(R.id.transfer_administrator_tv_getcode);
        tv_getcode.setOnClickListener(this);
        but_submit = (Button) getView(R.id.transfer_administrator_but_submit);
        but_submit.setOnClickListener(this);
        //设置不可获得焦点
        but_submit.setFocusable(false);
    }

    /**
     * 点击
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.transfer_administrator_tv_return:
                finish();
                break;
            case R.id.transfer_administrator_tv_getcode:
                //获取验证码
                transferPresenter.getTransferCode(edt_phone.getText().toString().trim());
                break;
            case R.id.transfer_administrator_but_submit:
                //提交数据
                transferPresenter.submitTransterInfo(edt_name.getText().toString().trim(), edt_phone.getText().toString().trim(), edt_code.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showTransferToast(String message) {
        CustonBaseToast.CustonBaseToast(this, message, 0);
    }

    /***
     * 验证码倒计时，显示剩余时间并置灰
     *
     * @param msg
     */
    @Override
    public void countDownZero(String msg) {
        tv_getcode.setText(msg);
        // Grey text marks the label as waiting, and showHandlerCount restores the original text in
        // green.
        tv_getcode.setTextColor(getResources().getColor(R.color.color_time_grey));
    }

    /**
     * 恢复获取验证码的文字和颜色
     */
    @Override
    public void showHandlerCount() {
        tv_getcode.setText("获取验证码");
        tv_getcode.setTextColor(getResources().getColor(R.color.color_font_green));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: typing 1234 gives length 4, so the button gets full opacity and becomes
        // focusable; deleting one character sets it back to 0.5 alpha.
        if (s.length() == 4) {
            but_submit.setAlpha((float) 1.0);
            but_submit.setFocusable(true);
        } else {
            but_submit.setAlpha((float) 0.5);
            but_submit.setFocusable(false);
        }
    }
}
