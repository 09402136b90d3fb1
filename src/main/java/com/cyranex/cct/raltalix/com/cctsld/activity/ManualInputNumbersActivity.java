/*
 * Lets the user type one tracking number and add it to a list of numbers passed in by the caller,
 * which the activity returns when it closes. Submitting checks locally for empty input, exact
 * duplicates and the maxlen cap, then asks the server through App.Scheduler whether the number is
 * free and which couriers it may belong to. On success a dialog lists those couriers, and picking
 * one appends an entry to the shared numbers object. The extra last row opens
 * SelectCourierCompanyActivity, whose result is appended in onActivityResult. The back button, the
 * hardware back key and the right title text all finish with RESULT_OK and the current list,
 * tagged with uiType "0" or "1".
 */
package com.cyranex.cct.raltalix.com.cctsld.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.ScanOrderNumEntity;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.customview.ExpressSelectionListDialog;
import com.vondear.rxtools.view.dialog.RxDialogSure;

import raltalix.beans.callbackbeans.smalllogistics.QueryItemNoRepeatCheckAndBelongCompanyCBBean;
import raltalix.beans.inputbeans.smalllogistics.QueryItemNoRepeatCheckAndBelongCompanyInput;

public class ManualInputNumbersActivity extends TccBaseActivity {





    public static final String INPUT_REUSLT = "input_reuslt";


    /**
     * Both bound fields are filled by ButterKnife.bind in onCreate through
     * ManualInputNumbersActivity_ViewBinding, which also routes delete and submit_btn clicks to
     * onClick.
     */
    @BindView(R.id.text_number)
    public EditText text_number ;

