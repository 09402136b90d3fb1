/*
 * Shows a chartered-bus order that is waiting for payment and lets the user pay online, choose
 * offline payment or cancel the order. onCreate builds the views, shows the loading dialog and
 * passes the "orderId" intent extra to CharteredBusPayPresenter, which reports back through the
 * ICharteredBusPay methods below. The cancel, online-pay and confirmed offline-pay requests show
 * the shared loadingDialog first, and the toast and payment-success callbacks dismiss it. A return
 * from WeChat payment is detected in onResume through a status flag in CarpoolPreferences, and
 * that flag is reset to 0 on every resume.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.Constants;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.adapter.PayDriverInfoAdapter;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.intefaces.ICharteredBusPay;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.presenter.CharteredBusPayPresenter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import raltalix.beans.callbackbeans.hera.charterbus.QueryUserOrderDetailsCBBean;

import java.util.ArrayList;

/**
 * 包车支付页面
 */
public class CharteredBusPayActivity extends TccBaseActivity implements View.OnClickListener, EcLoadingDialog.AppsLoadingDialogListener, ICharteredBusPay {
    private Button  but_online_payment,but_down_payment;
    private TextView tv_start_addre, tv_end_addre, tv_start_time, tv_end_time,tv_people_number,tv_way_station,tv_status,tv_charteredbus_type;
    private Button but_cancel_order;
    private ImageView img_scheule1,img_scheule2,img_scheule3;
    private LinearLayout lin_content, lin_end_time;
    private ListView lv_driver;
    private PayDriverInfoAdapter driverAdapter;
    private CharteredBusPayPresenter busPayPresenter;

    private int payStatus = 0;

