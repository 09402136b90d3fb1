/*
 * Shows the result screen after an express-down order is submitted or amended, and prints its
 * ticket on a Bluetooth printer. The order summary and its item list arrive as intent extras and
 * are rendered once when the activity is created. The print button fetches the order detail, fills
 * printerOrderInfoModel, and then either prints at once when a printer is connected or opens
 * PrinterActivity, after which onActivityResult prints whatever model is still pending. Printer
 * progress callbacks are moved onto the UI thread and shown in a lazily created progress dialog.
 * In amend mode, leaving the screen posts ExpressDownSubmitCallbackModel on return or back, and
 * onDestroy posts ExpressDownUpdataOrderModel.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.printer.PrinterActivity;
import com.raltalix.printer.PrinterEnum;
import com.raltalix.printer.PrinterInfoModel;
import com.raltalix.printer.PrinterManger;
import com.raltalix.printer.PrinterOrderInfoModel;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.RxPermissionsTool;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonIconAndTextToast;
import com.cyranex.cct.raltalix.com.cctsld.customview.ScheduleProgressbarDialog;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.adapter.ExpressDownOrderSuccssAdapter;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.models.ExpressDownOrderModel;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.models.ExpressDownSubmitCallbackModel;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.models.ExpressDownUpdataOrderModel;

import raltalix.beans.callbackbeans.smalllogistics.QueryOrderVillageDetailByIdCBBean;
import raltalix.beans.callbackbeans.smalllogistics.SaveOrderForCBBean;
import raltalix.beans.inputbeans.smalllogistics.QueryOrderVillageDetailByIdInput;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 快递下行提交成功页面
 */

public class ExpressDownSumitSucessActivity extends TccBaseActivity implements View.OnClickListener {
    private ImageView img_return;
    private TextView tv_orderid;
    private TextView tv_order_time;
    private TextView tv_start_addre;
    private TextView tv_number;
    private TextView tv_end_addre;
    private Button but_submit;
    private ListView lv_orderid;

    /**
     * Read from the "moduleType" extra, with 0 as the default when it is absent; it picks the
     * banner text and decides whether the amend events are posted on exit.
     */
    private int intentType;//1：提交成功  2：修改成功
    private List<ExpressDownOrderModel.ServiceStation.OrderList> orderListModel;
    private TextView tv_message;
    private SaveOrderForCBBean.DataBean orderModel;
    private TextView tv_tetle;