    @BindView(R.id.delete)
    public ImageView delete ;
    private TextView title;
    /**
     * Read from the "maxlen" extra with default 0; it caps how many entries the list may hold
     * before another can be submitted.
     */
    private int maxlen;
    /**
     * Shared list of entered numbers: mutated by the courier dialog and onActivityResult, and sent
     * back to the caller under "tracking_number".
     */
    private ScanOrderNumEntity numbers;
    private ImageButton back;
    private TextView tv_Right;
    private EcLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_input_numbers);
        ButterKnife.bind(ManualInputNumbersActivity.this) ;
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog);
        // A missing extra is replaced by an empty entity so later calls on numbers have an object
        // to work on.
        numbers = (ScanOrderNumEntity) getIntent().getSerializableExtra("tracking_number");
        if (numbers ==null){
            numbers = new ScanOrderNumEntity();
        }
        maxlen =  getIntent().getIntExtra("maxlen",0);
        title = (TextView) findViewById(R.id.title);
        back = (ImageButton) findViewById(R.id.back) ;
        tv_Right = findViewById(R.id.title_tv_Right);
        // tv_Right must be looked up before initBackToolbar runs, since that method attaches a
        // listener to it.
        tv_Right.setVisibility(View.VISIBLE);
        initBackToolbar(back);
        initToolBar(title);
    }

    protected void initToolBar(TextView title) {
        title.setText("手动添加运单号");
    }


    /**
     * Both listeners return the same list; only uiType differs, "0" for back and "1" for the right
     * title text, so the caller can tell which one closed the screen.
     */
    public void initBackToolbar(ImageButton back){
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent backindent = new Intent();
                backindent.putExtra("tracking_number", numbers);
                backindent.putExtra("uiType", "0");
                setResult(RESULT_OK, backindent);
                finish();
            }
        });
        tv_Right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent Rights = new Intent();
                Rights.putExtra("tracking_number", numbers);
                Rights.putExtra("uiType", "1");
                setResult(RESULT_OK, Rights);
                finish();
            }
        });
    }


    /**
     * Shows a one-button notice with grey title and content and a green confirm button that just
     * dismisses it.
     */
    public void showDialogSure(String content) {
        final RxDialogSure rxDialogSure = new RxDialogSure(ManualInputNumbersActivity.this);
        rxDialogSure.setSure("确定");
        rxDialogSure.setTitle("提示");
        rxDialogSure.getTitleView().setTextColor(getResources().getColor(R.color.color_edt_grey));
        rxDialogSure.getContentView().setTextColor(getResources().getColor(R.color.color_edt_grey));
        rxDialogSure.getSureView().setTextColor(getResources().getColor(R.color.common_green_color));
        rxDialogSure.setContent(content);
        rxDialogSure.setSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSure.dismiss();
            }
        });
        rxDialogSure.show();
    }




    @OnClick({R.id.delete, R.id.submit_btn})
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.delete:
                text_number.setText("");
                break;
            case  R.id.submit_btn:
                // Blank input stops here with a toast and no request is made.
                if (CommonUtils.isEmptyOrNullString(text_number.getText().toString())){
                    ToastUtil.showToast("请输入快递单号");
                    return;
                }
                // With no entries yet, both the duplicate scan and the maxlen cap are skipped and
                // the number goes straight to the server, so one entry can be added even when
                // maxlen is 0.
                if(numbers != null && numbers.getData().size() != 0){
                    // The cap is checked before adding: with maxlen 3, a list of 2 may still grow
                    // to 3, while a list of 3 shows "每次下单不能多于3个运单".
                    if(numbers.getData().size() < maxlen){
                        boolean canAdd = true;
                        for (ScanOrderNumEntity.DataBean data : numbers.getData()){
                            // This is an exact match, so only an identical number is rejected as a
                            // duplicate.
                            if(data.getItemNo().equals(text_number.getText().toString())){
                                showDialogSure("该单号已存在，请勿重复录入");
                                canAdd = false;
                                break;
                            }
                        }
                        // The server check runs only when no existing entry matched the typed
                        // number.
                        if(canAdd){
                            checkItemNoRepeat(text_number.getText().toString());
                        }
                    }else{
                        ToastUtil.showToast("每次下单不能多于"+maxlen+"个运单");
                    }
                }else{
                    checkItemNoRepeat(text_number.getText().toString());
                }
                break;
        }
    }

    /**
     *  运单号校验接口
     */
    public void checkItemNoRepeat(final String no){
        // The loading dialog is shown before the request and dismissed first thing in both
        // callbacks.
        loadingDialog.show();
        QueryItemNoRepeatCheckAndBelongCompanyInput input = new QueryItemNoRepeatCheckAndBelongCompanyInput();
        input.setItemNo(no);
        input.setCallback(new ModulesCallback<QueryItemNoRepeatCheckAndBelongCompanyCBBean>(QueryItemNoRepeatCheckAndBelongCompanyCBBean.class) {
            @Override
            public void onSuccess(final QueryItemNoRepeatCheckAndBelongCompanyCBBean body) {
                loadingDialog.dismiss();
                // rc 0 means the server accepts the number, so the user picks its courier; any
                // other rc in a success body is shown as a duplicate.
                if(body.getRc() == 0){
                    showExpressSelectionListDialog(body,no);
                }else{
                    showDialogSure("该单号已存在，请勿重复录入");
                }
            }

            @Override
            public void onError(int rc, String rs) {
                loadingDialog.dismiss();
                // These two codes carry a server message rs that is shown as is; all other errors
                // get a generic network toast.
                if(rc == 26000 || rc == 10005){
                    showDialogSure(rs);
                }else{
                    ToastUtil.showToast("网络异常");
                }
            }
        });
        // The callback is set on input before this dispatch, which names the "smallLogistics"
        // module and the query method.
        App.getInstance().Scheduler("smallLogistics","queryItemNoRepeatCheckAndBelongCompany",input);
    }



    /**
     * Appends a row named "选择快递公司" with id "-2" to the server's company list, changing body
     * itself, so the last row of the dialog opens the full courier page.
     */
    private void showExpressSelectionListDialog(final QueryItemNoRepeatCheckAndBelongCompanyCBBean body,final String no) {
        QueryItemNoRepeatCheckAndBelongCompanyCBBean.DataBean.CompanyBean bean = new QueryItemNoRepeatCheckAndBelongCompanyCBBean.DataBean.CompanyBean();
        bean.setName("选择快递公司");
        bean.setId("-2");
        body.getData().getCompany().add(bean);

        final ExpressSelectionListDialog expressSelectionListDialog = new ExpressSelectionListDialog(this);
        expressSelectionListDialog.setCancelable(true);
        expressSelectionListDialog.setCanceledOnTouchOutside(false);
        expressSelectionListDialog.setExpressSselectionList(new ExpressSelectionListDialog.IExpressSselectionList() {
            @Override
            public void onClickItemIndex(int position) {
                // The extra row is recognised by its name, so any company returned under that same
                // name would also open the courier page.
                if(body.getData().getCompany().get(position).getName().equals("选择快递公司")){
                    openSelectCourierCompanyActivity(no);
                }else {
                    ScanOrderNumEntity.DataBean bean = new ScanOrderNumEntity.DataBean();
                    bean.setItemExpressId(body.getData().getCompany().get(position).getId());
                    bean.setItemExpressName(body.getData().getCompany().get(position).getName());
                    bean.setItemNo(no);
                    // The entry is added straight to numbers with the chosen company's id and
                    // name; the duplicate and cap checks were made before the request.
                    numbers.getData().add(bean);
                    ToastUtil.showToast("录入成功");
                }
            }
            @Override
            public void onClickCancel() {
            }
        });
        expressSelectionListDialog.showExpressSelectionDialog();
        expressSelectionListDialog.setTetleText("请确定当前单号属于哪家快递公司");
        expressSelectionListDialog.setShowListContent(body.getData().getCompany());
    }





    /**
     * Opens the courier web page for result; openType 2 is echoed back by that page and checked in
     * onActivityResult before the entry is added.
     */
    private void openSelectCourierCompanyActivity(final String no) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent Selectscourier =  new Intent(ManualInputNumbersActivity.this, SelectCourierCompanyActivity.class);
                // SelectCourierCompanyActivity finishes at once when this URL is null or not http
                // or https.
                Selectscourier.putExtra("selectCourierCompanyUrl",numbers.getExpressCompanyUrl());
                Selectscourier.putExtra("openType", 2);
                Selectscourier.putExtra("no",no);
                startActivityForResult(Selectscourier, SelectCourierCompanyActivity.SELECT_COURIER_COMPANY);
            }
        });
    }



    /**
     * The back key finishes exactly like the back button, with uiType "0". super is never called,
     * and false is returned for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent backindent = new Intent();
            backindent.putExtra("tracking_number", numbers);
            backindent.putExtra("uiType", "0");
            setResult(RESULT_OK, backindent);
            finish();
            return false;
        }
        return false;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the courier page may return RESULT_OK without data
        if(resultCode == RESULT_OK && requestCode == SelectCourierCompanyActivity.SELECT_COURIER_COMPANY && data != null){
            int openType = data.getIntExtra("openType", 0);
            // Only results carrying the openType this activity sent, 2, are added.
            if(openType == 2){
                // The bean comes back from the courier page with the item number, company id and
                // company name already set, and is appended without further checks.
                ScanOrderNumEntity.DataBean bean = (ScanOrderNumEntity.DataBean) data.getSerializableExtra("selectCourierCompanyModel");
                numbers.getData().add(bean);
                ToastUtil.showToast("录入成功");
            }
        }
    }

}
