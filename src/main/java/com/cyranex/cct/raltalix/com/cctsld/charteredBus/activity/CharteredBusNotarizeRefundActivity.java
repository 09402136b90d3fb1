/*
 * Lets a rider confirm a refund request for a chartered-bus order. The order id, refund cost and
 * refund reason arrive as intent extras and are shown on create. Tapping the confirm row opens a
 * yes/no dialog. Confirming shows a loading dialog and sends the order id through the app
 * scheduler to the Hera module's useSureApplyRefund call. The reply's rc goes to showRefundFinish,
 * which closes the dialog and, on success, opens CharteredBusInARefundActivity with the same order
 * id; a network error goes to toastError instead.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.LoginActivity;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.manager.TccActivityManager;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;
import com.raltalix.energyfly.core.Base.CallbackBeanBase;
import com.raltalix.energyfly.core.callback.ModulesCallback;

import java.util.Timer;
import java.util.TimerTask;

import raltalix.beans.inputbeans.hera.UseSureApplyRefundInput;

public class CharteredBusNotarizeRefundActivity extends TccBaseActivity implements
        View.OnClickListener, EcLoadingDialog.AppsLoadingDialogListener {
    private ImageView notarize_return;
    private TextView job_notarize_money, explain_tv;
    /**
     * The clause branch and the success branch share this field, and each use replaces the
     * previous Intent.
     */
    private Intent intent;
    private EcLoadingDialog loginDialog;
    private LinearLayout explain_clause, expalin_notarize, lin_refund_vsb;

    private String refundCost;
    private String refundReason;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularbus_sear_job_notarize_refund);
        initView();
        loginDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
        receptionValue();

    }

    private void receptionValue() {
        // Any missing extra yields null, which TextView shows as empty text.
        orderId = getIntent().getStringExtra("orderId");
        refundCost = getIntent().getStringExtra("refundCost");
        refundReason = getIntent().getStringExtra("refundReason");
        // The refund panel is shown every time, without checking the extras.
        lin_refund_vsb.setVisibility(View.VISIBLE);
        job_notarize_money.setText(refundCost);
        explain_tv.setText(refundReason);
    }


    private void initView() {
        notarize_return = findViewById(R.id.regularbus_sear_job_detail_notarize_return);
        job_notarize_money = findViewById(R.id.regularbus_job_notarize_money);
        explain_tv = findViewById(R.id.regularbus_sear_explain_tv);
        explain_clause = findViewById(R.id.regularbus_sear_expalin_clause);
        expalin_notarize = findViewById(R.id.regularbus_sear_expalin_notarize);
        lin_refund_vsb = findViewById(R.id.lin_notarize_refund_vsb);
        listener();

    }

    private void listener() {
        notarize_return.setOnClickListener(this);
        explain_clause.setOnClickListener(this);
        expalin_notarize.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regularbus_sear_job_detail_notarize_return:
                finish();
                break;
            case R.id.regularbus_sear_expalin_clause:
                intent = new Intent(CharteredBusNotarizeRefundActivity.this, CharteredBusExplainActivity.class);
                startActivity(intent);
                break;
            case R.id.regularbus_sear_expalin_notarize:
                AlertDilogNorize();
                break;
        }
    }


    /**
     * Texts and the listener are set after showSchoolBusDialog. Cancel only closes the dialog,
     * while confirm starts the request first and then closes the dialog.
     */
    private void AlertDilogNorize() {
        final DialogSchoolBusCommon dialogSchoolBusCommon = new DialogSchoolBusCommon(this);
        dialogSchoolBusCommon.setCancelable(true);
        dialogSchoolBusCommon.showSchoolBusDialog();
        dialogSchoolBusCommon.setTitleText("提示");
        dialogSchoolBusCommon.setContentTextDialog("您确定要取消订单吗？");
        dialogSchoolBusCommon.setCancelText("取消");
        dialogSchoolBusCommon.setLookText("确定");
        dialogSchoolBusCommon.setSchoolBusDialogListener(new DialogSchoolBusCommon.ISchoolBusCommonDialog() {
            @Override
            public void onClickCancelDailog() {
                dialogSchoolBusCommon.dismissSchoolDialog();
            }

            @Override
            public void onClickLookDialog() {
                refundOrderRequest();
                dialogSchoolBusCommon.dismissSchoolDialog();
            }

        });
    }

    /**
     * Shows the submitting dialog and confirms the refund; showRefundFinish or toastError closes it.
     */
    private void refundOrderRequest() {
        if (loginDialog != null) {
            loginDialog.show(DateUtils.getString(this, R.string.is_submiting));
        }
        // orderId is the value read in receptionValue, and the reply is handled only through the
        // callback set below.
        UseSureApplyRefundInput input = new UseSureApplyRefundInput();
        input.setOrderId(orderId);
        input.setCallback(new ModulesCallback<CallbackBeanBase>(CallbackBeanBase.class) {
            @Override
            public void onSuccess(CallbackBeanBase bean) {
                // rc is turned into text with String.valueOf so it can be compared with the code
                // strings in showRefundFinish.
                showRefundFinish(String.valueOf(bean.getRc()));
            }

            @Override
            public void onError(int code, String message) {
                toastError();
            }
        });
        // The call is addressed by the module name "Hera" and the method name
        // "useSureApplyRefund", and the input carries both the order id and the callback.
        App.getInstance().Scheduler("Hera", "useSureApplyRefund", input);
    }

    /**
     * The known codes are "0" success, "1" no refund info, "2" order timed out, "3" login timed
     * out and "5" within two hours of departure. Any other code, such as "4", only closes the
     * loading dialog and leaves this screen open with no message.
     */
    private void showRefundFinish(String requestState) {
        onCancelLoadingDialog();
        if (requestState.equals("0")) {
            CustonBaseToast.CustonBaseToast(this, "退款请求提交成功，等待审核", 0);
            // Passes the order id under "orderId", the key CharteredBusInARefundActivity reads;
            // this screen is not finished and stays open beneath it.
            intent = new Intent(CharteredBusNotarizeRefundActivity.this, CharteredBusInARefundActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else if (requestState.equals("1")) {
            CustonBaseToast.CustonBaseToast(this, "暂时无法获取该订单退款信息，请联系客服。", 0);
        } else if (requestState.equals("2")) {
            CustonBaseToast.CustonBaseToast(this, "订单已超时，为无效订单！", 0);
        } else if (requestState.equals("3")) {
            CustonBaseToast.CustonBaseToast(this, "登录超时，请重新登录！", 0);
            // The login screen is started before popNonTabLoginActivity and finish run, so it is
            // already launched when this screen closes.
            startActivity(new Intent(this, LoginActivity.class));
            TccActivityManager.getInstance().popNonTabLoginActivity();
            finish();
        } else if (requestState.equals("5")){
            CustonBaseToast.CustonBaseToast(this, "在距离出发时间2小时之内，您不能发起退款!", 0);
        }
    }

    @Override
    public void onCancelLoadingDialog() {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
    }

    private void timerInputManger() {
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                finish();
            }
        };
        timer.schedule(task, 2000);
    }

    /**
     * Called from the request's onError; it closes the loading dialog before showing the
     * network-error toast.
     */
    private void toastError() {
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this, "网络异常，请检查网络连接", 0);
    }
}
