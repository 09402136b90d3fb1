/*
 * Shows a chartered-bus order that is still waiting for a vehicle and lets the user cancel it.
 * onCreate reads the "orderId" intent extra, binds the views, shows the loading dialog and sends
 * queryUserOrderDetails to the "Hera" module. showOrderInfo then fills the page and decides the
 * status text and whether the cancel button is visible. The cancel button opens a
 * DialogSchoolBusCommon confirmation, and confirming sends cancelOrder with the same orderId. The
 * one loading dialog serves both requests, and charteredBusToast dismisses it whenever a result is
 * reported.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.CharteredBusOrderStatus;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;

import raltalix.beans.callbackbeans.hera.charterbus.CancelOrderCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.QueryUserOrderDetailsCBBean;
import raltalix.beans.inputbeans.hera.charterbus.CancelOrderInput;
import raltalix.beans.inputbeans.hera.charterbus.QueryUserOrderDetailsInput;

/**
 * Description 包车派车中Activity
 *
 */

public class CharteredBusUnderwayActivity extends TccBaseActivity implements EcLoadingDialog.AppsLoadingDialogListener, View.OnClickListener {

    //主页面，开始地址、结束地址、开始时间、返程时间、乘坐人数、载车方式、载车日期、载车方式、状态、时间表
    private LinearLayout lin_content, lin_end_time, lin_station;
    /**
     * Filled by showOrderInfo, which runs only after a successful query whose rm payload is
     * non-null.
     */
    private TextView  tv_start_addre, tv_end_addre, tv_start_time, tv_end_time, tv_people_number, tv_charteredbus_type, tv_way_station, tv_status;
    /**
     * Hidden for the cancelled statuses 2 and 3; for other statuses it is labelled and leads to
     * cancelOrderDialog.
     */
    private Button but_cancel;
    /**
     * Schedule step icons; only the first can be enabled, and only while the order is not
     * cancelled.
     */
    private ImageView img_scheule1, img_scheule2, img_scheule3;

    //全局传过来的OrderId
    private String orderId;

