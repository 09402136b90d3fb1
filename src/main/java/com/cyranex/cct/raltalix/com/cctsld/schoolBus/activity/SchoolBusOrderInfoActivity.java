/*
 * Shows the details of a single school bus order, taken from the orderId and studentId extras. A
 * loading dialog stays up until the presenter answers. SchoolBusOrderInfoPresenter is given both
 * ids in onCreate, then calls back with either showOrderInfo or orderInfoToast, and each of these
 * dismisses the dialog. The line-type code decides whether the start time, the end time or both
 * are shown. Tapping a car in the car list opens SchoolBusCarLocationActivity for that car.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter.SchoolBusOrderCarAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.entity.CarListModel;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusOrderInfo;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.SchoolBusOrderInfoPresenter;

import java.util.ArrayList;

public class SchoolBusOrderInfoActivity extends TccBaseActivity implements View.OnClickListener, ISchoolBusOrderInfo, EcLoadingDialog.AppsLoadingDialogListener {

    private TextView tv_order_status;
    private TextView tv_order_submittime;
    private TextView tv_order_starttime;
    private TextView tv_order_endtime;
    private TextView tv_order_startaddre;
    private TextView tv_order_endaddre;
    private TextView tv_order_peoplename;
    private TextView tv_order_userphone;
    private ListView lv_carlist;
    private String orderId;
    private String studentId;
    private EcLoadingDialog loadingDialog;

    private SchoolBusOrderInfoPresenter schoolBusPresenter;
    private SchoolBusOrderCarAdapter schoolBusOrderCarAdapter;
    private LinearLayout lin_endtime;
    private LinearLayout lin_starttime;
    private TextView tv_studentinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolbus_student_orderinfo);

        // initView runs first so the views and the loading dialog exist before the presenter can
        // call back.
        initView();
        schoolBusPresenter = new SchoolBusOrderInfoPresenter(SchoolBusOrderInfoActivity.this);
        orderId = getIntent().getStringExtra("orderId");
        studentId = getIntent().getStringExtra("studentId");
        schoolBusPresenter.initData(orderId, studentId);
    }

    private void initView() {
        ImageView img_return = (ImageView) getView(R.id.schoolbus_orderinfo_img_return);
        img_return.setOnClickListener(this);
        tv_order_status = (TextView) getView(R.id.schoolbus_orderinfo_tv_order_status);
        tv_order_submittime = (TextView) getView(R.id.schoolbus_orderinfo_tv_order_submittime);
        tv_order_starttime = (TextView) getView(R.id.schoolbus_orderinfo_tv_order_starttime);
        tv_order_endtime = (TextView) getView(R.id.schoolbus_orderinfo_tv_order_endtime);
        tv_order_startaddre = (TextView) getView(R.id.schoolbus_orderinfo_tv_order_startaddre);
        tv_order_endaddre = (TextView) getView(R.id.schoolbus_orderinfo_tv_order_endaddre);
        tv_order_peoplename = (TextView) getView(R.id.schoolbus_orderinfo_tv_order_peoplename);
        tv_order_userphone = (TextView) getView(R.id.schoolbus_orderinfo_tv_order_userphone);
        lin_endtime = (LinearLayout) getView(R.id.schoolbus_orderinfo_lin_endtime);
        lv_carlist = (ListView) getView(R.id.schoolbus_orderinfo_lv_carlist);
        lin_starttime = (LinearLayout) getView(R.id.schoolbus_orderinfo_lin_starttime);

        // The dialog is shown as soon as it is built. It is dismissed through
        // onCancelLoadingDialog once a result or an error message arrives.
        loadingDialog = new EcLoadingDialog(SchoolBusOrderInfoActivity.this, R.style.LoadingDialog, this);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show(getResources().getString(R.string.str_loading));
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.schoolbus_orderinfo_img_return:
                finish();
                break;
        }
    }

    @Override
    public void showOrderInfo(String startAddress, String endAddress, String startCode, String endCode, int orderStatus, String orderPrice, String orderPeople, String orderNo, String lineName, ArrayList<CarListModel> orderAlltime) {
        // The view is filled by going by the code, not by the parameter names. startCode and
        // endCode fill the address views, orderPrice supplies the submit time, and orderNo fills
        // the phone view.
        tv_order_startaddre.setText(startCode);
        tv_order_endaddre.setText(endCode);


        tv_order_peoplename.setText(orderPeople);
        tv_order_userphone.setText(orderNo);
        // Keeps only the first 16 characters. This needs orderPrice to be at least 16 characters
        // long, because substring throws otherwise.
        tv_order_submittime.setText(orderPrice.substring(0, 16));
        // Only status 5 (vehicle assigned) and status 8 (completed) are mapped. Any other value
        // leaves the status text and colour as they are in the layout.
        switch (orderStatus) {
            case 5:
                tv_order_status.setText("已配车");
                tv_order_status.setTextColor(getResources().getColor(R.color.color_chamfer_yellow));

                break;
            case 8:
                tv_order_status.setText("已完成");
                tv_order_status.setTextColor(getResources().getColor(R.color.color_time_grey));

                break;

        }

        // With line type "1", both the start time and the end time are shown. Each is cut to 16
        // characters when it is longer than that, and shorter text is shown as it is.
        if (lineName.equals("1")) {
            if (startAddress.length() >= 16) {
                tv_order_starttime.setText(startAddress.substring(0, 16));
            } else {
                tv_order_starttime.setText(startAddress);
            }
            if (endAddress.length() >= 16) {
                tv_order_endtime.setText(endAddress.substring(0, 16));
            } else {
                tv_order_endtime.setText(endAddress);
            }

        }
        // With line type "2", the end-time row is hidden and only the start time is filled, and
        // only when it is non-empty.
        if (lineName.equals("2")) {
            lin_endtime.setVisibility(View.GONE);
            if (!CommonUtils.isEmptyOrNullString(startAddress)) {

                if (startAddress.length() >= 16) {
                    tv_order_starttime.setText(startAddress.substring(0, 16));
                } else {
                    tv_order_starttime.setText(startAddress);
                }
            }
        }
        // With line type "3", the start-time row is hidden and only the end time is filled, and
        // only when it is non-empty.
        if (lineName.equals("3")) {
            lin_starttime.setVisibility(View.GONE);
            if (!CommonUtils.isEmptyOrNullString(endAddress)) {
                if (endAddress.length() >= 16) {
                    tv_order_endtime.setText(endAddress.substring(0, 16));
                } else {
                    tv_order_endtime.setText(endAddress);
                }
            }
        }
        // An empty car list leaves the list view untouched.
        if (orderAlltime.size() > 0) {

            // The adapter and its click listener are built once. Later results only replace its
            // data through setCount.
            if (schoolBusOrderCarAdapter == null) {
                schoolBusOrderCarAdapter = new SchoolBusOrderCarAdapter(orderAlltime, SchoolBusOrderInfoActivity.this);
                lv_carlist.setAdapter(schoolBusOrderCarAdapter);
                schoolBusOrderCarAdapter.setOrderCarLocationListener(new SchoolBusOrderCarAdapter.ISchoolBusOrderCar() {
                    @Override
                    public void onClickCarLocation(int position) {

                        Intent intent = new Intent(SchoolBusOrderInfoActivity.this, SchoolBusCarLocationActivity.class);
                        // Reads the car number and colour from the adapter's current list at the
                        // tapped position and passes them as the "busNo" and "carColor" extras.
                        intent.putExtra("busNo", schoolBusOrderCarAdapter.getlist().get(position).getCarNo());
                        intent.putExtra("carColor", schoolBusOrderCarAdapter.getlist().get(position).getCarColor());
                        startActivity(intent);

                    }
                });
            } else {
                schoolBusOrderCarAdapter.setCount(orderAlltime);
            }
            // Runs after each adapter change to adjust the list view's height to its current rows.
            CommonUtils.listViewHeightOnChildren(lv_carlist);
        }

        onCancelLoadingDialog();
    }

    @Override
    public void orderInfoToast(String msgContent) {
        // The dialog is dismissed before the message is shown, so an error does not leave the
        // loading dialog on screen.
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this, msgContent, 0);
    }

    @Override
    public void onCancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.loadingDismiss();
        }

    }
}
