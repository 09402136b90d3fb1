/*
 * Shows the details of one chartered-bus order after payment, acting as the view that
 * CharteredBusPayCuccessPresenter reports back to. onCreate binds the views and opens a loading
 * dialog, then passes the orderId extra to the presenter, which answers through showOrderInfo,
 * showOrderPayInfo or busPayToast. The order status given to showOrderInfo picks one of two list
 * adapters for the car rows. Each adapter's callbacks open the phone dialer or the evaluation
 * screen. Coming back from the evaluation screen reopens the dialog and runs the same query again
 * with the stored orderId.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.common.Enumeration;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.adapter.PaidMessageAdapter;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.adapter.PaidMessageEvaluateAdapter;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.common.CharteredBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.intefaces.ICharteredBusPayCuccess;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.presenter.CharteredBusPayCuccessPresenter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.OrderEvaluateActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;

import raltalix.beans.callbackbeans.hera.charterbus.QueryUserOrderDetailsCBBean;

import java.util.ArrayList;

/**
 * 包车成功详情界面
 *
 */

public class CharteredBusPayCuccessActivity extends TccBaseActivity implements View.OnClickListener, EcLoadingDialog.AppsLoadingDialogListener, ICharteredBusPayCuccess {
    private EcLoadingDialog loadingDialog;
    private ListView lv_driver_info;
    private LinearLayout lin_content;
    private TextView tv_start_addre;
    private TextView tv_end_addre;
    private TextView tv_status;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private LinearLayout lin_time_end;
    private TextView tv_people_number;
    private TextView tv_busType;
    private TextView tv_transaction_number;
    private TextView tv_refund;
    private TextView tv_trading_hour;
    private LinearLayout lin_paid_vsb;
    private TextView tv_pay_terrace;
    private TextView tv_trading_status;
    private Button bnt_orderRefund;
    private CharteredBusPayCuccessPresenter busPayCuccessPresenter;
    /**
     * Kept after onCreate because onActivityResult runs the query again with it; it is null if the
     * launching intent had no such extra.
     */
    private String orderId;
    private TextView tv_money;
    private LinearLayout rel_paid_vsb;
    private TextView tv_way_station;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charteredbus_pay_cuccess);
        initview();
        // The presenter must exist before the query below. It gets this activity as the
        // ICharteredBusPayCuccess view it calls back.
        busPayCuccessPresenter = new CharteredBusPayCuccessPresenter(this);
        orderId = getIntent().getStringExtra("orderId");
        busPayCuccessPresenter.queryOrderaInfo(orderId);
    }

    private void initview() {
        ImageView img_return = getView(R.id.chartered_pay_cuccess_img_return);
        img_return.setOnClickListener(this);
        lin_content = getView(R.id.chartered_pay_cuccess_lin_content);
        tv_start_addre = getView(R.id.chartered_pay_cuccess_tv_startaddre);
        tv_end_addre = getView(R.id.chartered_pay_cuccess_tv_endaddre);
        tv_start_time = getView(R.id.chartered_pay_cuccess_tv_starttime);
        tv_people_number = getView(R.id.chartered_pay_cuccess_tv_peoplecont);
        tv_busType = getView(R.id.chartered_pay_cuccess_tv_manner);
        tv_transaction_number = getView(R.id.chartered_pay_cuccess_tv_pay_number);
        tv_trading_hour = getView(R.id.chartered_pay_cuccess_tv_pay_time);
        tv_trading_status = getView(R.id.chartered_pay_cuccess_tv_pay_status);
        bnt_orderRefund = getView(R.id.chartered_pay_cuccess_but_cancel);
        lv_driver_info = getView(R.id.chartered_pay_cuccess_lv_dirver_info);
        tv_way_station = getView(R.id.chartered_pay_cuccess_tv_station);
        lin_time_end = getView(R.id.chartered_pay_cuccess_lin_endtime);
        tv_end_time = getView(R.id.chartered_pay_cuccess_tv_endtime);
        lin_paid_vsb = getView(R.id.chartered_pay_cuccess_lin_pay_info);
        rel_paid_vsb = getView(R.id.chartered_pay_cuccess_rel_visible);
        tv_status = getView(R.id.chartered_pay_cuccess_tv_status);
        tv_money = getView(R.id.chartered_pay_cuccess_tv_money);
        tv_pay_terrace = getView(R.id.chartered_pay_cuccess_tv_pay_terrace);
        // Built last in initview and shown at once, so it stays up while the first query runs;
        // busPayToast and onCancelLoadingDialog dismiss it.
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
        if (loadingDialog != null) {
            loadingDialog.show(DateUtils.getString(this, R.string.str_loading));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chartered_pay_cuccess_img_return) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen like the return icon, but the method returns false for
        // every key, back included.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    @Override
    public void onCancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void busPayToast(String msg) {
        // Dismisses the loading dialog before the message, so the spinner does not stay over it.
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void showOrderInfo(String startaddre, String endaddre, String startTime, String endTime, String endTimeFlag, String wayStation, String peopleNumber, String money, int orderStatus,ArrayList<QueryUserOrderDetailsCBBean.RmBean.CarListBean> carList) {
        lin_content.setVisibility(View.VISIBLE);
        bnt_orderRefund.setText("取消订单");
        // money must parse as a double: "12.5" becomes "12.50" and "3" becomes "3.00", while a
        // non-numeric string throws NumberFormatException. String.format uses the default locale,
        // so some locales show a comma as the decimal mark.
        tv_money.setText(String.format("%.2f", Double.valueOf(money)));
        // "0" hides the end-time row and "1" shows it; any other flag leaves the row as it was,
        // and a null flag throws here.
        if (endTimeFlag.equals("0")) {
            lin_time_end.setVisibility(View.GONE);
        } else if (endTimeFlag.equals("1")) {
            lin_time_end.setVisibility(View.VISIBLE);
            // A value shaped like yyyy-MM-dd HH:mm:ss (19 characters) is cut to its first 16,
            // yyyy-MM-dd HH:mm, dropping the seconds; shorter strings are shown whole.
            if (endTime.length() >= 16) {
                tv_end_time.setText(endTime.substring(0, 16));
            } else {
                tv_end_time.setText(endTime);
            }
        }
        // An empty or null way-station value shows the fixed placeholder text instead.
        if (CommonUtils.isEmptyOrNullString(wayStation)) {
            tv_way_station.setText("待确定");
        } else {
            tv_way_station.setText(wayStation);
        }
        tv_start_addre.setText(startaddre);
        tv_end_addre.setText(endaddre);
        if (startTime.length() >= 16) {
            tv_start_time.setText(startTime.substring(0, 16));
        } else {
            tv_start_time.setText(startTime);
        }
        tv_people_number.setText(peopleNumber);
        // Status 11 or 30 gets the dial-only adapter and keeps the cancel button, and 14 or 15
        // gets the evaluate adapter. Any other status leaves the list without a new adapter and
        // the status label unchanged.
        if (orderStatus == 11 || orderStatus == 30) {
            switch (orderStatus) {
                case 11:
                    tv_status.setText("已付款");
                    break;
                case 30:
                    tv_status.setText("线上支付确认中");
                    break;
            }
            PaidMessageAdapter paidAdapter = new PaidMessageAdapter(carList, this);
            lv_driver_info.setAdapter(paidAdapter);
            paidAdapter.setOnClickDialListener(new PaidMessageAdapter.IClickUserDial() {
                @Override
                public void onClickUserDial(CharteredBusEnum.userDialType userdialType, int position) {
                    switch (userdialType) {
                        case DRIVER_PHONE:
                            // ACTION_DIAL only opens the dialer with the number filled in. The
                            // driver phone is used without the emptiness check that the company
                            // phone gets.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + paidAdapter.getlist().get(position).getDriverPhone()));
                            startActivity(intent);
                            break;
                        case COMPANY_PHONE:
                            // An empty company phone, or the value "-1", counts as missing: a
                            // toast is shown and the method returns before any dialer opens.
                            if (CommonUtils.isEmptyOrNullString(paidAdapter.getlist().get(position).getOrgPhone()) || paidAdapter.getlist().get(position).getOrgPhone().equals("-1")) {
                                CustonBaseToast.CustonBaseToast(CharteredBusPayCuccessActivity.this, "未获取到企业电话", Toast.LENGTH_SHORT);
                                return;
                            }
                            Intent NewIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + paidAdapter.getlist().get(position).getOrgPhone()));
                            startActivity(NewIntent);
                            break;
                    }
                }
            });
            // Called after setAdapter so it works on the rows of the adapter just set.
            CommonUtils.setListViewHeightBasedOnChildren(lv_driver_info);
            tv_start_addre.setFocusable(true);
            // In this branch the button sends no request; a tap only shows a failure toast.
            bnt_orderRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustonBaseToast.CustonBaseToast(CharteredBusPayCuccessActivity.this, "操作失败", Toast.LENGTH_SHORT);
                }
            });
        } else if (orderStatus == 14 || orderStatus == 15) {
            // Finished orders lose the cancel button, and their status is drawn in grey.
            bnt_orderRefund.setVisibility(View.GONE);
            tv_status.setText("已完成");
            tv_status.setTextColor(getResources().getColor(R.color.color_time_grey));
            final PaidMessageEvaluateAdapter paidEvaluateAdapter = new PaidMessageEvaluateAdapter(carList, this);
            lv_driver_info.setAdapter(paidEvaluateAdapter);
            paidEvaluateAdapter.setOnClickPaidListener(new PaidMessageEvaluateAdapter.IClickOrderItem() {
                @Override
                public void onClickUserDial(CharteredBusEnum.userDialType userdialType, int position) {
                    switch (userdialType) {
                        case DRIVER_PHONE:
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + paidEvaluateAdapter.getlist().get(position).getDriverPhone()));
                            startActivity(intent);
                            break;
                        case COMPANY_PHONE:
                            if (CommonUtils.isEmptyOrNullString(paidEvaluateAdapter.getlist().get(position).getOrgPhone()) || paidEvaluateAdapter.getlist().get(position).getOrgPhone().equals("-1")) {
                                CustonBaseToast.CustonBaseToast(CharteredBusPayCuccessActivity.this, "未获取到企业电话", Toast.LENGTH_SHORT);
                                return;
                            }
                            Intent NewIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + paidEvaluateAdapter.getlist().get(position).getOrgPhone()));
                            startActivity(NewIntent);
                            break;
                    }
                }

                @Override
                public void onClickOrderEvaluate(String status, int position) {
                    Intent intent = new Intent(CharteredBusPayCuccessActivity.this, OrderEvaluateActivity.class);
                    // Static field set before launch. It stays set after this screen is gone, so
                    // any later reader sees the charteredBus value.
                    Enumeration.USEREVALUATE = Enumeration.userEvaluate.charteredBus;
                    // The driverId extra carries the order-car id. Keys such as "ecaluate" are
                    // looked up by exact spelling on the receiving side.
                    intent.putExtra("driverId", paidEvaluateAdapter.getlist().get(position).getOrderCarId());
                    intent.putExtra("driverName", paidEvaluateAdapter.getlist().get(position).getDriverName());
                    intent.putExtra("busNo", paidEvaluateAdapter.getlist().get(position).getBusNo());
                    intent.putExtra("orderId", paidEvaluateAdapter.getlist().get(position).getOrderId());
                    intent.putExtra("ecaluate", status);
                    // The request code lets onActivityResult recognise this return and reload the
                    // order.
                    startActivityForResult(intent, CharteredBusEnum.HAVE_EVALUATION);
                }
            });
            // This block is made visible only in the finished-order branch.
            rel_paid_vsb.setVisibility(View.VISIBLE);
            CommonUtils.setListViewHeightBasedOnChildren(lv_driver_info);
            tv_start_addre.setFocusable(true);
        }
    }


    @Override
    public void showOrderPayInfo(String payInfo, String tradingHour, String tradingStatus, String paystatus) {
        // An empty payInfo hides the pay block, but nothing here shows it again, so otherwise it
        // stays as the layout or an earlier call left it. The four texts are set in both cases.
        if (CommonUtils.isEmptyOrNullString(payInfo)) {
            lin_paid_vsb.setVisibility(View.GONE);
        }
        tv_pay_terrace.setText(paystatus);
        tv_transaction_number.setText(payInfo);
        tv_trading_hour.setText(tradingHour);
        tv_trading_status.setText(tradingStatus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so the order reloads even when the evaluation screen
        // returns without a result.
        if (requestCode == CharteredBusEnum.HAVE_EVALUATION) {
            if (loadingDialog != null) {
                loadingDialog.show(DateUtils.getString(this, R.string.str_loading));
            }
            busPayCuccessPresenter.queryOrderaInfo(orderId);
        }
    }
}
