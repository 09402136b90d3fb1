/*
 * Shows the consultation hotline for the user's region and a list of named entries, each of which
 * can be dialed. onCreate wires the toolbar, shows a loading dialog, then sends a busTable request
 * for the current location's adcode through the app scheduler. The async callback dismisses the
 * dialog, keeps the response in busTimeStationModel, fills the top phone label and appends entry
 * names to listName, which the adapter shares. Taps on the label or on a row read phone numbers
 * back from that stored response and open the dialer.
 */
package com.cyranex.cct.raltalix.com.cctsld.feedback.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.HolineCtityAdapter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;

import raltalix.beans.callbackbeans.hera.BusTableCBBean;
import raltalix.beans.inputbeans.hera.BusTableInput;

import java.util.ArrayList;
import java.util.List;

public class HotlineActivity extends TccBaseActivity implements View.OnClickListener, HolineCtityAdapter.OnHolineListener, EcLoadingDialog.AppsLoadingDialogListener {

    private ImageButton back;
    private TextView title;
    private HolineCtityAdapter adapter;
    private ListView lv_list;
    private TextView tv_phone;
    /**
     * The same list instance is handed to the adapter and filled later by the request callback, so
     * row order matches the response list order.
     */
    private List<String> listName = new ArrayList<>();
    /**
     * Holds the latest successful response; both click handlers read phone numbers from it.
     */
    private BusTableCBBean busTimeStationModel;
    private String stringPhone;
    private RelativeLayout rel_top;

    private EcLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hotline);

        title = (TextView) findViewById(R.id.title);// 获取到当前activity的头部标题
        back = (ImageButton) findViewById(R.id.back);// 获取到当前activity的头部返回键
        initBackToolbar(back);
        initToolBar(title);

        initView();
        initData();
    }

    /*
      带返回键头部
     */
    public void initBackToolbar(final ImageButton mBtn_back) {

        mBtn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /*
     头部标题
     */
    protected void initToolBar(TextView mTv_title) {
        mTv_title.setText("咨询电话");
    }


    private void initView() {

        lv_list = (ListView) getView(R.id.hotline_ctity_lv_list);
        tv_phone = (TextView) getView(R.id.hotline_ctity_tv_phone);
        tv_phone.setOnClickListener(this);

        // This activity is the dialog's listener; the dialog shown here is dismissed through
        // onCancelLoadingDialog on both the success and error paths.
        loadingDialog = new EcLoadingDialog(HotlineActivity.this, R.style.LoadingDialog, this);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show(DateUtils.getString(HotlineActivity.this, R.string.str_loading));
        }
    }

    private void initData() {
        busTimeStationModel = new BusTableCBBean();
        adapter = new HolineCtityAdapter(listName, this);
        lv_list.setAdapter(adapter);
        adapter.setHolineListener(this);

        BusTableInput busTableInput = new BusTableInput();
        // The user's current location adcode selects which region's hotline is returned.
        busTableInput.setAdcode(CommonLocationManger.getIntance().getUserLocation().getAdCode());
        busTableInput.setCallBack(new ModulesCallback<BusTableCBBean>(BusTableCBBean.class) {
            @Override
            public void onSuccess(BusTableCBBean busTimeNewStationModels) {
                onCancelLoadingDialog();
                // A nonzero rc ends here with the dialog already dismissed and the label left
                // unchanged.
                if (busTimeNewStationModels.getRc() != 0) {
                    return;
                }

                if (busTimeNewStationModels.getRm() == null) {

                    return;
                }

                busTimeStationModel = busTimeNewStationModels;
                // Prefixing "" turns a null phone into the text "null", hence the extra comparison
                // below; e.g. getPhone() null gives "null", so the label reads unavailable in grey
                // with its drawables removed.
                stringPhone = "" + busTimeNewStationModels.getRm().getPhone();
                if (CommonUtils.isEmptyOrNullString(stringPhone) || stringPhone.equals("null")) {
                    tv_phone.setText("该地区暂未开通");
                    tv_phone.setTextColor(getResources().getColor(R.color.huise));
                    tv_phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                } else {
                    // The label shows the hotline name; the number itself is read again from
                    // busTimeStationModel when the label is tapped.
                    tv_phone.setText(busTimeNewStationModels.getRm().getName());
                }
                // An empty entry list returns before setCount, so the adapter is not refreshed.
                if (busTimeNewStationModels.getRl().size() != 0) {
                    for (int i = 0; i < busTimeNewStationModels.getRl().size(); i++) {
                        listName.add(busTimeNewStationModels.getRl().get(i).getName());
                    }
                } else {
                    return;
                }

                adapter.setCount(listName);
            }

            @Override
            public void onError(int i, String s) {
                onCancelLoadingDialog();
                // Any error code is reported to the user as a timeout.
                timedOut();
                return;
            }
        });
        // Sent only after the callback is attached, so the response always has a handler.
        App.getInstance().Scheduler("Hera", "busTable", busTableInput);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hotline_ctity_tv_phone:
                if (busTimeStationModel != null && busTimeStationModel.getRm() != null) {
                    // Here a null phone is checked directly, without the "null" string conversion
                    // used in the callback.
                    if (busTimeStationModel.getRm().getPhone() != null && busTimeStationModel.getRm().getPhone().length() > 0)
                        callHotline("" + busTimeStationModel.getRm().getPhone());
                    else
                        CustonBaseToast.CustonBaseToast(HotlineActivity.this, "暂无咨询电话", 0);
                } else {
                    CustonBaseToast.CustonBaseToast(HotlineActivity.this, "暂无咨询电话", 0);
                }
                break;
        }
    }

    private void callHotline(String mPhone) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhone));
        startActivity(intent);
    }

    private void timedOut() {
        CustonBaseToast.CustonBaseToast(HotlineActivity.this, getResources().getString(R.string.timed_out), 0);
    }

    @Override
    public void onHolineClick(int position) {
        // The row position indexes getRl directly, because names were appended to listName in that
        // same order; a null phone becomes "null" and leads to the toast.
        String phone = "" + busTimeStationModel.getRl().get(position).getPhone();
        if (CommonUtils.isEmptyOrNullString(phone) || phone.equals("null")) {
            CustonBaseToast.CustonBaseToast(HotlineActivity.this, "暂无咨询电话", 0);
        } else
            callHotline(phone);
    }

    @Override
    public void onCancelLoadingDialog() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
}
