/*
 * Shows an administrator's view of one school-bus order and lets the administrator cancel it while
 * it is still waiting. onCreate builds the views, shows a loading dialog, then hands the "orderId"
 * extra to SchoolBusAdminOrderInfoPresenter. The presenter answers through showOrderInfo,
 * showOrderInfoToast or cancelSucceed, and each of these dismisses the dialog. The cancel button
 * reuses the same dialog and asks the presenter to cancel; on success the activity returns a
 * result code to its caller and closes. The same order id is also passed to
 * SchoolBusOrderStudentActivity to show the order's students.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusCommon;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusAdminOrderInfo;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.SchoolBusAdminOrderInfoPresenter;

/**
 * 管理员订单详情
 */
public class SchoolBusAdminOrderInfoActivity extends TccBaseActivity implements View.OnClickListener, ISchoolBusAdminOrderInfo, EcLoadingDialog.AppsLoadingDialogListener {
    /**
     * Filled in by showOrderInfo; tv_refuse_order carries either a remark or a refusal reason,
     * depending on the order type.
     */
    private TextView tv_submittime, tv_starttime, tv_endtime, tv_peoplename, tv_status, tv_studentinfo, tv_refuse_order, tv_money;
    /**
     * Progress indicators for the order's stages; showOrderInfo enables one, two or all three of
     * them according to the order type.
     */
    private ImageView img_scheule1, img_scheule2, img_scheule3;
    private Button but_cancel;
    /**
     * Rows shown or hidden as a whole: the two time rows are hidden when their value is empty, and
     * the money row is made visible only for types 5 and 8.
     */
    private LinearLayout lin_starttime, lin_endtime, lin_money;

    private SchoolBusAdminOrderInfoPresenter orderInfoPresenter;
    /**
     * Read once from the intent and kept so the student-detail screen can be opened for the same
     * order.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolbus_admin_orderinfo);
        // initView runs first so every view field and the loading dialog exist before the
        // presenter can call back into this activity.
        initView();
        //初始化逻辑层
        orderInfoPresenter = new SchoolBusAdminOrderInfoPresenter(this);
        // A missing extra gives null, which is passed to the presenter as it is.
        orderId = getIntent().getStringExtra("orderId");
        orderInfoPresenter.initData(orderId);
    }

    /**
     * Created in initView and shared by the initial load and the cancel request; every presenter
     * callback dismisses it.
     */
    private EcLoadingDialog loadingDialog;

