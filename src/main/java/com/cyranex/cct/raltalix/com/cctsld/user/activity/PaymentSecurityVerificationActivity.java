/*
 * Shows a payment security check where the user enters an SMS code sent to their own masked phone
 * number. Loading the screen asks the presenter to send a code for the current user name, and
 * tapping "get code" asks again. The confirm button passes the trimmed input to the presenter's
 * code check. The presenter reports back through the view callbacks: countdown ticks, request
 * errors, toasts and success. The last countdown value is kept so that back and return can decide
 * whether to close at once or ask first.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.common.Enumeration;
import com.cyranex.cct.raltalix.com.cctsld.main.models.PaymentVerifyResultModel;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview.DialogSchoolBusCommon;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IPaymentSecurityVerification_P;
import com.cyranex.cct.raltalix.com.cctsld.user.interfaces.IPaymentSecurityVerification_V;
import com.cyranex.cct.raltalix.com.cctsld.user.presenter.PaymentSecurityVerificationPresenter;

import org.greenrobot.eventbus.EventBus;

public class PaymentSecurityVerificationActivity extends TccBaseActivity implements View.OnClickListener,IPaymentSecurityVerification_V {

    private Enumeration.paymentType payType;

    private TextView tv_verification_description;

    private AutoCompleteTextView actv_code_input;

    private TextView tv_getcode;

    private Button btn_determine;

    private IPaymentSecurityVerification_P iPaymentSecurityVerification_p;

    /**
     * Latest countdown seconds from showCodeDownTime; zero means no countdown is running, which is
     * also the value before the first tick.
     */
    private int cont ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_security_verification);
        initView();
        initData();

    }

    private void initView() {
        ImageView tv_return = (ImageView) getView(R.id.pay_security_ver_tv_return);
        tv_return.setOnClickListener(this);
        tv_verification_description = (TextView) getView(R.id.pay_security_ver_tv_verification_description);
        // Keeps the first 3 and last 4 characters and puts "****" in place of the middle, so an
        // 11-digit name such as 12345678901 becomes 123****8901; the name must be at least 7
        // characters long for these indexes to be valid.
        StringBuilder userNameCipher =new StringBuilder(App.getInstance().getUserName());
        userNameCipher.replace(3,App.getInstance().getUserName().length()-4,"****");
        // Index 5 to 6 of the prefix covers only the digit "4", and the whole masked name is
        // coloured as well.
        Spanned spannedStr=getSpannableStr("我们已发送4位验证码至+86 ", 5, 6,userNameCipher.toString(),0,userNameCipher.toString().length());
        tv_verification_description.setText(spannedStr);
        actv_code_input = (AutoCompleteTextView) getView(R.id.pay_security_ver_actv_code_input);
        tv_getcode = (TextView) getView(R.id.pay_security_ver_tv_getcode);
        tv_getcode.setOnClickListener(this);
        btn_determine = (Button) getView(R.id.pay_security_ver_btn_determine);
        btn_determine.setOnClickListener(this);
    }

    private void initData(){
        // payType must be handed to the presenter before the first validationPhone call, so that
        // the presenter's work for this request can use it.
        payType=(Enumeration.paymentType) getIntent().getSerializableExtra("payType");
        iPaymentSecurityVerification_p = new PaymentSecurityVerificationPresenter(this);
        iPaymentSecurityVerification_p.setPayType(payType);
        // The spinner shown here is closed by the first showCodeDownTime tick or by
        // showRequestError.
        showCommmonLoading(this);
        iPaymentSecurityVerification_p.validationPhone(App.getInstance().getUserName());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pay_security_ver_tv_return:
                showDialogGetCode();
                break;
            case R.id.pay_security_ver_tv_getcode:
                showCommmonLoading(this);
                iPaymentSecurityVerification_p.validationPhone(App.getInstance().getUserName());
                break;
            case R.id.pay_security_ver_btn_determine:
                showCommmonLoading(this);
                iPaymentSecurityVerification_p.checkCode(actv_code_input.getText().toString().trim());
                break;
        }
    }

    private void showDialogGetCode(){
        // With no countdown running, leaving needs no confirmation and the screen closes at once.
        if(cont==0){
            // Only H5_PAYMENT notifies EventBus subscribers, with code -3 and an empty message;
            // other pay types just finish.
            switch (payType){
                case H5_PAYMENT:
                    EventBus.getDefault().post(
                            new PaymentVerifyResultModel(-3,""));
                    break;
            }
            finish();
            return;
        }
        final DialogSchoolBusCommon dialogSchoolBusCommon = new DialogSchoolBusCommon(this);
        dialogSchoolBusCommon.setCancelable(true);
        dialogSchoolBusCommon.showSchoolBusDialog();
        dialogSchoolBusCommon.setTitleText("提示");
        dialogSchoolBusCommon.setContentTextDialog("验证码马上就到，确定要离开吗？");
        dialogSchoolBusCommon.setLookText("确定");
        dialogSchoolBusCommon.setLookTextColor(getResources().getColor(R.color.c_green_2A8CFC));
        dialogSchoolBusCommon.setCancelText("取消");
        // Confirming repeats the same H5_PAYMENT notification and finish as the immediate path,
        // while cancelling only closes the dialog and keeps the user on the screen.
        dialogSchoolBusCommon.setSchoolBusDialogListener(new DialogSchoolBusCommon.ISchoolBusCommonDialog() {
            @Override
            public void onClickCancelDailog() {
                dialogSchoolBusCommon.dismissSchoolDialog();
            }

            @Override
            public void onClickLookDialog() {
                switch (payType){
                    case H5_PAYMENT:
                        EventBus.getDefault().post(
                                new PaymentVerifyResultModel(-3,""));
                        break;
                }
                finish();
                dialogSchoolBusCommon.dismissSchoolDialog();
            }
        });

    }

    @Override
    public void showCodeDownTime(int cont) {
        // Stored first so that a back press during the countdown shows the confirmation dialog.
        this.cont=cont;
        // While counting, the button shows the remaining seconds, for example "42s", and is
        // disabled; at zero it becomes clickable again with its label restored.
        if (cont != 0) {
            tv_getcode.setText(cont + "s");
            tv_getcode.setEnabled(false);
            tv_getcode.setTextColor(PaymentSecurityVerificationActivity.this.getResources().getColor(R.color.color_hint_grey));
        } else {
            tv_getcode.setText("验证码");
            tv_getcode.setEnabled(true);
            tv_getcode.setTextColor(PaymentSecurityVerificationActivity.this.getResources().getColor(R.color.c_green_2A8CFC));
        }
        dismissCommmonLoading();
    }

    @Override
    public void showRequestError() {
        dismissCommmonLoading();
    }

    @Override
    public void checkCodeSuccess() {
        finish();
    }

    @Override
    public void showPaymentSecurityVerificationToast(String message)  {
       Toast.makeText(this,message,Toast.LENGTH_LONG).show();
    }

    /**
     *  设置特定字体颜色变化
     * @param topUp 前段文字
     * @param preFrom  起始位置
     * @param preTo 结束位置
     * @param subText 后段文字
     * @param subfrom 起始位置
     * @param subTo 结束位置
     * @return 拼接后的文字
     */
    public SpannableStringBuilder getSpannableStr(String topUp, int preFrom, int preTo, String subText, int subfrom, int subTo){
        // Each span range is relative to its own part, so subfrom/subTo index into subText and not
        // into the joined text; appending keeps both spans, and both use the same colour.
        SpannableStringBuilder preBuilder=new SpannableStringBuilder(topUp.toString());
        ForegroundColorSpan preSpan=new ForegroundColorSpan(getResources().getColor(R.color.c_green_2A8CFC));
        preBuilder.setSpan(preSpan,preFrom,preTo,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder subBuilder=new SpannableStringBuilder(subText.toString());
        ForegroundColorSpan subSpan=new ForegroundColorSpan(getResources().getColor(R.color.c_green_2A8CFC));
        subBuilder.setSpan(subSpan,subfrom,subTo,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return preBuilder.append(subBuilder);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is sent to the same leave-or-confirm logic as the return icon, so the default back
        // handling never runs; every key returns false and super is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showDialogGetCode();
            return false;
        }
        return false;
    }
}