    /**
     * The same dialog is shown with loading text for the detail query and with submitting text for
     * the cancel request; within this class it is dismissed only through onCancelLoadingDialog.
     */
    private EcLoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charteredbus_underway);
        //获取上个页面传过来的订单号（如果有的话），用于查看订单详情。
        Intent intent = getIntent();
        // May be null when no extra was passed; it is used as-is for both the detail query and the
        // cancel request.
        orderId = intent.getStringExtra("orderId");
        // Must come before initOrderData, because the callbacks use the view fields and the
        // loadingDialog assigned here.
        initView();
        //查询订单详情
        initOrderData();
    }

    private void initView() {
        ImageView img_return = (ImageView) getView(R.id.chartered_underway_img_return);
        img_return.setOnClickListener(this);

        lin_content = (LinearLayout) getView(R.id.chartered_underway_lin_content);
        tv_start_addre = (TextView) getView(R.id.chartered_underway_tv_startaddre);
        tv_end_addre = (TextView) getView(R.id.chartered_underway_tv_endaddre);
        tv_start_time = (TextView) getView(R.id.chartered_underway_tv_starttime);
        lin_end_time = (LinearLayout) getView(R.id.chartered_underway_lin_endtime);
        tv_end_time = (TextView) getView(R.id.chartered_underway_tv_endtime);
        tv_people_number = (TextView) getView(R.id.chartered_underway_tv_peoplecont);
        tv_charteredbus_type = (TextView) getView(R.id.chartered_underway_tv_manner);
        tv_way_station = (TextView) getView(R.id.chartered_underway_tv_station);
        tv_status = (TextView) getView(R.id.chartered_underway_tv_status);

        img_scheule1 = (ImageView) getView(R.id.chartered_underway_img_scheule1);
        img_scheule2 = (ImageView) getView(R.id.chartered_underway_img_scheule2);
        img_scheule3 = (ImageView) getView(R.id.chartered_underway_img_scheule3);
        but_cancel = (Button) getView(R.id.chartered_underway_but_cancel);
        lin_station = (LinearLayout) getView(R.id.chartered_underway_lin_station);

        // The back icon and this button share onClick, which switches on the view id.
        but_cancel.setOnClickListener(this);
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
        if (loadingDialog != null) {
            loadingDialog.show(DateUtils.getString(this, R.string.str_loading));
        }
    }

    /**
     * 查询订单详情，成功后显示订单信息
     */
    private void initOrderData() {
        QueryUserOrderDetailsInput input = new QueryUserOrderDetailsInput();
        input.setOrderId(orderId);
        // Two cases cannot show the order, a non-zero rc or an rc of 0 with a null rm; both show
        // the server message through charteredBusToast.
        input.setCallback(new ModulesCallback<QueryUserOrderDetailsCBBean>(QueryUserOrderDetailsCBBean.class) {
            @Override
            public void onSuccess(QueryUserOrderDetailsCBBean cBBean) {
                // Closes the dialog before showOrderInfo runs; the toast branches then pass
                // through charteredBusToast, which dismisses it again.
                onCancelLoadingDialog();
                switch (cBBean.getRc()) {
                    case 0://返回正确结果
                        if (cBBean.getRm() == null) {
                            charteredBusToast(cBBean.getRmsg());
                            break;
                        }
                        // Ride count and ride type become strings by appending an empty string;
                        // showOrderInfo compares the type with "0" and "1".
                        showOrderInfo(cBBean.getRm().getStartAdd(),
                                cBBean.getRm().getEndAdd(),
                                cBBean.getRm().getUseTime(),
                                cBBean.getRm().getReturnTime(),
                                cBBean.getRm().getRideCount()+"",
                                cBBean.getRm().getSite(),
                                cBBean.getRm().getRideType() + "",
                                cBBean.getRm().getStatus());
                        break;
                    default:
                        charteredBusToast(cBBean.getRmsg());
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
                // No separate dismiss is needed here, because charteredBusToast closes the loading
                // dialog before it shows the time-out text.
                charteredBusToast(CharteredBusUnderwayActivity.this.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "queryUserOrderDetails", input);
    }
    /**
     *
     * @param startAddress 开始地址
     * @param endAddress 结束地址
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param peopleNumber 人数
     * @param way_station 候车站点
     * @param charteredBusType 包车方式
     * @param status 订单状态
     */
    private void showOrderInfo(String startAddress, String endAddress, String startTime, String endTime, String peopleNumber,
                              String way_station, String charteredBusType, int status) {
        //显示主页面
        lin_content.setVisibility(View.VISIBLE);
        //起点地址
        tv_start_addre.setText(startAddress);
        //终点地址
        tv_end_addre.setText(endAddress);
        //开始时间
        tv_start_time.setText(startTime.substring(0,16));
        //乘坐人数
        tv_people_number.setText(peopleNumber + "人");
        //状态说明
        switch (status) {
            // Statuses 2 and 3 both count as cancelled: the text turns grey, the first schedule
            // icon is disabled and the cancel button is removed. Every other status shows the
            // vehicle-allocation text, enables the first icon and labels the button for
            // cancelling.
            case 2:
            case 3:
                tv_status.setText("已取消");
                tv_status.setTextColor(getResources().getColor(R.color.color_time_grey));
                img_scheule1.setEnabled(false);
                but_cancel.setVisibility(View.GONE);
                break;
            default:
                //配车中
                tv_status.setText("配车中");
                img_scheule1.setEnabled(true);
                but_cancel.setText("取消订单");
                break;
        }
        // Steps two and three stay disabled for every status.
        img_scheule2.setEnabled(false);
        img_scheule3.setEnabled(false);
        //候车站点
        tv_way_station.setText("待确定");

        //结束时间
        if (charteredBusType.equals("0")) {
            // Ride type "0" hides the return-time row, "1" shows it, and any other value leaves
            // the row as the layout set it.
            lin_end_time.setVisibility(View.GONE);
        } else if (charteredBusType.equals("1")) {
            //包车方式为1时显示结束时间
            lin_end_time.setVisibility(View.VISIBLE);
            // Start and return times are cut to their first 16 characters, so each must be
            // non-null and at least 16 characters long or substring throws.
            tv_end_time.setText(endTime.substring(0,16));
        }
    }

    @Override
    public void onCancelLoadingDialog() {
        // Reached from the query success path and from charteredBusToast, so every outcome of both
        // requests closes the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chartered_underway_img_return://返回键
                finish();
                break;
            case R.id.chartered_underway_but_cancel://取消订单
                // No request is sent here; cancelOrderRequest runs only after the user confirms in
                // the dialog.
                cancelOrderDialog();
                break;
            default:
                break;
        }
    }

    private void cancelOrderDialog() {
        // A new dialog is built on each tap, and whichever of its two buttons is pressed closes
        // it.
        final DialogSchoolBusCommon dialogSchoolBusCommon = new DialogSchoolBusCommon(this);
        dialogSchoolBusCommon.setCancelable(true);
        // Must come before the text setters: the dialog inflates its layout and assigns its text
        // views in onCreate, which runs on the first show, so setting text earlier would reach
        // null views.
        dialogSchoolBusCommon.showSchoolBusDialog();
        dialogSchoolBusCommon.setTitleText("提示");
        dialogSchoolBusCommon.setContentTextDialog("您确定要取消订单吗？");
        dialogSchoolBusCommon.setCancelText("取消");
        dialogSchoolBusCommon.setLookText("确定");
        // Cancel only closes the dialog; confirm starts the request and then closes the dialog.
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

    /**
     * 取消订单：
     * “rc”代码含义：
     * 0：取消成功
     * 1100272：取消成功
     * 1100251、1100325：操作失败，需刷新订单
     * 1100296：退款中，不可取消
     * 1100104：没有该订单号信息
     * 1100293：运管已审核不通过
     * 1100275：订单已完成，无法进行此操作
     */
    protected void cancelOrderRequest() {
        if (loadingDialog != null) {
            // The same loading dialog now shows submitting text, and every callback branch below
            // closes it through charteredBusToast.
            loadingDialog.show(DateUtils.getString(this, R.string.is_submiting));
        }
        CancelOrderInput input = new CancelOrderInput();
        input.setOrderId(orderId);
        input.setCallback(new ModulesCallback<CancelOrderCBBean>(CancelOrderCBBean.class) {
            @Override
            public void onSuccess(CancelOrderCBBean cBBean) {
                // Codes 0 and 1100272 both mean success: the order is marked cancelled, the user
                // is told and the page closes. Code 1100275 also closes the page because the order
                // is finished. Every other code keeps the page open with a message, and codes not
                // listed show the server's rmsg.
                switch (cBBean.getRc()) {
                    case 0://取消成功
                        // Marks this orderId as cancelled in the shared CharteredBusOrderStatus
                        // instance before the activity finishes.
                        CharteredBusOrderStatus.getInstance().charteredBusCancel(orderId);
                        charteredBusToast("订单取消成功！");
                        CharteredBusUnderwayActivity.this.finish();
                        break;
                    case 1100272://取消成功
                        CharteredBusOrderStatus.getInstance().charteredBusCancel(orderId);
                        charteredBusToast("订单取消成功！");
                        CharteredBusUnderwayActivity.this.finish();
                        break;
                    case 1100251://操作失败
                    case 1100325:
                        charteredBusToast("操作失败，请刷新订单！");
                        break;
                    case 1100104://没有该订单号信息
                        charteredBusToast("没有该订单号信息！");
                        break;
                    case 1100293://运管已审核不通过
                        charteredBusToast("运管已审核不通过！");
                        break;
                    case 1100275://订单已完成，无法进行此操作
                        charteredBusToast("此订单已完成，无法进行此操作！");
                        CharteredBusUnderwayActivity.this.finish();
                        break;
                    case 1100296://退款中，不可取消
                        charteredBusToast("退款中，不能取消！");
                        break;
                    default:
                        charteredBusToast(cBBean.getRmsg());
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
                charteredBusToast(CharteredBusUnderwayActivity.this.getResources().getString(R.string.timed_out));
            }
        });
        // Uses the same scheduler and module as the detail query, with the method name
        // cancelOrder.
        App.getInstance().Scheduler("Hera", "cancelOrder", input);
    }

    public void charteredBusToast(String msg) {
        // Dismissing first means every path that reports through here also ends the loading state
        // before the toast appears.
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this, msg, 0);
    }
}
