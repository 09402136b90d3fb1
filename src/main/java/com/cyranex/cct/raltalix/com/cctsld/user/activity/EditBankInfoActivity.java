/*
 * Lets the user edit the bank card bound to their account. Each resume loads the user's profile
 * and then the bound card, with the second request started from the first one's success; the
 * results fill the name, ID number, phone, card number and bank label. ChooseBankActivity returns
 * a bank choice through onActivityResult, which clears needRefresh so that the next onResume keeps
 * the choice instead of reloading. Submitting sends the edited card and then either forwards a
 * card bean built from the screen to ShowTiedBankCardActivity or, for result code 2000003,
 * re-queries the card and offers a dialog that leads there.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;

import raltalix.beans.callbackbeans.hera.QueryBankCardCBBean;
import raltalix.beans.callbackbeans.hera.QueryUserInfoCBBean;
import raltalix.beans.callbackbeans.hera.UpdateBindBankCardCBBean;
import raltalix.beans.inputbeans.hera.QueryBankCardInput;
import raltalix.beans.inputbeans.hera.QueryUserInfoInput;
import raltalix.beans.inputbeans.hera.UpdateBindBankCardInput;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

public class EditBankInfoActivity extends TccBaseActivity implements View.OnClickListener {

    private ImageButton back;
    private TextView title;
    @BindView(R.id.name)
    TextView userName;
    @BindView(R.id.id_num)
    TextView id_num;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.bank_card_num)
    EditText bank_card_num;
    @BindView(R.id.choosed_bank)
    TextView choosed_bank;
    @BindView(R.id.submit_btn)
    Button submit_btn;
    /**
     * Starts as the "bank_info" intent extra and is replaced by each first-style queryBankCard
     * result; submit reads its data id, so it must hold data by the time the user submits.
     */
    private QueryBankCardCBBean bankUserInfo;
    private EcLoadingDialog loginDialog;
    private RelativeLayout select_bank;
    private String[] names;
    private int[] bankCodes;
    /**
     * Keys are the decimal strings of bankCodes, so a server bankcode matches only when written
     * the same way: code 102 is stored under "102", and "0102" would find nothing.
     */
    private HashMap<String, String> code_card_names;
    /**
     * Zero means no bank is known yet, and submit refuses to send while it is zero; initData and
     * onActivityResult set it.
     */
    private int bank_code = 0;
    /**
     * Index into bankCodes that is passed to ChooseBankActivity so the chooser starts at the
     * current bank.
     */
    private int choosedPostion = 0;
    /**
     * Cleared only by a successful bank choice, so that the onResume right after it does not
     * overwrite the choice with server data.
     */
    private boolean needRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tied_bank_card);
        ButterKnife.bind(this);
        // This bean is only a starting value, because the card query started from onResume
        // replaces it when it succeeds.
        bankUserInfo = (QueryBankCardCBBean) getIntent().getSerializableExtra("bank_info");
        submit_btn.setOnClickListener(this);
        select_bank = (RelativeLayout) findViewById(R.id.select_bank);
        select_bank.setOnClickListener(this);
        loginDialog = new EcLoadingDialog(this, R.style.LoadingDialog);
        title = (TextView) findViewById(R.id.title);
        back = (ImageButton) findViewById(R.id.back);
        initBackToolbar(back);
        initToolBar(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android calls onActivityResult before onResume, so a false value here means "just
        // returned with a choice": skip one reload and re-arm the flag for later resumes.
        if (needRefresh) {
            queryUserInfo();
        } else {
            needRefresh = true;
        }
    }

    /**
     * 查询用户基本信息
     */
    private void queryUserInfo() {
        // On the success path the dialog stays up across both requests and is dismissed by the
        // bank card callback, not by this one.
        loginDialog.show(getString(R.string.loading));
        ModulesCallback<QueryUserInfoCBBean> callback = new ModulesCallback<QueryUserInfoCBBean>(QueryUserInfoCBBean.class) {
            @Override
            public void onSuccess(QueryUserInfoCBBean result) {
                // A non-zero rc ends the chain here, and the card is never queried.
                if (result.getRc() == 0) {
                    userName.setText(result.getData().getContactName());
                    id_num.setText(result.getData().getIdCard());
                    phone.setText(result.getData().getContactTel());
                    // The card query starts only after the profile fields are filled, so the
                    // screen shows the profile before the card.
                    queryBankCard();

                } else {
                    loginDialog.dismiss();
                    ToastUtil.showToast(result.getRmsg());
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
        QueryUserInfoInput queryUserInfoInput = new QueryUserInfoInput(callback);
        app.queryUserInfo(queryUserInfoInput);
    }


    private void queryBankCard() {
        ModulesCallback<QueryBankCardCBBean> bankCardCallback = new ModulesCallback<QueryBankCardCBBean>(QueryBankCardCBBean.class) {
            @Override
            public void onSuccess(QueryBankCardCBBean result) {
                loginDialog.dismiss();
                bankUserInfo = result;
                if (result.getRc() == 0) {
                    initData();
                } else {
                    ToastUtil.showToast(result.getRmsg());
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
        QueryBankCardInput queryBankCardInput = new QueryBankCardInput(bankCardCallback);
        app.queryBankCard(queryBankCardInput);
    }

    private void initData() {
        // The bankCodes and bankList resources are paired by index, and the loop below reads
        // names[i] for every code, so bankList must be at least as long as bankCodes.
        bankCodes=getResources().getIntArray(R.array.bankCodes);
        names=getResources().getStringArray(R.array.bankList);
        // Integer.parseInt throws NumberFormatException if the server's bankcode is not a plain
        // decimal integer.
        bank_code = Integer.parseInt(bankUserInfo.getData().getBankcode());
        // The index is meaningful only if bankCodes is sorted ascending; a code that is not in the
        // array gives a negative result (minus insertion point minus one), and that value is then
        // sent to the chooser as the position.
        choosedPostion = Arrays.binarySearch(bankCodes, bank_code);
        code_card_names = new HashMap<String, String>();
        for (int i = 0; i < bankCodes.length; i++) {
            code_card_names.put(bankCodes[i] + "", names[i]);
        }
        // The cursor is placed after the loaded number so that the user can edit from the end.
        bank_card_num.setText(bankUserInfo.getData().getAccountno());
        bank_card_num.setSelection(bank_card_num.getText().length());
        // A bankcode missing from the map gives null, and the bank label is then left empty.
        choosed_bank.setText(code_card_names.get(bankUserInfo.getData().getBankcode()));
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

        title.setText("修改银行卡");
    }

    /**
     * finish removes this screen so that Back from the card view does not return to the edit form.
     */
    private void goToShowTiedBankCard(QueryBankCardCBBean bankCardCBBean) {
        Intent intent = new Intent(EditBankInfoActivity.this, ShowTiedBankCardActivity.class);
        intent.putExtra("bank_info", bankCardCBBean);
        startActivity(intent);
        finish();
    }

    public void submit() {
        // The card number is checked before the bank so that the user sees the empty-number
        // message first.
        if (TextUtils.isEmpty(bank_card_num.getText().toString())) {
            ToastUtil.showToast("银行卡号不能为空");
            return;
        }
        if (bank_code == 0) {
            ToastUtil.showToast("请选择银行");
            return;
        }
        loginDialog.show("提交中...");
        ModulesCallback<UpdateBindBankCardCBBean> callback = new ModulesCallback<UpdateBindBankCardCBBean>(UpdateBindBankCardCBBean.class) {
            @Override
            public void onSuccess(UpdateBindBankCardCBBean result) {
                if (result.getRc() == 0) {
                    loginDialog.dismiss();
                    ToastUtil.showToast("操作成功");
                    // The bean for the next screen is built from the on-screen values rather than
                    // fetched again, so that screen shows exactly what was submitted.
                    QueryBankCardCBBean bankInfo = new QueryBankCardCBBean();
                    QueryBankCardCBBean.DataBean bankData = new QueryBankCardCBBean.DataBean();
                    bankData.setAccountno(bank_card_num.getText().toString());
                    bankData.setBankcode(bank_code+"");
                    bankData.setMobile(phone.getText().toString());
                    bankData.setAccountName(choosed_bank.getText().toString());
                    bankData.setLegalcertno(id_num.getText().toString());
                    bankData.setAccountName(userName.getText().toString());
                    bankInfo.setData(bankData);
                    goToShowTiedBankCard(bankInfo);
                } else if (result.getRc() == 2000003) {
                    // The dialog stays up, and the overloaded query below dismisses it when it
                    // finishes.
                    queryBankCard(result.getRc());
                } else {
                    loginDialog.dismiss();
                    ToastUtil.showToast(result.getRmsg());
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

        // Argument order: record id, ID number, phone, name, card number, then the bank code as a
        // decimal string.
        UpdateBindBankCardInput updateBindBankCardInput = new UpdateBindBankCardInput(bankUserInfo.getData().getId(), id_num.getText().toString(), phone.getText().toString(), userName.getText().toString(), bank_card_num.getText().toString(), bank_code + "", callback);
        app.updateBindBankCard(updateBindBankCardInput);
    }

    /**
     * Shows a confirmation whose only wired button relabels tv_sure and opens the card view with
     * the given bean; the views are looked up after show(), once the dialog layout exists.
     */
    private void showSureDialog(String message, final QueryBankCardCBBean queryBankCardCBBean) {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditBankInfoActivity.this);
        builder.setView(R.layout.dialog_sure_go_to_tie_card);
        final AlertDialog dialog = builder.create();
        dialog.show();
        TextView messageText = (TextView) dialog.getWindow().findViewById(R.id.tv_content);
        messageText.setText(message);
        TextView cancel = (TextView) dialog.getWindow().findViewById(R.id.tv_sure);
        cancel.setText("去查看");
        dialog.getWindow().findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShowTiedBankCard(queryBankCardCBBean);
                dialog.dismiss();
            }
        });

    }

    /**
     * The code argument picks the outcome of a successful query: 2000003 shows the confirmation
     * dialog, 0 goes straight to the card view, and any other value only dismisses the loading
     * dialog; in this class it is only called with 2000003.
     */
    private void queryBankCard(final int code) {
        ModulesCallback<QueryBankCardCBBean> bankCardCallback = new ModulesCallback<QueryBankCardCBBean>(QueryBankCardCBBean.class) {
            @Override
            public void onSuccess(QueryBankCardCBBean result) {
                loginDialog.dismiss();
                if (result.getRc() == 0) {
                    if (code == 2000003) {
                        showSureDialog("  该服务站已经绑定银行卡，请前去查看", result);
                    } else if (code == 0) {
                        goToShowTiedBankCard(result);
                    }
                } else {
                    ToastUtil.showToast(result.getRmsg());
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
        QueryBankCardInput queryBankCardInput = new QueryBankCardInput(bankCardCallback);
        app.queryBankCard(queryBankCardInput);
    }


    /**
     * Builds a folder path under external storage and tries to create it; mkdirs returns false
     * both when the folder exists and when creation fails, and the same path is returned in both
     * cases.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/CCTSJD/compress/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_btn:
                submit();
                break;
            case R.id.select_bank:
                Intent intent = new Intent(this, ChooseBankActivity.class);
                intent.putExtra("position", choosedPostion);
                // This request code must match the check in onActivityResult, or the choice is
                // ignored.
                startActivityForResult(intent, 0x2828);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser leaves needRefresh true, so the following onResume reloads from the
        // server.
        if (requestCode == 0x2828 && resultCode == RESULT_OK) {
            needRefresh = false;
            choosed_bank.setText(data.getStringExtra("bank_name"));
            choosedPostion = data.getIntExtra("position", 0);
            // Missing extras default to 0, and a code of 0 then makes submit ask the user to
            // choose a bank.
            bank_code = data.getIntExtra("code", 0);
        }
    }
}
