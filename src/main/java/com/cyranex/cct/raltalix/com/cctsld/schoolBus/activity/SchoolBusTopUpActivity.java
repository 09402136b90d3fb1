/*
 * Tops up a student's school-bus balance through WeChat Pay. onCreate fills the labels from intent
 * extras, resets the shared WeChat pay status to 0 and creates the presenter. Submit opens the
 * loading dialog and passes the studentId and the typed amount to the presenter. The presenter
 * reports back through the ISchoolBusTopUp_V methods. When the screen resumes after payment,
 * onResume reads the pay status stored in CarpoolPreferences, acts on it, and resets it to 0.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.Constants;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CashierInputFilterInteger;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter.TopUpPayTypeAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.entity.PayTypeModel;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusTopUp_P;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusTopUp_V;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.SchoolBusTopUpPresenter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class SchoolBusTopUpActivity extends TccBaseActivity implements View.OnClickListener ,ISchoolBusTopUp_V, EcLoadingDialog.AppsLoadingDialogListener{
    private ISchoolBusTopUp_P iSchoolBusTopUp_p;
    private TextView tv_school_name,tv_class_name,tv_name,tv_money;
    private ListView lv_pay;
    /**
     * platformTitles and platformImages are parallel arrays read by the same index, so they must
     * keep the same length.
     */
    private String[] platformTitles = {"微信支付"};
    private Integer[] platformImages = {R.mipmap.img_wechat_icon};
    private EditText edt_inputmoney;
    private EcLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_bus_topup);
        intiView();
        // Clearing the status here means a value left over from an earlier payment cannot trigger
        // the onResume branch that follows onCreate.
        CarpoolPreferences.getInstance().setWxPayStatus(0);
        iSchoolBusTopUp_p = new SchoolBusTopUpPresenter(this);
    }

    private void intiView(){
        ImageView img_return = getView(R.id.school_bus_topup_img_return);
        img_return.setOnClickListener(this);
        TextView tv_tile = getView(R.id.school_bus_topup_tv_title);
        tv_tile.setText(getIntent().getStringExtra("titleName"));
        tv_school_name = getView(R.id.school_bus_topup_tv_school_name);
        TextView tv_touchbalance = getView(R.id.school_bus_topup_tv_touchbalance);
        tv_touchbalance.setOnClickListener(this);
        // A missing or empty school name shows a "no school linked" placeholder.
        if (CommonUtils.isEmptyOrNullString(getIntent().getStringExtra("schoolName")))
            tv_school_name.setText("暂未关联学校");
        else
            tv_school_name.setText(getIntent().getStringExtra("schoolName"));
        tv_class_name = getView(R.id.school_bus_topup_tv_class_name);
        // Any class name containing the text "null", for example a name assembled from empty
        // fields, shows the "no class linked" placeholder.
        if (getIntent().getStringExtra("className").contains("null"))
            tv_class_name.setText("暂未关联班级");
        else
            tv_class_name.setText(getIntent().getStringExtra("className"));
        tv_name =getView(R.id.school_bus_topup_tv_name);
        tv_name.setText(getIntent().getStringExtra("studentName"));
        tv_money = getView(R.id.school_bus_topup_tv_money);
        // The balance extra defaults to 0 and is shown with two decimals, so 12.5 becomes "当前余额
        // ¥12.50".
        tv_money.setText("当前余额 ¥" +String.format("%.2f", getIntent().getDoubleExtra("balance", 0)));
        // The amount field accepts only what CashierInputFilterInteger lets through.
        CashierInputFilterInteger[] filters = {new CashierInputFilterInteger()};
        edt_inputmoney = getView(R.id.school_bus_topup_edt_inputmoney);
        edt_inputmoney.setFilters(filters);
        List<PayTypeModel> payTypeModels = new ArrayList<>();
        // One PayTypeModel is built per title, which with the current arrays gives a single WeChat
        // entry.
        for (int i = 0; i < platformTitles.length; i++) {
            PayTypeModel model = new PayTypeModel();
            model.setPlatformName(platformTitles[i]);
            model.setIconPath(platformImages[i]);
            payTypeModels.add(model);
        }
        lv_pay = getView(R.id.school_bus_topup_lv_pay);
        TopUpPayTypeAdapter adapter = new TopUpPayTypeAdapter(payTypeModels,this);
        lv_pay.setAdapter(adapter);
        TextView tv_agreement = getView(R.id.school_bus_topup_tv_agreement);
        tv_agreement.setOnClickListener(this);
        Button but_submit = getView(R.id.school_bus_topup_but_submit);
        but_submit.setOnClickListener(this);
        // The dialog is only created here. It is shown later, on submit or when a confirmed
        // payment returns.
        loadingDialog = new EcLoadingDialog(this,R.style.LoadingDialog,this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.school_bus_topup_img_return:
                finish();
                break;
            case R.id.school_bus_topup_but_submit:
                if (loadingDialog != null)
                    loadingDialog.show(DateUtils.getString(SchoolBusTopUpActivity.this, R.string.is_submiting));
                // The trimmed text of the amount field is sent as-is, with no check in this
                // screen, together with the studentId extra.
                iSchoolBusTopUp_p.topUpSubmit(getIntent().getStringExtra("studentId"),edt_inputmoney.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    @Override
    public void showSchoolBusToast(String toast) {
        // Every presenter message closes the loading dialog before showing a long toast.
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this,toast, Toast.LENGTH_LONG);
    }

    @Override
    public boolean isInstallWeChat() {
        // Returns true only when CommonUtils finds WeChat installed and supported on the device.
        if (CommonUtils.isWXAppInstalledAndSupported(SchoolBusTopUpActivity.this))
            return true;
        return false;
    }

    @Override
    public IWXAPI getWeChatContext() {
        // Each call creates a new IWXAPI registered with Constants.APP_ID.
        return WXAPIFactory.createWXAPI(this, Constants.APP_ID);
    }

    @Override
    public void showUserBalance(String balance) {
        onCancelLoadingDialog();
        // The whole money label is replaced with the given string, so the caller supplies any
        // prefix.
        tv_money.setText(balance);
    }

    @Override
    public void onCancelLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Status 1 opens a confirmation dialog, clears the amount and reloads the balance. Status
        // 2 only clears the amount. Any other value does nothing.
        switch (CarpoolPreferences.getInstance().getWxPayStatus()){
            case 1:
                if (loadingDialog != null)
                    loadingDialog.show("订单确认中...");
                edt_inputmoney.setText("");
                iSchoolBusTopUp_p.getAccountBalance();
                break;
            case 2:
                edt_inputmoney.setText("");
                break;
            default:
                break;
        }
        // Resetting to 0 ensures each payment result is handled on only one resume.
        CarpoolPreferences.getInstance().setWxPayStatus(0);
    }
}
