/*
 * Shows the details of one chartered-bus order and lets the user cancel it, call the driver or
 * company, or open the evaluation screen. onCreate builds the views, shows the loading dialog,
 * creates the presenter, reads the "orderId" extra and asks the presenter for that order. The
 * presenter answers through showOrderInfo, which fills the views and picks the driver-list adapter
 * and listeners from the order status. Confirming the cancel dialog shows a submitting loader and
 * calls the presenter, and cancelOrderSucceed closes the screen. Coming back from the evaluation
 * screen under request code HAVE_EVALUATION shows the loader again and queries the same stored
 * orderId.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.common.Enumeration;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.adapter.PaidMessageAdapter;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.adapter.PaidMessageEvaluateAdapter;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.common.CharteredBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.intefaces.ICharteredBusOfflinePay;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.presenter.CharteredBusOfflinePayPrensenter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.OrderEvaluateActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;

import raltalix.beans.callbackbeans.hera.charterbus.QueryUserOrderDetailsCBBean;

import java.util.ArrayList;

/**
 * 包车-查看状态
 */

public class CharteredBusOfflinePayActivity extends TccBaseActivity implements EcLoadingDialog.AppsLoadingDialogListener, View.OnClickListener, ICharteredBusOfflinePay {
    //出发地
    private TextView tv_citystart;
    //目的地
    private TextView tv_cityend;
    //出发时间
    private TextView tv_startdate;
    //结束时间
    private TextView tv_enddate;
    /**
     * Row holding the end time; showOrderInfo hides it when endObjWorkTimeOpen is "0" and shows it
     * when it is "1".
     */
    private LinearLayout lin__time_end;

    //人数
    private TextView tv_people;
    //方式
    private TextView tv_type;
    //费用
    private TextView tv_money;
    /**
     * Cancel-order button; it is made visible only in the status 10 branch and hidden in the 11,
     * 14 and 15 branches.
     */
    private TextView tv_cancel;

    //司机信息
    private ListView lv_driver_info;
    //订单上载站点名称
    private TextView offline_pay_station;
    /**
     * Status label; the 14/15 branch also turns its text grey.
     */
    private TextView tv_status;
    //调度信息图标不显示
    private ImageView img_scheule3;

    /**
     * Shared by the first load, the cancel submission and the reload after evaluation; in this
     * class it is dismissed only through onCancelLoadingDialog, from charteredBusToast and
     * onDestroy.
     */
    private EcLoadingDialog loadingDialog;
    /**
     * Content block that showOrderInfo makes visible once order data has arrived.
     */
    private LinearLayout lin_content;

    /**
     * Kept as a field because the dial listeners read the row data back through
     * paidAdapter.getlist() by the clicked position.
     */
    private PaidMessageAdapter paidAdapter;
    //预约订单ID
    private String orderId;

