/*
 * Shows the user's bound bank card as a card image with the formatted account number. Each time
 * the screen resumes, the card is queried again through the app, so returning from the edit screen
 * shows fresh data. On success, the numeric bank code is matched against a resource array to pick
 * the card background. Tapping the card asks for confirmation and then opens the edit screen with
 * the last query result.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.GloableUtils;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;

import raltalix.beans.callbackbeans.hera.QueryBankCardCBBean;
import raltalix.beans.inputbeans.hera.QueryBankCardInput;

public class ShowTiedBankCardActivity extends TccBaseActivity implements View.OnClickListener {

    private ImageButton back;
    private TextView title;
    private TextView bank_card_num;
    private TextView result_for_checked;
    private EcLoadingDialog loginDialog;
    /**
     * Positions must line up with R.array.bankCodes: the index where a bank code is found in that
     * array is used directly as the index into this image list.
     */
    private int[] bankImags = new int[]{
            R.mipmap.cpbc_card,
            R.mipmap.construction_bank_card,
            R.mipmap.agriculture_bank_card,
            R.mipmap.industrial_and_commercial_bank_card,
            R.mipmap.china_bank_card,
            R.mipmap.communications_bank_card,
            R.mipmap.merchants_bank_card,
            R.mipmap.guiyang_bank_card,
            R.mipmap.guizhou_bank_card,
            R.mipmap.guizhou_popular_bank,
            R.mipmap.hunan_popular_bank
    };
    private String bankNum;
    private int[] bankCodes;
    private int bankCode;
    private QueryBankCardCBBean findBankCardCBBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_show_tied_bank_card);
        // Used as the loading indicator while the card query runs, and dismissed in both
        // callbacks.
        loginDialog = new EcLoadingDialog(this, R.style.LoadingDialog);
        bank_card_num = (TextView) findViewById(R.id.bank_card_num);
        result_for_checked = (TextView) findViewById(R.id.result_for_checked);
        result_for_checked.setVisibility(View.GONE);
        findViewById(R.id.card).setOnClickListener(this);
        bankCodes = getResources().getIntArray(R.array.bankCodes);
        title = (TextView) findViewById(R.id.title);
        back = (ImageButton) findViewById(R.id.back);
        initBackToolbar(back);
        initToolBar(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the query in onResume rather than onCreate repeats it after any screen on top
        // closes.
        queryBankCard();
    }

    private void queryBankCard() {
        loginDialog.show();
        ModulesCallback callback = new ModulesCallback<QueryBankCardCBBean>(QueryBankCardCBBean.class) {
            @Override
            public void onSuccess(QueryBankCardCBBean queryBankCardCBBean) {
                loginDialog.dismiss();
                // An rc of 0 marks success; any other value shows the server's message and leaves
                // the stored card data as it was.
                if (queryBankCardCBBean.getRc() == 0) {
                    findBankCardCBBean = queryBankCardCBBean;
                    bankNum = findBankCardCBBean.getData().getAccountno();
                    // The bank code arrives as a string and must be numeric to be compared with
                    // the integer resource array.
                    bankCode = Integer.parseInt(findBankCardCBBean.getData().getBankcode());
                    handleData();
                } else {
                    ToastUtil.showToast(queryBankCardCBBean.getRmsg());
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                loginDialog.dismiss();
                // -10003: request timed out
                if (errCode == -10003) {
                    ToastUtil.showToast(getResources().getString(R.string.timed_out));
                } else {
                    ToastUtil.showToast(errMsg);
                }
            }
        };
        QueryBankCardInput queryBankCardInput = new QueryBankCardInput(callback);
        app.queryBankCard(queryBankCardInput);
    }

    private void handleData() {
        // A bank code missing from bankCodes keeps index 0, so the first card image is shown.
        int bankImgPosition = 0;
        for (int i = 0; i < bankCodes.length; i++) {
            if (bankCodes[i] == bankCode) {
                bankImgPosition = i;
                break;
            }
        }

        int color = bankCode;
        bank_card_num.setBackgroundResource(bankImags[bankImgPosition]);
        // The raw account number is shown only after GloableUtils.formatCard has processed it.
        bank_card_num.setText(GloableUtils.formatCard(bankNum));
    }

    public void initBackToolbar(ImageButton backImageButton) {
        backImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void initToolBar(TextView textView) {
        textView.setText("银行卡");
    }

    private void showSureDialog(String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.dialog_sure_false_for_update_bank_card);
        final AlertDialog dialog = builder.create();
        // The dialog's views exist only after show(), so the lookups below must come after it.
        dialog.show();
        ((TextView) dialog.getWindow().findViewById(R.id.tv_content)).setText(title);
        dialog.getWindow().findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowTiedBankCardActivity.this, EditBankInfoActivity.class);
                // Passes the last successful query result, which is null if no query has succeeded
                // yet.
                intent.putExtra("bank_info", findBankCardCBBean);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.getWindow().findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.card:
                showSureDialog("是否修改银行卡?");
                break;
        }
    }
}
