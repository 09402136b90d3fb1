/*
 * Shows the details of a refused chartered-bus order, looked up by the "orderId" extra of the
 * launching intent. onCreate binds the views and shows the loading dialog in initView, then
 * initOrderData sends queryUserOrderDetails through the app scheduler to the "Hera" module. The
 * success callback closes the dialog and then takes one of two paths: it fills the page through
 * showOrderInfo and textShow, or it shows the server message as a toast. The error callback closes
 * the dialog and shows a time-out toast, and the back icon only finishes the activity.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;

import raltalix.beans.callbackbeans.hera.charterbus.QueryUserOrderDetailsCBBean;
import raltalix.beans.inputbeans.hera.charterbus.QueryUserOrderDetailsInput;

/**
 * Description 包车已拒绝Activity
 *
 */

public class CharteredBusRejectedActivity extends TccBaseActivity implements EcLoadingDialog.AppsLoadingDialogListener, View.OnClickListener {

    //主页面，开始地址、结束地址、开始时间、返程时间、乘坐人数、载车方式、载车日期、载车方式、状态、时间表
    private LinearLayout lin_content, lin_end_time;
    /**
     * Filled by showOrderInfo and textShow, which are reached only from a successful query whose
     * rm payload is non-null.
     */
    private TextView tv_rejected_content, tv_start_addre, tv_end_addre, tv_start_time, tv_end_time, tv_people_number, tv_charteredbus_type, tv_way_station, tv_status;
    /**
     * Three schedule step icons; an order with status 5 disables all three.
     */
    private ImageView img_scheule1, img_scheule2, img_scheule3;

    //全局传过来的OrderId
    private String orderId;

    /**
     * Loading dialog created in initView with this activity passed as its listener.
     */
    private EcLoadingDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charteredbus_rejected);
        //获取上个页面传过来的订单号（如果有的话），用于查看订单详情。
        Intent intent = getIntent();
        // May be null when the launcher passes no extra; the value is still sent as the order id
        // of the query.
        orderId = intent.getStringExtra("orderId");
        // Must run before initOrderData, because the query callbacks use the view fields and the
        // loading dialog assigned here.
        initView();
        //查询订单详情
        initOrderData();
    }

    private void initView() {
        ImageView img_return = (ImageView) getView(R.id.chartered_rejected_img_return);
        img_return.setOnClickListener(this);

        lin_content = (LinearLayout) getView(R.id.chartered_rejected_lin_content);
        tv_rejected_content = (TextView) getView(R.id.chartered_rejected_tv_rejcted_content);
        tv_start_addre = (TextView) getView(R.id.chartered_rejected_tv_startaddre);
        tv_end_addre = (TextView) getView(R.id.chartered_rejected_tv_endaddre);
        tv_start_time = (TextView) getView(R.id.chartered_rejected_tv_starttime);
        lin_end_time = (LinearLayout) getView(R.id.chartered_rejected_lin_endtime);
        tv_end_time = (TextView) getView(R.id.chartered_rejected_tv_endtime);
        tv_people_number = (TextView) getView(R.id.chartered_rejected_tv_peoplecont);
        tv_charteredbus_type = (TextView) getView(R.id.chartered_rejected_tv_manner);
        tv_way_station = (TextView) getView(R.id.chartered_rejected_tv_station);
        tv_status = (TextView) getView(R.id.chartered_rejected_tv_status);

        img_scheule1 = (ImageView) getView(R.id.chartered_rejected_img_scheule1);
        img_scheule2 = (ImageView) getView(R.id.chartered_rejected_img_scheule2);
        img_scheule3 = (ImageView) getView(R.id.chartered_rejected_img_scheule3);
        // This loading dialog is closed only through onCancelLoadingDialog, which the success
        // and error callbacks call before anything else.
        loginDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
        if (loginDialog != null) {
            loginDialog.show(DateUtils.getString(this, R.string.str_loading));
        }
    }

    @Override
    public void onCancelLoadingDialog() {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chartered_rejected_img_return://返回键
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 查询订单详情，成功后显示订单信息和拒绝理由
     */
    private void initOrderData() {
        QueryUserOrderDetailsInput input = new QueryUserOrderDetailsInput();
        input.setOrderId(orderId);
        // rc picks the branch and rm carries the order fields.
        input.setCallback(new ModulesCallback<QueryUserOrderDetailsCBBean>(QueryUserOrderDetailsCBBean.class) {
            @Override
            public void onSuccess(QueryUserOrderDetailsCBBean cBBean) {
                onCancelLoadingDialog();
                switch (cBBean.getRc()) {
                    case 0://返回正确结果
                        // An rc of 0 with no rm payload is handled like a failure and only shows
                        // the server message.
                        if (cBBean.getRm() == null) {
                            CustonBaseToast.CustonBaseToast(CharteredBusRejectedActivity.this,cBBean.getRmsg(),0);
                            break;
                        }
                        // Ride count and ride type become strings by appending an empty string;
                        // for example a ride type of 1 becomes "1", which showOrderInfo compares
                        // with "0" and "1".
                        showOrderInfo(cBBean.getRm().getStartAdd(),
                                cBBean.getRm().getEndAdd(),
                                cBBean.getRm().getUseTime(),
                                cBBean.getRm().getReturnTime(),
                                cBBean.getRm().getRideCount()+"",
                                cBBean.getRm().getSite(),
                                cBBean.getRm().getRideType() + "",
                                cBBean.getRm().getStatus());
                        // Runs after showOrderInfo, so the reason is written into the content
                        // block that has just been made visible.
                        textShow(cBBean.getRm().getRefuseReason());
                        break;
                    default:
                        CustonBaseToast.CustonBaseToast(CharteredBusRejectedActivity.this,cBBean.getRmsg(),0);
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
                onCancelLoadingDialog();
                CustonBaseToast.CustonBaseToast(CharteredBusRejectedActivity.this,
                        CharteredBusRejectedActivity.this.getResources().getString(R.string.timed_out),0);
            }
        });
        // The result arrives later through the callback above, not as a return value of this call.
        App.getInstance().Scheduler("Hera", "queryUserOrderDetails", input);
    }

    private void textShow(String content) {
        // A null or empty reason leaves the reason view with its layout text and shows a fixed
        // toast instead.
        if (!TextUtils.isEmpty(content)) {
            //拒绝理由
            tv_rejected_content.setText(content);
        } else {
            CustonBaseToast.CustonBaseToast(this, "后台没有提出拒绝理由！", 0);
        }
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
    public void showOrderInfo(String startAddress, String endAddress, String startTime, String endTime,String peopleNumber,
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
        tv_status.setText("已拒绝");
        //时间表被拒绝后无效
        if (status==5){
            // Only status 5 changes the icons; for any other status they keep the enabled state
            // set in the layout.
            img_scheule1.setEnabled(false);
            img_scheule2.setEnabled(false);
            img_scheule3.setEnabled(false);
        }
        //候车站点
        tv_way_station.setText("待确定");

        //结束时间
        if (charteredBusType.equals("0")) {
            // Ride type "0" hides the return-time row, "1" shows and fills it, and any other value
            // leaves the row as it was.
            lin_end_time.setVisibility(View.GONE);
        } else if (charteredBusType.equals("1")) {
            //包车方式为1时显示结束时间
            lin_end_time.setVisibility(View.VISIBLE);
            // Like the start time, the return time is cut to its first 16 characters, so both must
            // be non-null and at least 16 characters long or substring throws.
            tv_end_time.setText(endTime.substring(0,16));
        }
    }

}
