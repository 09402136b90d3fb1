/*
 * Screen that binds a bank card to the current user. On each resume it fetches the user's name, ID
 * number and phone into read-only views. The user picks a bank in ChooseBankActivity and types a
 * card number, then submit sends all five values to the add-bind call. An add-bind rc of 0 or
 * 2000003 leads to a bank-card query, whose result goes to ShowTiedBankCardActivity, either at
 * once (rc 0) or after a confirmation dialog (rc 2000003). bank_code and choosedPostion are
 * written by onActivityResult and read by submit and onClick, and one loading dialog is shared by
 * all requests.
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
import com.cyranex.cct.raltalix.com.cctsld.event.FinishAddBankActivityEvent;

import raltalix.beans.callbackbeans.hera.AddBindBankCardCBBean;
import raltalix.beans.callbackbeans.hera.QueryBankCardCBBean;
import raltalix.beans.callbackbeans.hera.QueryUserInfoCBBean;
import raltalix.beans.inputbeans.hera.AddBindBankCardInput;
import raltalix.beans.inputbeans.hera.QueryBankCardInput;
import raltalix.beans.inputbeans.hera.QueryUserInfoInput;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * @description:绑定银行卡
 */

public class TiedBankCardActivity extends TccBaseActivity implements View.OnClickListener {


