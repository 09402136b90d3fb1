/*
 * Shows the user's earnings: a total balance, an arrived amount and an outstanding amount, plus an
 * optional notice with a failure time and reason. The amounts are fetched again on every onResume
 * through app.queryIncomeInfo. The result arrives in a ModulesCallback that formats the amounts
 * and shows or hides the notice. Eight views are bound by ButterKnife; the toolbar and the details
 * link are looked up with findViewById. Two info views open a dialog whose confirm button calls a
 * hotline, and the details link opens BalanceDetailsActivity.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.GloableUtils;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;

import raltalix.beans.callbackbeans.hera.QueryIncomeInfoCBBean;
import raltalix.beans.inputbeans.hera.QueryIncomeInfoInput;

public class MyWalletActivity extends TccBaseActivity implements View.OnClickListener {

    /**
     * The bound fields are package-private so the binding class in this package can assign and
     * clear them.
     */
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.arrival_account_value)
    TextView arrival_account_value;
    @BindView(R.id.outstanding_account_value)
    TextView outstanding_account_value;
    @BindView(R.id.explain_icon)
    ImageView explain_icon;
    @BindView(R.id.failure_explain_block)
    LinearLayout failure_explain_block;
    @BindView(R.id.failure_explain_img)
    ImageView failure_explain_img;
    @BindView(R.id.failure_time)
    TextView failure_time;
    @BindView(R.id.failure_reason)
    TextView failure_reason;
    private ImageButton back;
    private TextView title;
    private EcLoadingDialog loadingDialog;
    private TextView balance_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Binding must happen before the listeners below, because explain_icon and
        // failure_explain_img stay null until it runs.
        ButterKnife.bind(this);
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog);
        balance_details = (TextView) findViewById(R.id.balance_details);
        balance_details.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        back = (ImageButton) findViewById(R.id.back);
        initBackToolbar(back);
        initToolBar(title);
        failure_explain_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSureDialogForDail("若有其他疑问，请拨打客服电话400-0000-000。");
            }
        });
        explain_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSureDialogForDail("系统将自动将未到账余额打款至您绑定的银行卡。若还有其他疑问，请拨打客服电话400-0000-000。");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hiding the notice first means an earlier failure is not shown while the fresh query is
        // loading.
        failure_explain_block.setVisibility(View.GONE);
        queryMemberBalance();
    }

    public void queryMemberBalance() {
        loadingDialog.show(getResources().getString(R.string.loading));
        ModulesCallback<QueryIncomeInfoCBBean> callback = new ModulesCallback<QueryIncomeInfoCBBean>(QueryIncomeInfoCBBean.class) {
            @Override
            public void onSuccess(QueryIncomeInfoCBBean data) {
                loadingDialog.dismiss();
                // The amounts default to zero, so a non-zero rc displays 0.00 in all three fields
                // and leaves the notice as onResume left it.
                float countBalance = 0, arrivalBalance = 0, noBalance = 0;
                int rc = data.getRc();
                if (rc == 0) {
                    // A null error object means there is no failure to report; otherwise its time
                    // and message fill the notice.
                    if (data.getData().getError() == null) {
                        failure_explain_block.setVisibility(View.GONE);
                    } else {
                        failure_explain_block.setVisibility(View.VISIBLE);
                        failure_time.setText(data.getData().getError().getMsgTime());
                        failure_reason.setText(data.getData().getError().getErrorMsg());
                    }
                    countBalance = data.getData().getCountBalance();
                    arrivalBalance = data.getData().getArrivalBalance();
                    noBalance = data.getData().getNoBalance();
                }
                // Amounts are divided by 100 and shown with two decimals, so a countBalance of
                // 12345 displays as ¥123.45元.
                balance.setText(String.format("¥%.2f元", countBalance / 100.0f));
                arrival_account_value.setText(String.format("%.2f元", arrivalBalance / 100.0f));
                outstanding_account_value.setText(String.format("%.2f元", noBalance / 100.0f));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                loadingDialog.dismiss();
                // Error code -10003 shows the local timed_out string; every other code shows the
                // message it came with.
                if (errorCode == -10003) {
                    ToastUtil.showToast(getResources().getString(R.string.timed_out));
                } else {
                    ToastUtil.showToast(errorMsg);
                }
                // On any error all three amounts are reset to 0.00 so values from an earlier load
                // do not remain.
                balance.setText(String.format("¥%.2f元", 0.0));
                arrival_account_value.setText(String.format("%.2f元", 0.0));
                outstanding_account_value.setText(String.format("%.2f元", 0.0));
            }
        };
        QueryIncomeInfoInput input = new QueryIncomeInfoInput(callback);
        // The request is sent through the base activity's app object, and the callback travels
        // inside the input bean.
        app.queryIncomeInfo(input);
    }

    public void initBackToolbar(ImageButton back) {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected void initToolBar(TextView title) {
        title.setText("我的收益");
    }

    /**
     * The text and listener are set after show() because the layout's views are found in the
     * dialog window only once it has been shown.
     */
    private void showSureDialog(final String content) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.dialog_sure);
        final AlertDialog dialog = builder.create();
        dialog.show();
        ((TextView) dialog.getWindow().findViewById(R.id.tv_content)).setText(content);
        dialog.getWindow().findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same pattern as showSureDialog with a two-button layout: confirm starts the hotline call
     * without closing the dialog, and cancel only closes it.
     */
    private void showSureDialogForDail(final String content) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.dialog_sure_false);
        final AlertDialog dialog = builder.create();
        dialog.show();
        ((TextView) dialog.getWindow().findViewById(R.id.tv_content)).setText(content);
        dialog.getWindow().findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GloableUtils.callHotline(MyWalletActivity.this,"4000000000");
            }
        });
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void checkTieBankCardForMyWallet() {

    }

    /**
     * Only balance_details is registered with this listener; the toolbar and info views have their
     * own anonymous listeners.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.balance_details) {
            Intent intent = new Intent(MyWalletActivity.this, BalanceDetailsActivity.class);
            startActivity(intent);
        }
    }
}
