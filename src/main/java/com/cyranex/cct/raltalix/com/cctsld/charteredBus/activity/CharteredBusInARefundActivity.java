/*
 * Shows the progress of a chartered-bus refund for one order, whose id arrives as the "orderId"
 * intent extra. onCreate builds a loading dialog, binds views and listeners, then shows the
 * dialog. The dialog stays up until onCancelLoadingDialog runs, which onFinish and toastError both
 * call. onFinish reads the reply's rc and status and then either fills the refund panel or shows a
 * message. The back image and the hardware back key both start CharteredBusOrderListFragment
 * instead of closing this screen, and the explanation row opens CharteredBusExplainActivity.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.entity.JobRefundMessageDataModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.AlertDilogCancel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;

public class CharteredBusInARefundActivity extends TccBaseActivity implements
        View.OnClickListener, EcLoadingDialog.AppsLoadingDialogListener {
    private ImageView img_refund_return;
    private TextView tv_refund_money;
    private TextView tv_refund_startTime;
    /**
     * lin_refunding_vsb is the refund panel that onFinish makes visible only when the status is
     * "12".
     */
    private LinearLayout refund_explain, lin_refunding_vsb;
    private TextView refubd_text;
    private EcLoadingDialog loginDialog;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularbus_sear_job_refund);
        orderId = getIntent().getStringExtra("orderId");
        orderId = getIntent().getStringExtra("orderId");
        // The activity is passed as the dialog's AppsLoadingDialogListener, whose callback
        // onCancelLoadingDialog dismisses the dialog.
        loginDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
        initView();
        Listenner();
        refundMessageRequest();
    }

    private void Listenner() {
        img_refund_return.setOnClickListener(this);
        refund_explain.setOnClickListener(this);
    }

    private void initView() {
        img_refund_return = findViewById(R.id.regularbus_sear_job_detail_is_a_refund_return);
        tv_refund_money = findViewById(R.id.regularbus_job_is_a_refund_money);

        tv_refund_startTime = findViewById(R.id.regularbus_job_is_a_refund_starttime);

        refund_explain = findViewById(R.id.regularbus_sear_is_a_refund_explain);

        refubd_text = findViewById(R.id.regualrbus_sear_is_a_refubd_text);

        lin_refunding_vsb = (LinearLayout) findViewById(R.id.lin_refunding_vsb);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Only the two views registered in Listenner reach this switch, and any other id falls
        // through with no action.
        switch (v.getId()) {
            case R.id.regularbus_sear_job_detail_is_a_refund_return:
                // Starts the list screen as a new activity without finishing this one, so this
                // screen stays in the back stack below it.
                intent = new Intent(CharteredBusInARefundActivity.this, CharteredBusOrderListFragment.class);
                startActivity(intent);
                break;
            case R.id.regularbus_sear_is_a_refund_explain:
                intent = new Intent(this, CharteredBusExplainActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Only shows the loading dialog with the str_loading text; the reply is handled in onFinish,
     * which also closes the dialog.
     */
    private void refundMessageRequest() {
        if (loginDialog != null) {
            loginDialog.show(DateUtils.getString(this, R.string.str_loading));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is never called, so the default back handling that would close this
        // screen is skipped and back opens the order list instead. Returning false for every key
        // also skips all other default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent;
            intent = new Intent(CharteredBusInARefundActivity.this, CharteredBusOrderListFragment.class);
            startActivity(intent);
            return false;
        }
        return false;
    }


    /**
     * The parameters come in the order reason, time, cost, while the views are set cost, time,
     * reason, so callers must pass values in parameter order.
     */
    private void textShow(String refundReason, String startTime, String refundCost) {
        tv_refund_money.setText(refundCost);
        tv_refund_startTime.setText(startTime);
        refubd_text.setText(refundReason);
    }

    @Override
    public void onCancelLoadingDialog() {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
    }


    /**
     * Rm is read only when rc is "0", so a failure reply may leave it out; rc, and status on
     * success, must be non-null. rc "0" with status "12" shows the refund panel, "13" offers to
     * close. Any other status leaves the panel hidden.
     */
    public void onFinish(JobRefundMessageDataModel responnseEntity) {
        String rc = responnseEntity.getRc();
        // The dialog closes before rc is checked, so it closes for every reply. That includes rc
        // values other than "0", "1" and "2", which show nothing else.
        onCancelLoadingDialog();
        if (rc.equals("0")) {
            String refundReason = responnseEntity.getRm().getRefundReason();
            String applyRefundTime = responnseEntity.getRm().getApplyRefundTime();
            String refundCost = responnseEntity.getRm().getRefundCost();
            String status = responnseEntity.getRm().getStatus();
            if (status.equals("12")) {
                lin_refunding_vsb.setVisibility(View.VISIBLE);
                textShow(refundReason, applyRefundTime, refundCost);
            } else if (status.equals("13")) {
                AlertDilogCancel alertDilogCancel = new AlertDilogCancel(this);
                alertDilogCancel.setMessageText("该订单已退款成功,请点击确定刷新订单状态！");
                alertDilogCancel.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }

        } else if (rc.equals("1")) {
            CustonBaseToast.CustonBaseToast(this, "退款信息请求失败，请重新发起退款或者拨打客服电话为您服务！", 0);
        } else if (rc.equals("2")) {
            CustonBaseToast.CustonBaseToast(this, "该订单出现错误，请拨打客服电话为您服务！", 1);
        }

    }

    /**
     * Closes the loading dialog before the network-error toast so the spinner is not left over it.
     */
    private void toastError() {
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(CharteredBusInARefundActivity.this, "网络异常，请检查网络连接", 0);
    }


}