    private void initView() {
        ImageView img_return = (ImageView) getView(R.id.schoolbus_admin_orderinfo_img_return);
        img_return.setOnClickListener(this);
        tv_submittime = (TextView) getView(R.id.schoolbus_admin_orderinfo_tv_submittime);
        tv_starttime = (TextView) getView(R.id.schoolbus_admin_orderinfo_tv_starttime);
        tv_endtime = (TextView) getView(R.id.schoolbus_admin_orderinfo_tv_endtime);
        tv_status = (TextView) getView(R.id.schoolbus_admin_orderinfo_tv_status);
        tv_peoplename = (TextView) getView(R.id.schoolbus_admin_orderinfo_tv_peoplename);

        tv_studentinfo = (TextView) getView(R.id.schoolbus_admin_orderinfo_tv_studentinfo);
        tv_studentinfo.setOnClickListener(this);
        img_scheule1 = (ImageView) getView(R.id.schoolbus_admin_orderinfo_img_scheule1);
        // Disabled up front so that only the stages the order's type has reached end up enabled.
        img_scheule1.setEnabled(false);
        img_scheule2 = (ImageView) getView(R.id.schoolbus_admin_orderinfo_img_scheule2);
        img_scheule2.setEnabled(false);
        img_scheule3 = (ImageView) getView(R.id.schoolbus_admin_orderinfo_img_scheule3);
        img_scheule3.setEnabled(false);
        but_cancel = (Button) getView(R.id.schoolbus_admin_orderinfo_but_cancel);
        but_cancel.setOnClickListener(this);
        lin_starttime = (LinearLayout) getView(R.id.schoolbus_admin_orderinfo_lin_starttime);
        lin_endtime = (LinearLayout) getView(R.id.schoolbus_admin_orderinfo_lin_endtime);
        tv_refuse_order = (TextView) getView(R.id.schoolbus_admin_orderinfo_tv_refuse_order);
        lin_money= (LinearLayout) getView(R.id.schoolbus_admin_orderinfo_lin_money);
        tv_money = (TextView) getView(R.id.schoolbus_admin_orderinfo_tv_money);
        //Loading
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
        // Shown at once so the screen stays covered until the presenter delivers the order or an
        // error message.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show(getResources().getString(R.string.str_loading));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.schoolbus_admin_orderinfo_img_return:
                finish();
                break;
            case R.id.schoolbus_admin_orderinfo_tv_studentinfo:
                //查看学生详情
                Intent intent = new Intent(this, SchoolBusOrderStudentActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
            case R.id.schoolbus_admin_orderinfo_but_cancel:
                // The isShowing check avoids showing the dialog a second time if it is still up
                // from the initial load.
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show(getResources().getString(R.string.is_submiting));
                }
                // The outcome comes back through cancelSucceed or showOrderInfoToast.
                orderInfoPresenter.cancelOrder();
                break;
            default:
                break;
        }

    }

    @Override
    public void showOrderInfo(String submittime, String starttime, String endtime, String username, String isCancel, int type, String remark, String money) {
        //提交时间
        tv_submittime.setText(submittime.substring(0, 16));
        //开始时间
        if (!CommonUtils.isEmptyOrNullString(starttime)) {
            tv_starttime.setText(starttime);
        } else {
            lin_starttime.setVisibility(View.GONE);
        }
        //结束时间
        if (!CommonUtils.isEmptyOrNullString(endtime)) {
            tv_endtime.setText(endtime);
        } else {
            lin_endtime.setVisibility(View.GONE);
        }
        //使用人
        tv_peoplename.setText(username);
        // Type codes handled: 0 waiting (the cancel button stays and takes its label from
        // isCancel), 2 assigning (two stages), 5 assigned and 8 done (all stages, remark and
        // money), 9 cancelled and 10 refused. Any other code leaves the status text and the cancel
        // button as the layout defines them.
        switch (type) {
            case 0://待配车
                img_scheule1.setEnabled(true);
                but_cancel.setText(isCancel);
                tv_status.setText("待配车");
                break;
            case 2://配车中
                img_scheule1.setEnabled(true);
                img_scheule2.setEnabled(true);
                but_cancel.setVisibility(View.GONE);
                tv_status.setText("配车中");
                break;
            case 5://已配车
                tv_status.setText("已配车");
                img_scheule1.setEnabled(true);
                img_scheule2.setEnabled(true);
                img_scheule3.setEnabled(true);
                if (!CommonUtils.isEmptyOrNullString(remark)) {
                    // Types 5 and 8 both show a non-empty remark with a "备注：" prefix; an empty
                    // remark leaves tv_refuse_order with its layout visibility.
                    String createremark = "备注：" + remark;
                    tv_refuse_order.setVisibility(View.VISIBLE);
                    tv_refuse_order.setText(createremark);
                }
                but_cancel.setVisibility(View.GONE);
                lin_money.setVisibility(View.VISIBLE);
                tv_money.setText(money);
                break;

            case 8://完成
                tv_status.setText("已完成");
                tv_status.setTextColor(getResources().getColor(R.color.color_time_grey));
                img_scheule1.setEnabled(true);
                img_scheule2.setEnabled(true);
                img_scheule3.setEnabled(true);
                if (!CommonUtils.isEmptyOrNullString(remark)) {
                    String createremark = "备注：" + remark;
                    tv_refuse_order.setVisibility(View.VISIBLE);
                    tv_refuse_order.setText(createremark);
                }
                but_cancel.setVisibility(View.GONE);
                lin_money.setVisibility(View.VISIBLE);
                tv_money.setText(money);
                break;
            case 9://取消
                tv_status.setText("已取消");
                tv_status.setTextColor(getResources().getColor(R.color.color_time_grey));
                but_cancel.setVisibility(View.GONE);
                break;
            case 10:
                tv_status.setText("已拒绝");
                if (!CommonUtils.isEmptyOrNullString(remark)) {
                    // For refused orders the same view shows the reason behind a "审核未通过：" prefix
                    // instead of a plain remark.
                    String refuseremark = "审核未通过：" + remark;
                    tv_refuse_order.setVisibility(View.VISIBLE);
                    tv_refuse_order.setText(refuseremark);
                }
                but_cancel.setVisibility(View.GONE);
                break;
        }
        // Dismissed after the views are filled, so the loading state ends for every type,
        // including codes the switch does not handle.
        onCancelLoadingDialog();
    }

    @Override
    public void cancelSucceed() {
        onCancelLoadingDialog();
        // The result code tells the calling screen the order changed; setResult has to come before
        // finish to be delivered.
        setResult(SchoolBusCommon.SCHOOLBUS_ORDER_INFO);
        finish();
    }

    @Override
    public void showOrderInfoToast(String string) {
        onCancelLoadingDialog();
        // Any message from the presenter also ends the loading state, so a failed load or cancel
        // does not leave the dialog on screen.
        CustonBaseToast.CustonBaseToast(this, string, 0);
    }

    @Override
    public void onCancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.loadingDismiss();
        }
    }
}
