/*
 * Collects a school's contact details to request school-bus service: name, district, address,
 * contact person and phone. initView opens a loading dialog and the presenter is created
 * afterwards. The presenter fills the district field through showLocationCity and provides choices
 * through showCityList, which builds the dropdown opened by tapping the district row. Submit sends
 * the trimmed fields to the presenter, which replies with submitSucceed or showSchoolDredgeToast,
 * and both close the loading dialog.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.SpinerAdapter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.SpinerPopWindow;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview.DialogSchoolBusDredge;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolDredge;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.SchoolDredgePresenter;

import java.util.List;

public class SchoolDredgeActivity extends TccBaseActivity implements View.OnClickListener ,ISchoolDredge, EcLoadingDialog.AppsLoadingDialogListener{
    /*校车开通 --学校联系信息*/
    private EditText edt_name,edt_addre,edt_contacts, edt_phone;
    private EcLoadingDialog loadingDialog;
    /*区域*/
    private TextView tv_district;
    private SpinerPopWindow spinerPopWindow;
    private SpinerAdapter spinerAdapter;
    private SchoolDredgePresenter schoolDredgePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dredge_schoolbus);
        initView();
        schoolDredgePresenter = new SchoolDredgePresenter(this);
    }

    private void initView(){
        ImageView iv_return = getView(R.id.dredge_schoolbus_tv_return);
        iv_return.setOnClickListener(this);
        TextView tv_submit = getView(R.id.dredge_schoolbus_tv_submit);
        tv_submit.setOnClickListener(this);
        edt_name = getView(R.id.dredge_schoolbus_edt_name);
        LinearLayout lin_district = getView(R.id.dredge_schoolbus_lin_district);
        lin_district.setOnClickListener(this);
        tv_district = getView(R.id.dredge_schoolbus_tv_district);
        edt_addre = getView(R.id.dredge_schoolbus_edt_addre);
        edt_contacts = getView(R.id.dredge_schoolbus_edt_contacts);
        edt_phone = getView(R.id.dredge_schoolbus_edt_phone);
        loadingDialog = new EcLoadingDialog(this,R.style.LoadingDialog,this);
        // The loading dialog opens as soon as the views exist and is closed through
        // onCancelLoadingDialog.
        if (loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show(getResources().getString(R.string.str_loading));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.dredge_schoolbus_tv_return:
                finish();
                break;
            case R.id.dredge_schoolbus_tv_submit:
                // The isShowing check avoids reopening a dialog that is still visible, such as the
                // startup one.
                if (loadingDialog != null && !loadingDialog.isShowing())
                    loadingDialog.show(getResources().getString(R.string.is_submiting));
                // The district sent is whatever tv_district shows, either the located city or an
                // item picked from the dropdown.
                schoolDredgePresenter.submitSchoolInfo(edt_name.getText().toString().trim(),tv_district.getText().toString().trim()
                        ,edt_addre.getText().toString().trim(),edt_contacts.getText().toString().trim(),edt_phone.getText().toString().trim());
                break;
            case R.id.dredge_schoolbus_lin_district:
                showSpinWindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void showSchoolDredgeToast(String toast) {
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this,toast, Toast.LENGTH_SHORT);

    }

    @Override
    public void submitSucceed() {
        onCancelLoadingDialog();
        // On success, a cancelable notice dialog appears, and its acknowledge button dismisses it.
        final DialogSchoolBusDredge dialogSchoolBus = new DialogSchoolBusDredge(SchoolDredgeActivity.this);
        dialogSchoolBus.setCancelable(true);
        dialogSchoolBus.showSchoolBusDialog();
        dialogSchoolBus.setClickSchoolBusDredgeListener(new DialogSchoolBusDredge.ISchoolBusDredgeDialog() {
            @Override
            public void onClickISee() {
                dialogSchoolBus.dismissSchoolDialog();
            }
        });
    }

    @Override
    public void showCityList(final List<String> busTableList) {
        // Each call builds a new adapter and popup from the given list, replacing any earlier one.
        spinerAdapter = new SpinerAdapter(this,busTableList);
        spinerAdapter.refreshData(busTableList,0);
        spinerPopWindow = new SpinerPopWindow(this);
        spinerPopWindow.setAdatper(spinerAdapter);
        spinerPopWindow.setItemListener(new SpinerAdapter.IOnItemSelectListener() {
            @Override
            public void onItemClick(int pos) {
                // The chosen city is copied into tv_district, which is the value read on submit.
                if (pos >= 0 && pos <= busTableList.size()) {
                    tv_district.setText(busTableList.get(pos).toString());
                }
            }
        });
    }

    @Override
    public void showLocationCity(String city) {
        tv_district.setText(city);
    }

    private void showSpinWindow(){
        // Until showCityList has run, the popup is null and tapping the district row does nothing.
        if (spinerPopWindow == null)
            return;
        spinerPopWindow.setWidth(tv_district.getWidth());
        // The popup matches the field's width and is five field heights tall, so a 40 px field
        // gives a 200 px popup.
        spinerPopWindow.setHeight(tv_district.getHeight() * 5);
        spinerPopWindow.showAsDropDown(tv_district);
    }
    @Override
    public void onCancelLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.loadingDismiss();
    }
}
