/*
 * Tops up a student's account: the user types an 18-character ID or scans a code, the server
 * confirms the student and returns details, and the user then picks or types an amount and pays
 * through WeChat. ID edits go through MyTextWatcherId, which drops any earlier verification and,
 * once the text is a valid 18-digit ID, calls verifyStudentId. A scan returns through
 * onActivityResult to a separate lookup by student ID. Both successful paths fill the detail
 * views, set isValidated and store studentRechargeId, which onClick checks and requestPay sends.
 * Server calls go through the app's Scheduler with callbacks, and the recharge reply carries the
 * fields handed to the WeChat SDK.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.common.Constant;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ShowDialogSure;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.scanner.activity.CaptureActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.adapter.RechargeAmountAdapter;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.vondear.rxtools.RxDataTool;
import com.vondear.rxtools.RxRegTool;

import raltalix.beans.callbackbeans.hera.PaymentUserRechargeCBBean;
import raltalix.beans.callbackbeans.hera.RechargeRequsetPayCBBean;
import raltalix.beans.callbackbeans.hera.VerifyStudentIdCBBean;
import raltalix.beans.callbackbeans.hera.schoolbus.VersionFindStudentByIdCBBean;
import raltalix.beans.inputbeans.hera.PaymentUserRechargeInput;
import raltalix.beans.inputbeans.hera.VerifyStudentIdInput;
import raltalix.beans.inputbeans.hera.schoolbus.VersionFindStudentByIdInput;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentRechargeActivity extends TccBaseActivity implements View.OnClickListener {
    /**
     * Request code that lets onActivityResult tell the scanner's result apart from other returning
     * activities.
     */
    public  static  final  int  SCAN_THE_RQ_CODE  =  555;
    private EditText id_number;
    private ImageView validated;
    private TextView name;
    private RecyclerView money_list;
    private EditText amount;
    private ShowDialogSure dialogSure;
    private Button recharge_btn;
    private IWXAPI api;
    private  IWXAPI  msgApi;
    private TextView recharge_agreement;
    private ImageView  img_scan_the_qrcode;
    private CountDownTimer timer;
    private EcLoadingDialog progressDialog;
    /**
     * True only after a verify or scan lookup succeeds; MyTextWatcherId sets it back to false on
     * every ID edit, so a changed ID must be checked again.
     */
    private boolean isValidated = false;
    private CheckBox weixin_recharge;
    protected Toolbar toolbar;
    private TextView title;
    private ImageButton  back;
    private TextView  tv_addre ,tv_class,tv_id_card;
    RechargeAmountAdapter amountAdapter;

    /**
     * Six preset amounts; in the three-column grid built by initList they form two rows.
     */
    private List<Integer> amountDatas = Arrays.asList(20,50,80,100,200,300);
    /**
     * Student key sent with the recharge request; set from getUserId() by the ID verify path and
     * from getId() by the scan lookup.
     */
    private String studentRechargeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_recharge);
        // initView must run first, because the listeners set up in setListener use the buttons it
        // looks up.
        initView();
        title = findViewById(R.id.title);
        back  =  findViewById(R.id.back);
        initBackToolbar(back);
        initToolBar(title);
        setListener();
    }
    /**
     * Accepts either a single 0 or an integer with no leading zero, optionally followed by a dot
     * and up to two digits: "12", "0.5", "12." and "12.34" match, while "012" and "1.234" do not.
     */
    private boolean isValidMoney(String str) {
        String patternString = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }
    public void initBackToolbar(ImageButton back) {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
      // Clears the amount each time the screen comes back, for example after the scanner or the
      // payment app, and through the amount watcher this also clears the adapter's highlighted
      // preset.
      amount.setText("");

    }

    protected void initToolBar(TextView title) {
        title.setText("学生充值");
    }

    protected void initView() {
        money_list = findViewById(R.id.money_list);
        name = findViewById(R.id.name);
        validated = findViewById(R.id.validated);
        id_number = findViewById(R.id.id_number);
        amount = findViewById(R.id.amount);
        recharge_btn = findViewById(R.id.recharge_btn);
        weixin_recharge = findViewById(R.id.weixin_recharge);
        weixin_recharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        recharge_agreement = findViewById(R.id.recharge_agreement);
        // Caps input at 18 characters, the same length that validateStudentId uses to choose
        // between a server check and the error prompt.
        id_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        id_number.addTextChangedListener(new MyTextWatcherId());
        amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the ID field for the amount re-checks the ID: a valid 18-digit ID goes
                // to the server again, a non-empty invalid one shows the prompt, and an empty
                // field does nothing.
                if (hasFocus) {
                    if (RxRegTool.isIDCard18(id_number.getText().toString())) {
                        verifyStudentId(id_number.getText().toString());
                    } else if (id_number.getText().toString().length() > 0) {
                       showDialogPrompt();

                    }
                }
            }
        });

        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts anything past two decimals, so typing "12.345" leaves "12.34". setText here
                // triggers this watcher again, but the shortened text passes every check, so the
                // nested pass changes nothing.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        amount.setText(s);
                        amount.setSelection(s.length());
                    }
                }
                // Matches only when the whole trimmed text is a lone dot: "." becomes "0." and the
                // cursor moves to index 2, after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    amount.setText(s);
                    amount.setSelection(2);
                }

                // A leading zero may only be followed by a dot: "05" collapses to "0", while "0.5"
                // is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        amount.setText(s.subSequence(0, 1));
                        amount.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

              // Any change to the amount text, typed or set in code, clears the adapter's selected
              // position (-1) and redraws the grid.
              amountAdapter.setThisPosition(-1);
              amountAdapter.notifyDataSetChanged();
            }
        });
        img_scan_the_qrcode = getView(R.id.recharge_img_scan_the_qrcode);
        img_scan_the_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both storage and camera permissions must already be granted; this click only
                // checks them and shows a toast when either is missing, without asking for them.
                if (ContextCompat.checkSelfPermission(StudentRechargeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(StudentRechargeActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // These static CaptureActivity settings are reset before each launch, so
                    // values left by an earlier scan from another screen do not carry over.
                    CaptureActivity.setScanerListener(null);
                    CaptureActivity.setIsPackageToVilliage(0);
                    Intent intent2 = new Intent(StudentRechargeActivity.this, CaptureActivity.class);
                    startActivityForResult(intent2, SCAN_THE_RQ_CODE);
                } else {
                    ToastUtil.showToast("请打开存储权限和相机权限");
                }

            }
        });
        tv_id_card = getView(R.id.student_recharge_tv_id_card);
        tv_class   = getView(R.id.student_recharge_tv_class);
        tv_addre  = getView(R.id.student_recharge_tv_addre);
        initList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; a missing Intent, as on a cancelled scan, is what ends the
        // handling here.
        if (requestCode ==SCAN_THE_RQ_CODE) {
            if (null == data) {
                return;
            }
            Bundle bundle = data.getExtras();
            String recode = bundle.getString("qrcode_result");
            // Results that are empty or contain "http" are not student IDs, so the ID field and
            // the details are cleared and a toast is shown.
            if (CommonUtils.isEmptyOrNullString(recode) || recode.contains("http")) {
                ToastUtil.showToast("获取不到学生信息");
                id_number.setText("");
                clearlTextInfo();
                return;
            }
            VersionFindStudentByIdInput input = new VersionFindStudentByIdInput();
            input.setStudentId(recode);
            input.setCallback(new ModulesCallback<VersionFindStudentByIdCBBean>(VersionFindStudentByIdCBBean.class) {
                @Override
                public void onSuccess(VersionFindStudentByIdCBBean bean) {
                    if (bean.getRc() == 0 && bean.getData() != null) {

                        // The ID field is cleared before the details are filled because setText
                        // fires MyTextWatcherId, which wipes the details and resets isValidated;
                        // doing it afterwards would erase the scanned student.
                        id_number.setText("");
                        name.setText(bean.getData().getRealName());
                        tv_id_card.setText(new StringBuffer(bean.getData().getIdentity()));
                        tv_class.setText(bean.getData().getSchoolName() + "|" + bean.getData().getClassName());
                        tv_addre.setText(bean.getData().getAddr());
                        isValidated = true;
                        validated.setVisibility(View.VISIBLE);
                        studentRechargeId = bean.getData().getId();

                        // Moving focus to the amount field does not re-verify here: its focus
                        // listener sees an empty ID field and does nothing.
                        amount.requestFocus();
                    } else {
                        id_number.setText("");
                        clearlTextInfo();
                        ToastUtil.showToast("获取不到学生信息");
                    }
                }

                @Override
                public void onError(int rc, String rm) {
                    ToastUtil.showToast(getResources().getString(R.string.timed_out));
                }
            });
            App.getInstance().Scheduler("Hera", "versionFindStudentById", input);

        }
    }

    private void initList() {
        // Three columns, so the six presets show as two rows of three.
        money_list.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter receives the amount EditText as well as the presets.
        amountAdapter = new RechargeAmountAdapter(R.layout.item_recharge_amount, amountDatas,amount);
        money_list.setAdapter(amountAdapter);
        amountAdapter.notifyDataSetChanged();
    }

    /**
     * Empty ID gets a toast and focus back on the field; a non-empty ID not yet verified gets the
     * error prompt; a verified ID does nothing.
     */
    void validateIdNumberIsNullOrValidated() {
        if (id_number.getText().length() == 0) {
            ToastUtil.showToast("请输入正确的身份证号");
            id_number.requestFocus();
        } else if (!isValidated) {
          showDialogPrompt();
        }
    }


    protected void setListener() {
        recharge_btn.setOnClickListener(this);
        recharge_agreement.setOnClickListener(this);
    }


    /**
     * Attaches the same decimal rules as the amount watcher in initView to any EditText, but its
     * afterTextChanged is empty, so no preset selection is touched.
     */
    public void setPricePoint(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Every ID edit drops the previous verification and its displayed details. It then strips
     * everything but A–Z and 0–9 after upper-casing, so "1101 05" becomes "110105" and a lowercase
     * "x" becomes "X".
     */
    class MyTextWatcherId implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            validated.setVisibility(View.GONE);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


            String input = id_number.getText().toString();
            isValidated = false;
            clearlTextInfo();
            // Any ID edit makes the recharge button clickable again, releasing the lock that
            // requestPay sets while a payment request is pending.
            recharge_btn.setClickable(true);
            String regEx = "[^A-Z0-9]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(input.toUpperCase());
            String output = m.replaceAll("").trim();
            // Only rewrites the field when stripping changed something; the rewrite fires this
            // watcher again, and on that pass input equals output, so it stops there.
            if (!input.equals(output)) {
                id_number.setText(output);
                id_number.setSelection(output.length());
            }
            validateStudentId();
            clearlTextInfo();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }


    }

    private void clearlTextInfo() {
        name.setText("");
        tv_id_card.setText("");
        tv_class.setText("");
        tv_addre.setText("");
    }


    /**
     * A valid 18-digit ID goes to the server; an 18-character string that fails the ID check shows
     * the prompt; anything shorter is left alone while the user is still typing.
     */
    private void validateStudentId() {
        if (RxRegTool.isIDCard18(id_number.getText().toString())) {
            verifyStudentId(id_number.getText().toString());
        } else if (id_number.getText().toString().trim().length() == 18) {
            showDialogPrompt();
        }
    }

    private void showDialogPrompt() {
        // One dialog is created lazily and reused, and the isShowing check below keeps the focus
        // listener, the ID watcher and the button from stacking copies of it.
        if (null == dialogSure) {
            dialogSure = new ShowDialogSure(this);
        }
        dialogSure.setTitle("提示");
        dialogSure.setContent("该身份证暂未开通为定制班车的学生或身份证有误，请重新输入");
        dialogSure.setSure("知道了");
        // Not cancelable, so the user must press the button, which closes it and puts the cursor
        // back at the end of the ID field.
        dialogSure.setCancelable(false);
        dialogSure.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSure.cancel();
                id_number.requestFocus();
                id_number.setSelection(id_number.getText().length());
            }
        });
        if(!dialogSure.isShowing()){
            dialogSure.show();
        }
    }

    private void verifyStudentId(String idNum) {
        ModulesCallback modulesCallback = new ModulesCallback<VerifyStudentIdCBBean>(VerifyStudentIdCBBean.class) {
            @Override
            public void onSuccess(VerifyStudentIdCBBean bean) {
                // Success needs rc 0 and a non-null payload; the student fields are read from
                // getRm(), and any other reply shows the error prompt instead.
                if (bean.getRc() == 0 && bean.getRm() != null) {
                    validated.setVisibility(View.VISIBLE);
                    name.setText(bean.getRm().getRealName());
                    tv_id_card.setText(new StringBuffer(bean.getRm().getIdCard()));
                    tv_class.setText(bean.getRm().getSchoolName() +"|"+ bean.getRm().getClassName());
                    tv_addre.setText(bean.getRm().getAddr());
                    isValidated = true;
                    studentRechargeId = bean.getRm().getUserId();
                    amount.requestFocus();

                } else {
                  showDialogPrompt();

                }
            }

            @Override
            public void onError(int rc, String rm) {
                ToastUtil.showToast(getResources().getString(R.string.timed_out));
            }
        };
        VerifyStudentIdInput input = new VerifyStudentIdInput(idNum, modulesCallback);
        app.Scheduler(Constant.MODULE_HERA, "verifyStudentId", input);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_btn:
                // Checks in order: student details shown, ID verified, amount entered, WeChat
                // selected, amount above zero. Only the first failing check is reported.
                if (tv_id_card.getText().length() == 0) {
                    ToastUtil.showToast("请输入正确的身份证号");
                    id_number.requestFocus();
                } else if (!isValidated) {
                    showDialogPrompt();

                } else if (RxDataTool.isNullString(amount.getText().toString())) {
                    ToastUtil.showToast("请输入充值金额");
                } else if (!weixin_recharge.isChecked()) {
                    ToastUtil.showToast("请选择支付方式");
                } else if (Float.parseFloat(amount.getText().toString().trim()) == 0) {
                    ToastUtil.showToast("请输入有效金额");
                } else {

                    requestPay();
                }
                break;
            default:
                break;
        }
    }

    public String showString(int id) {
        return getString(id);
    }

    private void requestPay() {
        // Only warns when WeChat is missing or unsupported; the request below is still sent.
        boolean installAlipayApp = CommonUtils.isWXAppInstalledAndSupported(this);
        if(!installAlipayApp){
            ToastUtil.showToast("您未安装客户端，请安装微信客户端！");
        }
        showProgress(showString(R.string.loading));
        // Disabled until the request ends. It is re-enabled on error, on a refused request, or
        // after the payment data parses. Otherwise it stays off until the ID text changes.
        recharge_btn.setClickable(false);
        // On success with rc 0, getRm() is parsed as JSON and its fields are copied into a bean
        // and then into a PayReq. optString yields "" for any missing key.
        ModulesCallback modulesCallback = new ModulesCallback<PaymentUserRechargeCBBean>(PaymentUserRechargeCBBean.class) {
            @Override
            public void onSuccess(PaymentUserRechargeCBBean bean) {
                hideProgress();
                if (bean.getRc() == 0) {
                    RechargeRequsetPayCBBean rechargeRequsetPayCBBean = new RechargeRequsetPayCBBean();
                    try {
                        JSONObject jsonObject = new JSONObject(bean.getRm());
                        String packageName = jsonObject.optString("package");
                        String appid = jsonObject.optString("appid");
                        String sign = jsonObject.optString("sign");
                        String partnerid = jsonObject.optString("partnerid");
                        String prepayid = jsonObject.optString("prepayid");
                        String noncestr = jsonObject.optString("noncestr");
                        String timestamp = jsonObject.optString("timestamp");
                        String orderString = jsonObject.optString("orderString");
                        RechargeRequsetPayCBBean rechargeRequsetPayCBBean1 = new RechargeRequsetPayCBBean();
                        rechargeRequsetPayCBBean1.setRc(bean.getRc());
                        rechargeRequsetPayCBBean1.setRmsg(bean.getRmsg());
                        rechargeRequsetPayCBBean1.setAppid(appid);
                        rechargeRequsetPayCBBean1.setPackageName(packageName);
                        rechargeRequsetPayCBBean1.setNoncestr(noncestr);
                        rechargeRequsetPayCBBean1.setPartnerid(partnerid);
                        rechargeRequsetPayCBBean1.setPrepayid(prepayid);
                        rechargeRequsetPayCBBean1.setTimestamp(timestamp);
                        rechargeRequsetPayCBBean1.setSign(sign);
                        rechargeRequsetPayCBBean1.setOrderString(orderString);

                        hideProgress();
                        recharge_btn.setClickable(true);
                        // The API object is created for the appid from the reply, and a second
                        // instance registers that appid before the request is sent, so the WeChat
                        // app is handed the prepaid order to finish.
                        api = WXAPIFactory.createWXAPI(getApplicationContext(), rechargeRequsetPayCBBean1.getAppid());
                        PayReq request = new PayReq();
                        request.appId = rechargeRequsetPayCBBean1.getAppid();
                        request.partnerId = rechargeRequsetPayCBBean1.getPartnerid();
                        request.prepayId = rechargeRequsetPayCBBean1.getPrepayid();
                        request.nonceStr = rechargeRequsetPayCBBean1.getNoncestr();
                        request.timeStamp = rechargeRequsetPayCBBean1.getTimestamp();
                        request.packageValue = rechargeRequsetPayCBBean1.getPackageName();
                        request.sign = rechargeRequsetPayCBBean1.getSign();
                        msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), null);
                        msgApi.registerApp(rechargeRequsetPayCBBean1.getAppid());
                        api.sendReq(request);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A refused request unlocks the button and shows the server's message from
                    // getRmsg().
                    recharge_btn.setClickable(true);
                    ToastUtil.showToast(bean.getRmsg());
                }
            }

            @Override
            public void onError(int rc, String rm) {
                hideProgress();
                recharge_btn.setClickable(true);
                ToastUtil.showToast(rm);
            }
        };
        // The amount goes as the raw text of the field, which the amount watcher keeps to at most
        // two decimals.
        PaymentUserRechargeInput input = new PaymentUserRechargeInput(studentRechargeId, amount.getText().toString(), "1", modulesCallback);
        App.getInstance().Scheduler("Hera", "paymentuserRecharge", input);
    }

}