    /**
     * These five view fields are filled by TiedBankCardActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate, so they are usable only after that call.
     */
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.id_num)
    TextView id_num;

    @BindView(R.id.phone)
    TextView phone;

    @BindView(R.id.submit_btn)
    Button submit_btn;

    @BindView(R.id.bank_card_num)
    EditText bank_card_num;

    /**
     * One loading dialog serves the user-info, add-bind and card-query requests, and each of their
     * success and error paths dismisses it.
     */
    private EcLoadingDialog loginDialog;

    private RelativeLayout select_bank;

    private TextView choosed_bank;


    /**
     * Index of the last bank picked. It is sent back to ChooseBankActivity as the "position" extra
     * so that list can mark it, and it is 0 until a result arrives.
     */
    private int choosedPostion = 0;

    private TextView title;
    private ImageButton back;

    //银行的代号
    private int bank_code = 0;


    private String id_front_img_path;

    private String id_back_img_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tied_bank_card);
        ButterKnife.bind(this);
        // Created in onCreate because onResume's queryUserInfo shows it straight away.
        loginDialog = new EcLoadingDialog(this, R.style.LoadingDialog);
        select_bank = (RelativeLayout) findViewById(R.id.select_bank);
        select_bank.setOnClickListener(this);
        submit_btn.setOnClickListener(this);
        choosed_bank = (TextView) findViewById(R.id.choosed_bank);
        title = (TextView) findViewById(R.id.title);
        back = (ImageButton) findViewById(R.id.back);
        initBackToolbar(back);
        initToolBar(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from ChooseBankActivity, so the name, ID and
        // phone views are fetched again and the loading dialog shows each time.
        queryUserInfo();


    }

    /**
     * 查询用户信息，显示到界面
     */
    private void queryUserInfo() {
        loginDialog.show(getString(R.string.loading));
        ModulesCallback callback = new ModulesCallback<QueryUserInfoCBBean>(QueryUserInfoCBBean.class) {

            @Override
            public void onSuccess(QueryUserInfoCBBean response) {
                loginDialog.dismiss();
                // A non-zero rc leaves the three views unchanged and shows no message; only the
                // dialog is dismissed.
                if (response.getRc() == 0) {
                    name.setText(response.getData().getContactName());
                    id_num.setText(response.getData().getIdCard());
                    phone.setText(response.getData().getContactTel());
                }
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                loginDialog.dismiss();
                // -10003 is shown as the local timed_out string; any other error shows the given
                // message as is.
                if (errorNo == -10003){
                    ToastUtil.showToast(getResources().getString(R.string.timed_out));
                }else {
                    ToastUtil.showToast(errorMsg);
                }
            }
        };
        QueryUserInfoInput input = new QueryUserInfoInput(callback);
        // The call is asynchronous, and results arrive only through the callback above.
        app.queryUserInfo(input);
    }

    public void initBackToolbar(ImageButton backBtn) {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void initToolBar(TextView title) {
        title.setText("绑定银行卡");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_bank:
                Intent intent = new Intent(this, ChooseBankActivity.class);
                intent.putExtra("position", choosedPostion);
                // 10263 is the request code that onActivityResult checks, so the two values must
                // match.
                startActivityForResult(intent, 10263);
                break;
            case R.id.submit_btn:
                submit();
                break;
            default:
                break;
        }
    }

    public void submit() {

        // Only emptiness is checked; the card number is sent exactly as typed.
        if (TextUtils.isEmpty(bank_card_num.getText().toString())) {
            ToastUtil.showToast("银行卡号不能为空");
            return;
        }
        // bank_code stays 0 until ChooseBankActivity returns a code, so 0 means no bank has been
        // picked.
        if (bank_code == 0) {
            ToastUtil.showToast("请选择银行");
            return;
        }
        loginDialog.show("提交中...");
        ModulesCallback callback = new ModulesCallback<AddBindBankCardCBBean>(AddBindBankCardCBBean.class) {

            @Override
            public void onSuccess(AddBindBankCardCBBean response) {
                // rc 0 and rc 2000003 both go on to query the bound card. The rc is passed along
                // so queryBankCard can choose between direct navigation and the confirmation
                // dialog.
                if (response.getRc() == 0 || response.getRc() == 2000003) {
                    loginDialog.dismiss();
                    queryBankCard(response.getRc());

                } else {
                    loginDialog.dismiss();
                    ToastUtil.showToast(response.getRmsg());
                }
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                loginDialog.dismiss();
                if (errorNo == -10003){
                    ToastUtil.showToast(getResources().getString(R.string.timed_out));
                }else {
                    ToastUtil.showToast(errorMsg);
                }
            }
        };
        // Argument order is ID number, phone, name, card number, then bank code as a string. The
        // first three are read from the views that queryUserInfo fills, so they are empty if that
        // query has not succeeded.
        AddBindBankCardInput input = new AddBindBankCardInput(id_num.getText().toString(),
                phone.getText().toString(),
                name.getText().toString(),
                bank_card_num.getText().toString(), bank_code + "", callback);
        app.addBindBankCard(input);
    }

    /**
     * Shows the dialog_sure_go_to_tie_card layout with the given message and a confirm label. Only
     * a tap on tv_sure navigates, and it uses the bankInfo captured here.
     */
    private void showSureDialog(String content,final QueryBankCardCBBean bankInfo) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.dialog_sure_go_to_tie_card);
        final AlertDialog dialog = builder.create();
        dialog.show();
        // Views are looked up after show(), when the dialog's content view has been set up.
        TextView tv_content = ((TextView) dialog.getWindow().findViewById(R.id.tv_content));
        tv_content.setText(content);
        TextView tv_sure = ((TextView) dialog.getWindow().findViewById(R.id.tv_sure));
        tv_sure.setText("去查看");
        dialog.getWindow().findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToShowTiedBankCard(bankInfo);
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens ShowTiedBankCardActivity with the card bean as the "bank_info" extra, posts
     * FinishAddBankActivityEvent on the default EventBus for any subscribers, then finishes this
     * screen.
     */
    private void goToShowTiedBankCard(QueryBankCardCBBean bankInfo) {
        Intent intent = new Intent(this, ShowTiedBankCardActivity.class);
        intent.putExtra("bank_info", bankInfo);
        startActivity(intent);
        EventBus.getDefault().post(new FinishAddBankActivityEvent());
        finish();
    }

    /**
     * 查询绑定的银行卡
     */
    private void queryBankCard(final int code) {
        ModulesCallback callback = new ModulesCallback<QueryBankCardCBBean>(QueryBankCardCBBean.class) {
            @Override
            public void onSuccess(QueryBankCardCBBean response) {
                loginDialog.dismiss();
                if (response.getRc() == 0) {
                    // code is the add-bind rc. 2000003 asks the user first through showSureDialog,
                    // 0 navigates at once, and any other value does nothing here.
                    if (code == 2000003) {
                        showSureDialog("  该服务站已经绑定银行卡，请前去查看",response);
                    } else if (code == 0) {
                        goToShowTiedBankCard(response);
                    }

                } else {
                    ToastUtil.showToast(response.getRmsg());
                }
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                loginDialog.dismiss();
                if (errorNo == -10003){
                    ToastUtil.showToast(getResources().getString(R.string.timed_out));
                }else {
                    ToastUtil.showToast(errorMsg);
                }
            }
        };
        QueryBankCardInput input = new QueryBankCardInput(callback);
        app.queryBankCard(input);
    }

    /**
     * Builds the compress folder path on external storage and tries to create the folder. The same
     * path is returned whether mkdirs succeeds or fails, and mkdirs also returns false when the
     * folder already exists.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/CCTSJD" + "/compress/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled pick leaves the bank name, position and code as
        // they were.
        if (requestCode == 10263 && resultCode == -1) {
            choosed_bank.setText(data.getStringExtra("bank_name"));
            choosedPostion = data.getIntExtra("position", 0);
            // A missing "code" extra yields 0, which submit treats as no bank chosen.
            bank_code = data.getIntExtra("code", 0);
        }
    }
}
