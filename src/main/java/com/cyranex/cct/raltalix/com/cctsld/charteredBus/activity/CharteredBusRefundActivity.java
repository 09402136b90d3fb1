/*
 * Shows the outcome of a refund on a chartered-bus order. onCreate reads the orderId extra and
 * builds the loading dialog before the views, then wires the listeners and shows the dialog.
 * onFinish takes a JobRefundMessageModel reply and first dismisses the dialog. On success it fills
 * the refund views through textShow, and on the two known failure codes it shows a long toast. The
 * return icon removes the screen through TccActivityManager, and the clause row opens
 * CharteredBusExplainActivity.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.manager.TccActivityManager;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.entity.JobRefundMessageModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;

/**
 * 包车退款成功页面
 *
 */

public class CharteredBusRefundActivity extends TccBaseActivity implements View.OnClickListener,
        EcLoadingDialog.AppsLoadingDialogListener {
    //控件
    private ImageView img_refund_return;
    private TextView tv_refund_money;
    private TextView tv_refund_startTime;
    private TextView tv_refund_endTime;
    private TextView tv_refund_order_information;
    private TextView tv_return_wechat;
    private TextView tv_time_of_attack;
    private TextView tv_time_return;
    private TextView tv_transaction_number;
    private LinearLayout payrefund_clause;
    private TextView payrefund_tv;

    private EcLoadingDialog loginDialog;//加载对话框

    private String orderId;
    private LinearLayout lin_refund_svb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularbus_sear_job_refund_succeed);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("orderId");
        // Created before refundMessageRequest runs, because that method shows it and would skip a
        // null dialog.
        loginDialog = new EcLoadingDialog(CharteredBusRefundActivity.this, R.style.LoadingDialog, this); /*第三个参数须实现 EcLoadingDialog.AppsLoadingDialogListener 接口*/
        initview();
        // Must follow initview, since the listeners go on fields that initview assigns; before
        // that those fields are null.
        Listnener();
        refundMessageRequest();
    }

    //监听
    private void Listnener() {
        img_refund_return.setOnClickListener(this);
        payrefund_clause.setOnClickListener(this);
    }

    //初始化控件
    private void initview() {
        img_refund_return = (ImageView) findViewById(R.id.regularbus_sear_job_detail_pay_refund_return);
        tv_refund_money = (TextView) findViewById(R.id.regularbus_job_pay_refund_money);
        tv_refund_startTime = (TextView) findViewById(R.id.regularbus_job_pay_refund_starttime);
        tv_refund_endTime = (TextView) findViewById(R.id.regularbus_job_pay_refund_endtime);
        tv_refund_order_information = (TextView) findViewById(R.id.regularbus_job_pay_refund_order_information);
        tv_return_wechat = (TextView) findViewById(R.id.regularbus_job_return_wechat);
        tv_time_of_attack = (TextView) findViewById(R.id.regularbus_job_time_of_attack);
        tv_time_return = (TextView) findViewById(R.id.regularbus_job_time_return);
        tv_transaction_number = (TextView) findViewById(R.id.regularbus_job_transaction_number);
        payrefund_tv = (TextView) findViewById(R.id.regularbus_sear_payrefund_tv);
        payrefund_clause = (LinearLayout) findViewById(R.id.regularbus_sear_payrefund_clause);
        lin_refund_svb = (LinearLayout) findViewById(R.id.lin_refund_svb);
    }

    //监听事件按钮
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regularbus_sear_job_detail_pay_refund_return:
                // Leaves through TccActivityManager's popOneActivity instead of calling finish()
                // directly.
                TccActivityManager.getInstance().popOneActivity(CharteredBusRefundActivity.this);
                break;
            case R.id.regularbus_sear_payrefund_clause:
                startActivity(new Intent(CharteredBusRefundActivity.this, CharteredBusExplainActivity.class));
                break;
        }
    }

    /**
     * 显示加载对话框
     */
    private void refundMessageRequest() {
        if (loginDialog != null) {
            loginDialog.show(DateUtils.getString(this, R.string.str_loading));
        }
    }

    //显示内容
    private void textShow(String refundReason, String applyRefundTime, String refundCost, String refundTime, String refundId) {
        // applyRefundTime and refundTime each fill two views.
        tv_refund_startTime.setText(applyRefundTime);
        tv_refund_endTime.setText(refundTime);
        tv_refund_money.setText(refundCost);
        payrefund_tv.setText(refundReason);
        tv_time_of_attack.setText(applyRefundTime);
        tv_time_return.setText(refundTime);
        tv_transaction_number.setText(refundId);
        // The refund channel and the order type are fixed labels, not values from the reply.
        tv_return_wechat.setText("退回微信");
        tv_refund_order_information.setText("包车订单");
    }

    @Override
    public void onCancelLoadingDialog() {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
    }

    /**
     * getData() must be non-null; the refund detail and rm are read only when rc is "0", so a
     * failure reply may leave them out.
     */
    public void onFinish(JobRefundMessageModel responseInfo) {
        String rc = responseInfo.getData().getRc();

        // Dismissed before branching, so every rc clears the spinner, including codes other than
        // "0", "1" and "2", which show nothing else.
        onCancelLoadingDialog();

        // "0" is success; a null rc throws on this call.
        if (rc.equals("0")) {
            String refundTime = responseInfo.getData().getRefundDetail().getRefundTime();
            String refundId = responseInfo.getData().getRefundDetail().getRefundId();
            String refundReason = responseInfo.getData().getRm().getRefundReason();
            String applyRefundTime = responseInfo.getData().getRm().getApplyRefundTime();
            String refundCost = responseInfo.getData().getRm().getRefundCost();
            // The refund section is made visible only on success.
            lin_refund_svb.setVisibility(View.VISIBLE);
            textShow(refundReason, applyRefundTime,refundCost, refundTime, refundId);
        } else if (rc.equals("1")) {
            CustonBaseToast.CustonBaseToast(this, "退款信息请求失败，请重新发起退款或者拨打客服电话为您服务！", Toast.LENGTH_LONG);
        } else if (rc.equals("2")) {
            CustonBaseToast.CustonBaseToast(this, "该订单出现错误，请拨打客服电话为您服务！", Toast.LENGTH_LONG);
        }
    }

    private void toastError() {
        // Dismisses the dialog first, so the network-error toast is not covered by it.
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this, "网络异常，请检查网络连接", Toast.LENGTH_SHORT);
    }
}