    /**
     * The presenter is created with this activity and calls back the ICharteredBusOfflinePay
     * methods below.
     */
    private CharteredBusOfflinePayPrensenter offlinePayPrensenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_pay);
        // initView runs before the query so the views and the loading dialog exist when results
        // come back.
        initView();
        offlinePayPrensenter = new CharteredBusOfflinePayPrensenter(this);
        // Stored in a field so onActivityResult can reload the same order later.
        orderId = getIntent().getStringExtra("orderId");
        offlinePayPrensenter.queryOrderInfo(orderId);
    }

    private void initView() {
        ImageView img_cancel = (ImageView) getView(R.id.chartered_offline_pay_img_return);
        // Both the return icon and the cancel button use this activity as their click listener,
        // and onClick routes them by view id.
        img_cancel.setOnClickListener(this);
        lin_content = (LinearLayout) getView(R.id.chartered_offline_pay_lin_content);
        tv_citystart = (TextView) getView(R.id.chartered_offline_pay_tv_startaddre);
        tv_cityend = (TextView) getView(R.id.chartered_offline_pay_tv_endaddre);

        tv_startdate = (TextView) getView(R.id.chartered_offline_pay_tv_starttime);
        tv_enddate = (TextView) getView(R.id.chartered_offline_pay_tv_endtime);
        lin__time_end = (LinearLayout) getView(R.id.chartered_offline_pay_lin_endtime);

        tv_people = (TextView) getView(R.id.chartered_offline_pay_tv_peoplecont);
        tv_type = (TextView) getView(R.id.chartered_offline_pay_tv_manner);
        tv_money = (TextView) getView(R.id.chartered_offline_pay_tv_money);
        tv_cancel = (TextView) findViewById(R.id.chartered_offline_pay_but_cancel);
        tv_cancel.setOnClickListener(this);
        lv_driver_info = (ListView) getView(R.id.chartered_offline_pay_lv_dirver_info);
        offline_pay_station = (TextView) getView(R.id.chartered_offline_pay_tv_station);
        tv_status = (TextView) getView(R.id.chartered_offline_pay_tv_status);
        img_scheule3 = (ImageView) getView(R.id.chartered_offline_pay_img_scheule3);

        // The activity is passed as the dialog's listener, and the dialog is shown at once so it
        // covers the first query.
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
        if (loadingDialog != null) {
            loadingDialog.show(DateUtils.getString(this, R.string.str_loading));
        }
    }


    /**
     * Serves both as the loading dialog's listener callback and as the local helper that hides the
     * loader.
     */
    @Override
    public void onCancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 取消订单的对话的
     */
    private void cancelOrderDialog() {
        // Declared final so the anonymous listener below can dismiss the same dialog; title and
        // texts are set after it is shown.
        final DialogSchoolBusCommon dialogSchoolBusCommon = new DialogSchoolBusCommon(this);
        dialogSchoolBusCommon.setCancelable(true);
        dialogSchoolBusCommon.showSchoolBusDialog();
        dialogSchoolBusCommon.setTitleText("提示");
        dialogSchoolBusCommon.setContentTextDialog("您确定要取消订单吗？");
        dialogSchoolBusCommon.setCancelText("取消");
        dialogSchoolBusCommon.setLookText("确定");
        dialogSchoolBusCommon.setSchoolBusDialogListener(new DialogSchoolBusCommon.ISchoolBusCommonDialog() {
            @Override
            public void onClickCancelDailog() {
                dialogSchoolBusCommon.dismissSchoolDialog();

            }

            @Override
            public void onClickLookDialog() {
                // The request is sent first and the dialog is closed afterwards; the cancel button
                // only dismisses.
                cancelOrderRequest();
                dialogSchoolBusCommon.dismissSchoolDialog();
            }
        });
    }

    /**
     * 取消订单的请求
     */
    protected void cancelOrderRequest() {
        if (loadingDialog != null) {
            // Shows the submitting text before the request; no order id is passed to the presenter
            // here.
            loadingDialog.show(DateUtils.getString(this, R.string.is_submiting));
        }
        offlinePayPrensenter.cancelOrder();
    }

    @Override
    protected void onDestroy() {
        // Dismisses the loader before the activity is torn down so the dialog does not outlive its
        // window.
        onCancelLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chartered_offline_pay_img_return: //返回
                finish();
                break;
            case R.id.chartered_offline_pay_but_cancel:  //取消
                cancelOrderDialog();
                break;
        }
    }

    @Override
    public void charteredBusToast(String message) {
        // The loader is hidden first so the toast message is not covered by it.
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(CharteredBusOfflinePayActivity.this, message, 0);
    }

    /**
     * 渲染数据
     */
    @Override
    public void showOrderInfo(String startAddress, String endAddress, String estmiSdate, String endObjWorkTime, String passeNum, String boardingAddress, String price, String endObjWorkTimeOpen, int orderStatus, final ArrayList<QueryUserOrderDetailsCBBean.RmBean.CarListBean> carListBeans) {
        lin_content.setVisibility(View.VISIBLE);
        tv_citystart.setText(startAddress);
        tv_cityend.setText(endAddress);
        // Keeps the first 16 characters, so a value in the form yyyy-MM-dd HH:mm:ss becomes
        // yyyy-MM-dd HH:mm; the string needs at least 16 characters.
        tv_startdate.setText(estmiSdate.substring(0, 16));
        tv_people.setText(passeNum);
        // The price string is parsed and printed with two decimals in the default locale, for
        // example "150" becomes 150.00 and "99.5" becomes 99.50.
        tv_money.setText(String.format("%.2f", Double.valueOf(price)));
        // Any value other than "0" or "1" leaves the end-time row as it was and does not set its
        // text.
        if (endObjWorkTimeOpen.equals("0")) {
            lin__time_end.setVisibility(View.GONE);
        } else if (endObjWorkTimeOpen.equals("1")) {
            lin__time_end.setVisibility(View.VISIBLE);
            tv_enddate.setText(endObjWorkTime.substring(0, 16));
        }
        // An empty or null boarding address shows the pending placeholder text instead.
        if (CommonUtils.isEmptyOrNullString(boardingAddress)) {
            offline_pay_station.setText("待确定");
        } else {
            offline_pay_station.setText(boardingAddress);
        }

        // Statuses other than 10, 11, 14 and 15 fill only the common fields above and leave the
        // status label, cancel button and driver list as they were.
        switch (orderStatus) {
            case 10:
                tv_status.setText("已付款");
                tv_cancel.setVisibility(View.VISIBLE);
                tv_cancel.setText("取消订单");
                // In this branch the third schedule icon is disabled.
                img_scheule3.setEnabled(false);
                // A new adapter is built on every call, so each reload replaces the previous rows
                // and listener.
                paidAdapter = new PaidMessageAdapter(carListBeans, CharteredBusOfflinePayActivity.this);
                lv_driver_info.setAdapter(paidAdapter);
                // Called after setAdapter so the height is worked out from the newly set rows.
                CommonUtils.setListViewHeightBasedOnChildren(lv_driver_info);
                tv_citystart.setFocusable(true);
                paidAdapter.setOnClickDialListener(new PaidMessageAdapter.IClickUserDial() {
                    @Override
                    public void onClickUserDial(CharteredBusEnum.userDialType type, int pos) {
                        switch (type) {
                            case DRIVER_PHONE:
                                // ACTION_DIAL opens the dialer with the number filled in and does
                                // not place the call itself.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + paidAdapter.getlist().get(pos).getDriverPhone()));
                                startActivity(intent);
                                break;
                            case COMPANY_PHONE:
                                // A company phone that is empty, null or "-1" shows a toast and
                                // returns without opening the dialer.
                                if (CommonUtils.isEmptyOrNullString(paidAdapter.getlist().get(pos).getOrgPhone()) || paidAdapter.getlist().get(pos).getOrgPhone().equals("-1")) {
                                    CustonBaseToast.CustonBaseToast(CharteredBusOfflinePayActivity.this, "未获取到企业电话", 0);
                                    return;
                                }
                                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + paidAdapter.getlist().get(pos).getOrgPhone()));
                                startActivity(intent1);
                                break;
                        }

                    }
                });
                break;
            // Same as status 10 except that the cancel button is hidden and the schedule icon is
            // left unchanged.
            case 11:
                tv_status.setText("已付款");
                tv_cancel.setVisibility(View.GONE);
                paidAdapter = new PaidMessageAdapter(carListBeans, CharteredBusOfflinePayActivity.this);
                lv_driver_info.setAdapter(paidAdapter);
                CommonUtils.setListViewHeightBasedOnChildren(lv_driver_info);
                tv_citystart.setFocusable(true);
                paidAdapter.setOnClickDialListener(new PaidMessageAdapter.IClickUserDial() {
                    @Override
                    public void onClickUserDial(CharteredBusEnum.userDialType type, int pos) {
                        switch (type) {
                            case DRIVER_PHONE:
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + paidAdapter.getlist().get(pos).getDriverPhone()));
                                startActivity(intent);
                                break;
                            case COMPANY_PHONE:
                                if (CommonUtils.isEmptyOrNullString(paidAdapter.getlist().get(pos).getOrgPhone()) || paidAdapter.getlist().get(pos).getOrgPhone().equals("-1")) {
                                    CustonBaseToast.CustonBaseToast(CharteredBusOfflinePayActivity.this, "未获取到企业电话", 0);
                                    return;
                                }
                                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + paidAdapter.getlist().get(pos).getOrgPhone()));
                                startActivity(intent1);
                                break;
                        }

                    }
                });
                break;
            // Statuses 14 and 15 share this branch and use the evaluate adapter, whose listener
            // also handles the evaluate action.
            case 14://评价
            case 15:
                tv_status.setText("已完成");
                tv_status.setTextColor(getResources().getColor(R.color.color_edt_grey));
                tv_cancel.setVisibility(View.GONE);
                // Final so the anonymous listener can read the rows back through getlist() by
                // position.
                final PaidMessageEvaluateAdapter paidEvaluateAdapter = new PaidMessageEvaluateAdapter(carListBeans, CharteredBusOfflinePayActivity.this);
                lv_driver_info.setAdapter(paidEvaluateAdapter);
                paidEvaluateAdapter.setOnClickPaidListener(new PaidMessageEvaluateAdapter.IClickOrderItem() {
                    @Override
                    public void onClickUserDial(CharteredBusEnum.userDialType type, int pos) {
                        switch (type) {
                            case DRIVER_PHONE:
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + paidEvaluateAdapter.getlist().get(pos).getDriverPhone()));
                                startActivity(intent);
                                break;
                            case COMPANY_PHONE:
                                if (CommonUtils.isEmptyOrNullString(paidEvaluateAdapter.getlist().get(pos).getOrgPhone()) || paidEvaluateAdapter.getlist().get(pos).getOrgPhone().equals("-1")) {
                                    CustonBaseToast.CustonBaseToast(CharteredBusOfflinePayActivity.this, "未获取到企业电话", 0);
                                    return;
                                }
                                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + paidEvaluateAdapter.getlist().get(pos).getOrgPhone()));
                                startActivity(intent1);
                                break;
                        }
                    }

                    @Override
                    public void onClickOrderEvaluate(String type, int pos) {
                        Intent intent = new Intent(CharteredBusOfflinePayActivity.this, OrderEvaluateActivity.class);
                        // The global evaluation type is set before the screen is started.
                        Enumeration.USEREVALUATE = Enumeration.userEvaluate.charteredBus;
                        // The "driverId" extra carries the row's getOrderCarId value.
                        intent.putExtra("driverId", paidEvaluateAdapter.getlist().get(pos).getOrderCarId()); // 驾驶员ID
                        intent.putExtra("driverName", paidEvaluateAdapter.getlist().get(pos).getDriverName()); // 驾驶员名字
                        intent.putExtra("busNo", paidEvaluateAdapter.getlist().get(pos).getBusNo());
                        intent.putExtra("orderId", paidEvaluateAdapter.getlist().get(pos).getOrderId()); //订单id
                        intent.putExtra("ecaluate", type);
                        // Started for result with HAVE_EVALUATION so onActivityResult reloads this
                        // order on return.
                        startActivityForResult(intent, CharteredBusEnum.HAVE_EVALUATION);

                    }
                });
                // Here the height is set after the listener is attached, once the evaluate adapter
                // is in place.
                CommonUtils.setListViewHeightBasedOnChildren(lv_driver_info);
                tv_citystart.setFocusable(true);
                break;
        }
    }

    @Override
    public void cancelOrderSucceed() {
        // A successful cancel simply closes the screen.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the reload runs for any result code, including a
        // cancelled evaluation.
        if (requestCode == CharteredBusEnum.HAVE_EVALUATION) {
            if (loadingDialog != null) {
                loadingDialog.show(DateUtils.getString(this, R.string.str_loading));
            }
            offlinePayPrensenter.queryOrderInfo(orderId);
        }
    }
}