    //打印小票
    private int orderType = 0;
    /**
     * Ticket waiting to be printed: it is set to null right after printerOrder is called, so a
     * non-null value means the ticket was built but printing was deferred until a printer
     * connects.
     */
    private PrinterOrderInfoModel printerOrderInfoModel;
    /**
     * Holds the latest successful detail response that the ticket was built from.
     */
    private QueryOrderVillageDetailByIdCBBean printerOrderModel;
    /**
     * Created on the first positive progress value and reused for later print jobs, because
     * dismissing it does not clear the field.
     */
    private ScheduleProgressbarDialog scheduleProgressbarDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置 屏幕常亮
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_express_down_submit_success);
        // The views must be bound before initData, since initData writes straight into them.
        initView();
        initData();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        img_return = getView(R.id.express_down_submit_success_img_return);
        img_return.setOnClickListener(this);

        tv_orderid = getView(R.id.express_down_submit_success_tv_orderid);
        tv_order_time = getView(R.id.express_down_submit_success_tv_order_time);
        tv_start_addre = getView(R.id.express_down_submit_success_tv_start_addre);
        tv_number = getView(R.id.express_down_submit_success_tv_number);
        tv_end_addre = getView(R.id.express_down_submit_success_tv_end_addre);
        lv_orderid = getView(R.id.express_down_submit_success_lv_orderid);
        but_submit = getView(R.id.express_down_submit_success_but_submit);
        but_submit.setOnClickListener(this);
        tv_message = getView(R.id.express_down_submit_success_tv_message);
        tv_tetle = getView(R.id.express_down_submit_success_tv_tetle);


    }


    /**
     * 获取数据初始化数据
     */
    private void initData() {
        intentType = getIntent().getIntExtra("moduleType", 0);
        // The "orderModel" extra is required: the setText calls below dereference it without a
        // null check, and the print request later reads its order id.
        orderModel = (SaveOrderForCBBean.DataBean) getIntent().getSerializableExtra("orderModel");
        orderListModel = (List<ExpressDownOrderModel.ServiceStation.OrderList>) getIntent().getSerializableExtra("orderListModel");
        tv_orderid.setText("快递下行单号：" + orderModel.getShipNo());
        tv_order_time.setText("下单时间：" + orderModel.getOrderDate());
        tv_start_addre.setText(orderModel.getFromName());
        // For a count of 12 the text is "共12件", and getSpannableString colours characters 1 to 3,
        // so only "12" turns blue-green.
        tv_number.setText(getSpannableString("共" + orderModel.getCount() + "件", getResources().getColor(R.color.c_green_2A8CFC)));
        tv_end_addre.setText(orderModel.getToName());

        ExpressDownOrderSuccssAdapter adapter = new ExpressDownOrderSuccssAdapter(orderListModel, this);
        lv_orderid.setAdapter(adapter);
        CommonUtils.listViewHeightOnChildren(lv_orderid);

        tv_tetle.setText("快递下行");
        //标语
        switch (intentType) {
            // For 0, tv_message keeps whatever text the layout gives it.
            case 0:
                break;
            case 1:
                tv_message.setText("提交成功");
                break;
            case 2:
                tv_message.setText("修改成功");
                break;
        }


        lv_orderid.setFocusable(false);



        // Permissions are requested each time the screen opens, after the order data has been
        // shown.
        RxPermissionsTool.with(this).addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.CAMERA)
                .addPermission(Manifest.permission.CALL_PHONE)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                .addPermission(Manifest.permission.ACCESS_NOTIFICATION_POLICY)
                .addPermission(Manifest.permission.BLUETOOTH)
                .initPermission();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.express_down_submit_success_img_return:
                // An amend leaves through the same notification on both the return icon and the
                // back key, so the two paths must stay in sync.
                if (intentType == 2) {
                    ExpressDownSubmitCallbackModel.DataBean dataBean = new ExpressDownSubmitCallbackModel.DataBean("amendSuccess");
                    ExpressDownSubmitCallbackModel expressDownSubmitCallbackModel = new ExpressDownSubmitCallbackModel("0", "操作成功", dataBean);
                    EventBus.getDefault().post(expressDownSubmitCallbackModel);
                }
                finish();
                break;
            case R.id.express_down_submit_success_but_submit:
                // The loading indicator is closed in both onSuccess and onError, so every path of
                // the request ends it.
                showCommmonLoading(this);
                final QueryOrderVillageDetailByIdInput input = new QueryOrderVillageDetailByIdInput();
                input.setOrderId(orderModel.getOrderId());
                input.setCallback(new ModulesCallback<QueryOrderVillageDetailByIdCBBean>(QueryOrderVillageDetailByIdCBBean.class) {
                    @Override
                    public void onSuccess(QueryOrderVillageDetailByIdCBBean queryOrderVillageDetailByIdCBBean) {
                        int rc = queryOrderVillageDetailByIdCBBean.getRc();
                        // A non-zero rc is a server-side failure; its rmsg is shown and no ticket
                        // is built.
                        if (rc != 0) {
                            CustonIconAndTextToast.CustonIconAndTextToast(ExpressDownSumitSucessActivity.this, queryOrderVillageDetailByIdCBBean.getRmsg(), 0, false, null);
                        } else {
                            // The model is reused when a deferred ticket is still pending;
                            // otherwise a fresh one is made, because it is nulled after each
                            // print.
                            if (printerOrderInfoModel == null) {
                                printerOrderInfoModel = new PrinterOrderInfoModel();
                            }
                            printerOrderModel = queryOrderVillageDetailByIdCBBean;
                            printerOrderInfoModel.setToName(queryOrderVillageDetailByIdCBBean.getData().getToOrgNum());// 目的地下面要传机构码
                            printerOrderInfoModel.setFromName(queryOrderVillageDetailByIdCBBean.getData().getFromName());
                            printerOrderInfoModel.setGoodsCount(queryOrderVillageDetailByIdCBBean.getData().getGoodsCount());
                            printerOrderInfoModel.setOrderNo(queryOrderVillageDetailByIdCBBean.getData().getShipNo());
                            printerOrderInfoModel.setOrderType(PrinterEnum.printerType.LOGISTICS_TO_VILLAGE);
                            // 根据订单信息 发起蓝牙打印
                            if (PrinterManger.getInstance().isBulietoothConnectCont() > 0) {
                                // Printing needs at least one connected printer and an orderType
                                // of 0; with a printer connected but any other orderType, nothing
                                // is printed and the model stays pending.
                                if (orderType == 0) {
                                    PrinterManger.getInstance().printerOrder(printerOrderInfoModel, new PrinterManger.IPrinterSchedule() {
                                        @Override
                                        public void printerSchedule(final int schedule) {
                                            ExpressDownSumitSucessActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    showScheduleDialog(schedule);
                                                }
                                            });
                                        }
                                    });
                                    // Clearing the model marks the ticket as handed off, so a
                                    // later onActivityResult returns early instead of printing it
                                    // a second time.
                                    printerOrderInfoModel = null;
                                }
                            } else {
                                // With no connected printer the filled model is kept, and printing
                                // resumes in onActivityResult when PrinterActivity returns.
                                Intent intent = new Intent(ExpressDownSumitSucessActivity.this, PrinterActivity.class);
                                startActivityForResult(intent, PrinterActivity.PRINTER_ACTIVITY_CONNECT_BT);
                            }
                        }
                        dismissCommmonLoading();

                    }

                    @Override
                    public void onError(int i, String s) {
                            dismissCommmonLoading();
                            showErrorMessage(i);
                    }
                });
                // The request is dispatched through the app scheduler by module and method name,
                // and the result arrives in the callback above.
                App.getInstance().Scheduler("smallLogistics", "queryOrderVillageDetailById", input);


                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PrinterActivity.PRINTER_ACTIVITY_CONNECT_BT:
                // Nothing is pending if the ticket was already printed or never built, so
                // returning from PrinterActivity does nothing.
                if (printerOrderInfoModel == null) {
                    return;
                }
                // 再次打印
                for (PrinterInfoModel printerInfoModel : PrinterManger.getInstance().getConnectedModels()) {
                    // Only the first printer in CONNECTED state is used, and the method returns
                    // after it, so one ticket is printed at most once per result.
                    if (printerInfoModel.getDeviceStatus() == PrinterInfoModel.EDeviceStatus.CONNECTED) {
                        if (orderType == 0) {
                            PrinterManger.getInstance().printerOrder(printerOrderInfoModel, new PrinterManger.IPrinterSchedule() {
                                @Override
                                public void printerSchedule(final int schedule) {
                                    ExpressDownSumitSucessActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showScheduleDialog(schedule);
                                        }
                                    });
                                }
                            });
                            printerOrderInfoModel = null;
                        }
                        return;
                    }
                }
                break;
        }
    }

    private void showScheduleDialog(int schedule) {

        // A progress of 100 means the job is done: the dialog is dismissed if it exists and no
        // further update is applied.
        if (schedule == 100) {
            if (scheduleProgressbarDialog != null) {
                scheduleProgressbarDialog.dismissScheduleDialog();
            }
            return;
        }
        // Values of 0 or below are ignored, so the dialog only appears once real progress is
        // reported.
        if (schedule > 0) {
            if (scheduleProgressbarDialog == null) {
                // On first use the dialog is created, made cancelable and shown; later calls only
                // update its number and bar.
                scheduleProgressbarDialog = new ScheduleProgressbarDialog(this);
                scheduleProgressbarDialog.setCancelable(true);
                scheduleProgressbarDialog.showScheduleDialog();
            }
            scheduleProgressbarDialog.setNumberContent(schedule);
            scheduleProgressbarDialog.setProgressbarContent(schedule);
            scheduleProgressbarDialog.showScheduleDialog();

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only an amend (type 2) posts the update event, and that also happens when the screen
        // closes through the back key or the return icon.
        switch (intentType) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                EventBus.getDefault().post(new ExpressDownUpdataOrderModel());
                break;
        }

    }

    /**
     * 设置tv_number字体颜色
     */
    public SpannableStringBuilder getSpannableString(String message, int color) {
        // The span runs from index 1 to length minus 1, which skips one leading and one trailing
        // character; "共5件" has length 3, so only index 1, the "5", is coloured.
        SpannableStringBuilder spanText = new SpannableStringBuilder(message.toString());
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spanText.setSpan(span, 1, message.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanText;
    }
    private void showErrorMessage(int retCode) {
        // Code -10003 reports no network; every other code, including -10004, shows the same
        // "network unstable, retry" toast.
        switch (retCode) {
            case -10003:
                CustonIconAndTextToast.CustonIconAndTextToast(this, "无网络，请检查网络设置", 0, false, null);
                break;
            case -10004:
                CustonIconAndTextToast.CustonIconAndTextToast(this, "网络不稳定，请重试", 0, false, null);
                break;
            default:
                CustonIconAndTextToast.CustonIconAndTextToast(this, "网络不稳定，请重试", 0, false, null);
                break;
        }
    }
    /**
     * 按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the back key's down event is handled here; in amend mode it posts the same event as
        // the return icon before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (intentType == 2) {
                ExpressDownSubmitCallbackModel.DataBean dataBean = new ExpressDownSubmitCallbackModel.DataBean("amendSuccess");
                ExpressDownSubmitCallbackModel expressDownSubmitCallbackModel = new ExpressDownSubmitCallbackModel("0", "操作成功", dataBean);
                EventBus.getDefault().post(expressDownSubmitCallbackModel);
            }
            finish();

        }

        // The method returns false for every key, the back key included, after finish() has
        // already been called for it.
        return false;
    }
}