    private EcLoadingDialog loadingDialog;   //loading加载等待框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charteredbus_pay);
        initview();
        // The presenter is created after initview so that its callbacks find the views already
        // bound; getStringExtra yields null when the intent has no "orderId", and that null is
        // passed on unchanged.
        busPayPresenter = new CharteredBusPayPresenter(this);
        busPayPresenter.queryOrderInfo(getIntent().getStringExtra("orderId"));
    }

    private void initview() {
        ImageView img_return = (ImageView) getView(R.id.chartered_pay_img_return);
        img_return.setOnClickListener(this);
        lin_content = (LinearLayout) getView(R.id.chartered_pay_lin_content);
        but_online_payment = (Button) getView(R.id.chartered_pay_but_onlinepay);
        but_online_payment.setOnClickListener(this);
        but_down_payment = (Button) getView(R.id.chartered_pay_but_offlinepay);
        but_down_payment.setOnClickListener(this);
        tv_start_addre = (TextView) getView(R.id.chartered_pay_tv_startaddre);
        tv_end_addre = (TextView) getView(R.id.chartered_pay_tv_endaddre);
        tv_start_time = (TextView) getView(R.id.chartered_pay_tv_starttime);

        lin_end_time = (LinearLayout) getView(R.id.chartered_pay_lin_endtime);
        tv_end_time = (TextView) getView(R.id.chartered_pay_tv_endtime);
        tv_people_number = (TextView) getView(R.id.chartered_pay_tv_peoplecont);
        tv_charteredbus_type = (TextView) getView(R.id.chartered_pay_tv_manner);
        but_cancel_order = (Button) getView(R.id.chartered_pay_but_cancel);
        but_cancel_order.setOnClickListener(this);
        lv_driver = (ListView) getView(R.id.chartered_pay_lv_dirver_info);
        tv_way_station = (TextView) getView(R.id.chartered_pay_tv_station);
        tv_status = (TextView) getView(R.id.chartered_pay_tv_status);

        img_scheule1 = (ImageView)getView(R.id.chartered_pay_img_scheule1);
        img_scheule2 = (ImageView)getView(R.id.chartered_pay_img_scheule2);
        img_scheule3 = (ImageView)getView(R.id.chartered_pay_img_scheule3);

        // Passing this as the listener makes onCancelLoadingDialog the dismiss path; the dialog is
        // shown before the order query starts and stays up until a callback closes it.
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
        if (loadingDialog != null) {
            loadingDialog.show(DateUtils.getString(this, R.string.str_loading));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chartered_pay_img_return:
                finish();
                break;

            case R.id.chartered_pay_but_onlinepay://立即支付
                onlinePayMentRequest();
                break;
            case R.id.chartered_pay_but_offlinepay://线下付款
                // No loading dialog is shown at this step; the confirmation in
                // showOfflinePaymentInfo leads to the actual offline request through
                // offlinePaymentOrder.
                busPayPresenter.orderPfflinePayment();
                break;
            case R.id.chartered_pay_but_cancel: //取消订单
                cancelOrderDialog();
                break;

        }
    }


    //取消订单弹窗
    private void cancelOrderDialog(){
        // The dialog is shown before its texts are set; confirming sends the cancel request and
        // then closes the dialog, while the cancel button only closes it.
        DialogSchoolBusCommon dialogSchoolBusCommon = new DialogSchoolBusCommon(this);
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
                cancelOrderRequest();
                dialogSchoolBusCommon.dismissSchoolDialog();
            }


        });
    }


    //取消订单网络请求
    protected void cancelOrderRequest() {
        // The submitting message stays up until a callback dismisses it; cancelSucceed closes the
        // page once cancellation is reported.
        if (loadingDialog != null) {
            loadingDialog.show(DateUtils.getString(this, R.string.is_submiting));
        }
        busPayPresenter.cancelOrder();

    }

    @Override
    public void onCancelLoadingDialog() {//关闭等待弹窗
        // Serves both as the loading dialog's listener method and as the helper the toast and
        // success callbacks call; the null check keeps it usable before initview has run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }


    protected void onRestart() {
        super.onRestart();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // A stored status of 1 triggers a recheck of the WeChat payment through queryWxPayStatus,
        // with a confirming message. The flag is then set to 0 whether or not it was 1, so later
        // resumes, such as coming back from the dialer, do not query again.
        if (CarpoolPreferences.getInstance().getWxPayStatus() == 1) {
            if (loadingDialog != null) {
                loadingDialog.show("订单确认中...");
            }
            busPayPresenter.queryWxPayStatus();
        }
        CarpoolPreferences.getInstance().setWxPayStatus(0);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    //*************************************接口方法*****************************************************//


    //包车支付提示
    @Override
    public void charteredBusPayToast(String str) {
        // Any message from the presenter also ends the current wait, so the loading dialog is
        // closed before the toast appears.
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this,str, Toast.LENGTH_SHORT);
    }

    //加载界面数据
    @Override
    public void showOrderInfo(String start_addre, String end_addre, String startTime, String endTime, String peopleNumber, String wayStation, String endTimeFlag,
                              String payMoney,ArrayList<QueryUserOrderDetailsCBBean.RmBean.CarListBean> driverList,int busType) {
        lin_content.setVisibility(View.VISIBLE);
        tv_start_addre.setText(start_addre);
        tv_end_addre.setText(end_addre);
        // startTime must have at least 16 characters or substring throws; a 19-character
        // "yyyy-MM-dd HH:mm:ss" value keeps its first 16 characters, which drops ":ss".
        tv_start_time.setText(startTime.substring(0, 16));
        tv_people_number.setText(peopleNumber+"人");
        tv_status.setText("待付款");
        tv_status.setTextColor(getResources().getColor(R.color.color_font_green));
        // Only busType 8 changes the three schedule images: the first two are enabled and the
        // third is disabled. Any other type leaves them as the layout defines them.
        if (busType ==8){
            img_scheule1.setEnabled(true);
            img_scheule2.setEnabled(true);
            img_scheule3.setEnabled(false);
        }
        // A null or empty way station shows "待确定" instead of a blank field.
        if(wayStation != null &&!wayStation.equals("")){
            tv_way_station.setText(wayStation);
        }else{
            tv_way_station.setText("待确定");
        }
        // endTimeFlag must be non-null. "0" hides the end-time row, "1" shows it and trims endTime
        // to 16 characters like startTime, and any other value leaves the row as it was.
        if(endTimeFlag.equals("0")){
            lin_end_time.setVisibility(View.GONE);
        }else if(endTimeFlag.equals("1")) {
            lin_end_time.setVisibility(View.VISIBLE);
            tv_end_time.setText(endTime.substring(0, 16));
        }

        // The adapter is built once from the first driverList. Later calls only notify it, and the
        // list passed to them is not handed over, so changes appear only when the presenter reuses
        // the same list instance.
        if(driverAdapter == null){
            driverAdapter = new PayDriverInfoAdapter(driverList,this);
            lv_driver.setAdapter(driverAdapter);
            driverAdapter.setDriverInfoListener(new PayDriverInfoAdapter.ICallDriverPhone() {
                @Override
                public void onClickEnterprisePhone(String enterprisePhone) {
                    // An empty number or "-1" counts as missing; otherwise ACTION_DIAL opens the
                    // dialer with the number filled in and places no call itself.
                    if (!CommonUtils.isEmptyOrNullString(enterprisePhone) && !enterprisePhone.equals("-1")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + enterprisePhone));
                        startActivity(intent);
                    } else {
                        CustonBaseToast.CustonBaseToast(CharteredBusPayActivity.this,"未获取到企业电话", Toast.LENGTH_SHORT);
                    }
                }
            });
        }else {
            driverAdapter.notifyDataSetChanged();
        }

        CommonUtils.setListViewHeightBasedOnChildren(lv_driver);
        tv_start_addre.setFocusable(true);
        // payMoney is parsed as a double and shown with two decimals, so "120" becomes "120.00"
        // and "99.5" becomes "99.50". A null or non-numeric value throws here.
        but_online_payment.setText("马上付款（"+String.format("%.2f",Double.valueOf(payMoney))+"元）");
        but_online_payment.setVisibility(View.VISIBLE);
        but_cancel_order.setText("取消订单");
        but_cancel_order.setVisibility(View.VISIBLE);
        but_down_payment.setText("线下付款（"+String.format("%.2f",Double.valueOf(payMoney))+"元）");
        but_down_payment.setVisibility(View.VISIBLE);
    }

    //线下请求成功弹窗
    @Override
    public void showOfflinePaymentInfo(final String order_id, String startCity, String startAddre, String endCity, String endAddre, String useTime, String peopleNumber, String manner) {

        // Only a yes/no confirmation is shown, and the order fields passed in are not displayed.
        // Confirming starts the offline request through offlinePaymentOrder and then closes the
        // dialog.
        DialogSchoolBusCommon dialogSchoolBusCommon = new DialogSchoolBusCommon(this);
        dialogSchoolBusCommon.setCancelable(true);
        dialogSchoolBusCommon.showSchoolBusDialog();
        dialogSchoolBusCommon.setTitleText("提示");
        dialogSchoolBusCommon.setContentTextDialog("您确定要选择线下付款吗？");
        dialogSchoolBusCommon.setCancelText("取消");
        dialogSchoolBusCommon.setLookText("确定");
        dialogSchoolBusCommon.setSchoolBusDialogListener(new DialogSchoolBusCommon.ISchoolBusCommonDialog() {
            @Override
            public void onClickCancelDailog() {
                dialogSchoolBusCommon.dismissSchoolDialog();

            }

            @Override
            public void onClickLookDialog() {
                offlinePaymentOrder();
                dialogSchoolBusCommon.dismissSchoolDialog();
            }
        });
    }


    private void affirmPayDialog() {

    }


    //线下付款
    private void offlinePaymentOrder(){
        // Shows the submitting message before pfflinePaymentRequest, and offlinePaymentSucceed
        // dismisses it.
        if (loadingDialog != null) {
            loadingDialog.show(DateUtils.getString(this, R.string.is_submiting));
        }
        busPayPresenter.pfflinePaymentRequest();

    }

    //线下付款成功
    @Override
    public void offlinePaymentSucceed(String orderId) {
        // After the loading dialog is closed, the offline-payment page opens with the same order
        // id, and finish removes this page so Back does not return to an order already switched to
        // offline payment.
        onCancelLoadingDialog();
        Intent intent = new Intent(this, CharteredBusOfflinePayActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
    }

    //取消订单成功
    @Override
    public void cancelSucceed() {
        // Closes the page without opening another screen.
        finish();
    }

    //返回微信手机安装状态
    @Override
    public boolean isInstallWeChat() {
        // Returns the CommonUtils check unchanged.
        if (CommonUtils.isWXAppInstalledAndSupported(CharteredBusPayActivity.this)) {
            return true;
        } else {
            return false;
        }
    }

    //返回微信对象
    @Override
    public IWXAPI getWeChatContext() {
        // Each call builds a new IWXAPI bound to Constants.APP_ID; nothing is cached or registered
        // in this method.
        IWXAPI weChatContext = WXAPIFactory.createWXAPI(CharteredBusPayActivity.this,
                Constants.APP_ID);
        return weChatContext;
    }

    //在线支付成功
    @Override
    public void onlinePaymentSucceed(String orderId) {
        // Same order of steps as the offline case: close the loading dialog, open the success page
        // with the order id, then finish so Back skips this page.
        onCancelLoadingDialog();
        Intent intent = new Intent(CharteredBusPayActivity.this, CharteredBusPayCuccessActivity.class);
        intent.putExtra("orderId",orderId);
        startActivity(intent);
        finish();
    }


    protected void onlinePayMentRequest() {
        // The submitting message covers onLinePayMentOrder. This activity supplies isInstallWeChat
        // and getWeChatContext for the WeChat step, and onResume rechecks the result when the
        // stored status is 1.
        if (loadingDialog != null) {
            loadingDialog.show(DateUtils.getString(this, R.string.is_submiting));
        }
        busPayPresenter.onLinePayMentOrder();

    }


}
