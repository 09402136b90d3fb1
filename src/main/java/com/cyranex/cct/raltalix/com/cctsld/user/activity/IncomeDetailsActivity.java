/*
 * Shows the details of one settlement record identified by the "order_no" intent extra. onCreate
 * binds the views, sets up the toolbar and starts the query; the callback dismisses the loading
 * dialog and, only when rc is 0, fills in the amount, type, time and order number. A non-zero rc
 * leaves the fields unchanged without a message, while a request error shows a toast.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.GloableUtils;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;

import raltalix.beans.callbackbeans.hera.QuerySetElementInfoCBBean;
import raltalix.beans.inputbeans.hera.QuerySetElementInfoInput;

public class IncomeDetailsActivity extends TccBaseActivity implements View.OnClickListener {

    private ImageButton back;
    private TextView title;
    private EcLoadingDialog loginDialog;

    @BindView(R.id.income_amount)
    TextView income_amount;
    @BindView(R.id.income_type)
    TextView income_type;
    @BindView(R.id.income_time)
    TextView income_time;
    @BindView(R.id.order_no)
    TextView order_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        ButterKnife.bind(this);
        // This local variable shadows the order_no view field, which is why the callback refers to
        // that field through IncomeDetailsActivity.this.
        String order_no = getIntent().getStringExtra("order_no");
        loginDialog = new EcLoadingDialog(this, R.style.LoadingDialog);
        title = (TextView) findViewById(R.id.title);
        back = (ImageButton) findViewById(R.id.back);
        initBackToolbar(back);
        initToolBar(title);
        queryIncomeDetails(order_no);
    }

    private void queryIncomeDetails(String order_no) {
        loginDialog.show(getResources().getString(R.string.loading));
        ModulesCallback<QuerySetElementInfoCBBean> callback = new ModulesCallback<QuerySetElementInfoCBBean>(QuerySetElementInfoCBBean.class) {
            @Override
            public void onSuccess(QuerySetElementInfoCBBean result) {
                loginDialog.dismiss();
                if (result.getRc() == 0) {
                    // The fee is divided by 100 and shown with two decimals, and a plus sign is
                    // added for zero or more: 1234 becomes "+12.34", 0 becomes "+0.00", and -500
                    // becomes "-5.00".
                    if (result.getData().getSettlementFee() >= 0) {
                        income_amount.setText(String.format("+%.2f",(float)result.getData().getSettlementFee() / (float) 100));
                    } else {
                        income_amount.setText(String.format("%.2f",(float)result.getData().getSettlementFee() / (float) 100));
                    }
                    IncomeDetailsActivity.this.order_no.setText(result.getData().getSplitOrderNo());
                    income_type.setText(result.getData().getSettlementDesc());
                    // The raw settlement time is formatted by GloableUtils before display.
                    income_time.setText(""+ GloableUtils.strTimeToFormatted(result.getData().getSettlementTime()));
                }
            }

            @Override
            public void onError(int reason, String msg) {
                loginDialog.dismiss();
                if (reason == -10003) {
                    ToastUtil.showToast(getResources().getString(R.string.timed_out));
                } else {
                    ToastUtil.showToast(msg);
                }
            }
        };
        QuerySetElementInfoInput querySetElementInfoInput = new QuerySetElementInfoInput(order_no, callback);
        app.querySetElementInfo(querySetElementInfoInput);
    }


    /**
     * 退出按钮
     */
    public void initBackToolbar(ImageButton back) {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 设置标题栏文字
     */
    protected void initToolBar(TextView title) {
        title.setText("详情");
    }


    /**
     * No view in this class registers this listener, so clicks never reach it.
     */
    @Override
    public void onClick(View v) {

    }
}
