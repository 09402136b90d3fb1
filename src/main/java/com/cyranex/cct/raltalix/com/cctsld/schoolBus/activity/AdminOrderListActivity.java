/*
 * Shows a school-bus administrator's orders in a pull-to-refresh list, fetched page by page
 * through AdminOrderListPresenter, which answers through the IAdminOrderList callbacks
 * showListView, showToastRemind and cancelSucceed. A loading dialog opens during view setup, and
 * each of those callbacks closes it. The page counter startNumber is shared by the refresh,
 * load-more, cancel and return-from-child flows: every reload path resets it to 1, and only
 * load-more advances it. Row buttons either confirm and cancel an order, open its student list, or
 * open student selection for a result, and that result triggers a reload of page 1.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.XListView;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.DateTimePickDialogUtil;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.RegularBusEmptyView;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter.SchoolBusAdminOrderAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusCommon;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview.DialogSchoolBusCommon;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.IAdminOrderList;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.AdminOrderListPresenter;

import raltalix.beans.callbackbeans.hera.PageSchoolOrderByAdminCBBean;
import raltalix.beans.callbackbeans.hera.ToSchoolBusIndexCBBean;

import java.util.List;

public class AdminOrderListActivity extends TccBaseActivity implements  XListView.IXListViewListener,IAdminOrderList, View.OnClickListener, EcLoadingDialog.AppsLoadingDialogListener {
    private ImageView iv_return; //返回按钮
    private XListView lv_list; //订单列表
    private EcLoadingDialog loadingDialog; // 加载进度条

    private RegularBusEmptyView emp_emptyview; //空页面
    /**
     * Page number sent to the presenter as a string; it starts at 1 and never drops below 1, since
     * it is only reset to 1 or incremented.
     */
    private int startNumber = 1;  // 分页数据
    /*handler初始化*/
    private Handler mHandler;
    private SchoolBusAdminOrderAdapter schoolBusAdminOrderAdapter;
    /**
     * Read from the launching intent's "adminModel" extra and only forwarded to
     * SelectStudentActivity when a row's update button is tapped.
     */
    private ToSchoolBusIndexCBBean.RmBean.UserInfoBean adminModels;
    private AdminOrderListPresenter adminOrderListPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_order_list);
        // Views must exist before the presenter is created and asked for data, because its
        // callbacks write into lv_list and emp_emptyview; initView also opens the loading dialog
        // that those callbacks dismiss.
        initView();
        mHandler = new Handler();
        adminOrderListPresenter = new AdminOrderListPresenter(this);
        adminOrderListPresenter.initData(getIntent().getStringExtra("tripAdminId")); //初始化数据
        adminModels = (ToSchoolBusIndexCBBean.RmBean.UserInfoBean) getIntent().getSerializableExtra("adminModel");
    }

    /*布局初始化*/
    private void initView(){
        iv_return=(ImageView)getView(R.id.admin_orderlist_tv_return);
        iv_return.setOnClickListener(this);
        lv_list=(XListView) getView(R.id.admin_orderlist_lv_list);
        lv_list.setXListViewListener(this);
        emp_emptyview =(RegularBusEmptyView)getView(R.id.admin_orderlist_emp_emptyview);
        emp_emptyview.setIconTopIndex(getResources().getDimensionPixelSize(R.dimen.x300));
        emp_emptyview.setVisibilityLookTeble(false);
        loadingDialog = new EcLoadingDialog(AdminOrderListActivity.this, R.style.LoadingDialog, this);
        // The guard prevents a second show if the dialog is already visible; it stays up until a
        // presenter callback calls onCancelLoadingDialog.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show(getResources().getString(R.string.str_loading));
        }
    }

    /*下拉刷新*/
    @Override
    public void onRefresh() {
        // The work runs 1500 ms later on the main thread; the page resets to 1, the list scrolls
        // to the top, and onLoad stops the refresh header right after the request is sent, not
        // when its result arrives.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startNumber =1;
                adminOrderListPresenter.requestOrderList(startNumber+"");
                lv_list.setSelection(0);
                onLoad();
            }
        }, 1500);
    }
    /*上拉加载*/
    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page advances before the request, so after the first page the next call asks
                // for "2", then "3".
                ++startNumber;
                adminOrderListPresenter.requestOrderList(startNumber+ "");
                onLoad();
            }
        }, 1500);
    }
    /*刷新完成重新加载布局*/
    private void onLoad() {
        // Stops both the header and the footer animation whichever gesture started them, and
        // stamps the header with the current date.
        lv_list.stopRefresh();
        lv_list.stopLoadMore();
        lv_list.setRefreshTime(DateTimePickDialogUtil.currentDate());
    }
    /*返回失败提醒*/
    @Override
    public void showToastRemind(String errorMes) {
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(this, errorMes, Toast.LENGTH_SHORT);
    }
    /*设置订单列表*/
    @Override
    public void showListView(List<PageSchoolOrderByAdminCBBean.PageBean.ListBean> adminListBeans) {
        onCancelLoadingDialog();
        // An empty result clears the adapter and returns here, before the pull-load flag is touched.
        if (adminListBeans.size()==0){
            if (schoolBusAdminOrderAdapter != null){
                // Passing the empty list lets an adapter from an earlier load drop its rows; if no
                // adapter exists yet, none is created.
                schoolBusAdminOrderAdapter.setCount(adminListBeans);
            }
            emp_emptyview.setContentText("暂无订单");
            emp_emptyview.setVisibilityLookTeble(false);
            emp_emptyview.setVisibility(View.VISIBLE);
            return;
        }
        // The adapter and its row listener are created once, on the first non-empty result; later
        // results go through setCount.
        if (schoolBusAdminOrderAdapter == null){

            schoolBusAdminOrderAdapter = new SchoolBusAdminOrderAdapter(adminListBeans, AdminOrderListActivity.this);
            lv_list.setAdapter(schoolBusAdminOrderAdapter);
            schoolBusAdminOrderAdapter.setAdminOrderListener(new SchoolBusAdminOrderAdapter.IAdminOrderItem() {
                @Override
                public void onClickAdminOrderCancelAndStudentInfo(int position) {
                    // Rows whose isCanModify equals 1 go to cancellation; any other value opens
                    // the order's student list, the same as onClickStudentinfo.
                    if (schoolBusAdminOrderAdapter.getlist().get(position).getIsCanModify()==1) {
                        // This submitting dialog stays up while the confirmation dialog is open;
                        // it is closed by that dialog's cancel button or, after confirming, by
                        // cancelSucceed or showToastRemind.
                        if (loadingDialog != null && !loadingDialog.isShowing()) {
                            loadingDialog.show(getResources().getString(R.string.is_submiting));
                        }
                        cancelOrderDialog(schoolBusAdminOrderAdapter.getItem(position).getId());
                    }else {
                        Intent intent =new Intent(AdminOrderListActivity.this,SchoolBusOrderStudentActivity.class);
                        intent.putExtra("orderId",schoolBusAdminOrderAdapter.getlist().get(position).getId());
                        startActivity(intent);
                    }
                }

                @Override
                public void onClickStudentinfo(int position) {
                    Intent intent =new Intent(AdminOrderListActivity.this,SchoolBusOrderStudentActivity.class);
                    intent.putExtra("orderId",schoolBusAdminOrderAdapter.getlist().get(position).getId());
                    startActivity(intent);
                }

                @Override
                public void onClickOrderUpdata(int position) {
                    Intent intent = new Intent(AdminOrderListActivity.this, SelectStudentActivity.class);
                    intent.putExtra("orderId",schoolBusAdminOrderAdapter.getlist().get(position).getId());
                    intent.putExtra("ridingType", SchoolBusEnum.studentRidingType.UPDATA_STUDENT);  //乘车状态
                    intent.putExtra("returnHomeTime",schoolBusAdminOrderAdapter.getlist().get(position).getReturnHomeTime()); // 放学
                    intent.putExtra("returnSchoolTime",schoolBusAdminOrderAdapter.getlist().get(position).getReturnSchoolTime());  // 返校
                    intent.putExtra("adminModel",adminModels);
                    // Returns to onActivityResult with SCHOOLEBUS_SELETE, where a returned
                    // ridingType of UPDATA_STUDENT reloads page 1.
                    startActivityForResult(intent,SchoolBusCommon.SCHOOLEBUS_SELETE);
                }
            });
        }else {
            schoolBusAdminOrderAdapter.setCount(adminListBeans);
        }
        if (adminListBeans.size() > 0) {
            emp_emptyview.setVisibility(View.GONE);
            // Fewer than 10 rows is treated as the last page: for example, 7 rows turn
            // pull-to-load off, while 10 rows keep it on.
            if (adminListBeans.size() < 10) {
                lv_list.setPullLoadEnable(false);
            } else
                lv_list.setPullLoadEnable(true);

            schoolBusAdminOrderAdapter.setCount(adminListBeans);
        } else {
            if (startNumber > 1){
                return;
            }
            lv_list.setPullLoadEnable(false);
            lv_list.setEmptyView(emp_emptyview);
            emp_emptyview.setVisibility(View.VISIBLE);
            emp_emptyview.setContentText("暂无订单");
        }
    }

    /*返回关闭页面*/
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.admin_orderlist_tv_return){
            finish();
        }
    }
    /*取消加载状态*/
    @Override
    public void onCancelLoadingDialog() {
        // Called by showToastRemind, showListView, cancelSucceed and the confirmation dialog's
        // cancel button.
        if (loadingDialog != null) {
            loadingDialog.loadingDismiss();
        }
    }
    /*取消订单成功  重新请求网络*/
    @Override
    public void cancelSucceed() {
        onCancelLoadingDialog();
        // After a cancellation the list is fetched again from the first page, discarding any
        // load-more position.
        startNumber =1;
        adminOrderListPresenter.requestOrderList(startNumber+"");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A SCHOOLEBUS_SELETE result reloads only if it carries data whose ridingType is
        // UPDATA_STUDENT; a SCHOOLBUS_ORDER_INFO result reloads page 1 whatever it carries;
        // resultCode is checked in neither case.
        if (requestCode==SchoolBusCommon.SCHOOLEBUS_SELETE&&data!=null){
            if (data.getSerializableExtra("ridingType").equals(SchoolBusEnum.studentRidingType.UPDATA_STUDENT)){
                startNumber =1;
                adminOrderListPresenter.requestOrderList(startNumber+"");
            }
        }else if (requestCode==SchoolBusCommon.SCHOOLBUS_ORDER_INFO){
            startNumber =1;
            adminOrderListPresenter.requestOrderList(startNumber+"");
        }

    }

    /*取消订单提示框*/
    private void cancelOrderDialog(final String id){
        final DialogSchoolBusCommon dialogSchoolBusCommon = new DialogSchoolBusCommon(AdminOrderListActivity.this);
        dialogSchoolBusCommon.setCancelable(true);
        dialogSchoolBusCommon.showSchoolBusDialog();
        dialogSchoolBusCommon.setTitleText("提示");
        dialogSchoolBusCommon.setContentTextDialog("您确定要取消订单吗？");
        dialogSchoolBusCommon.setCancelText("取消");
        dialogSchoolBusCommon.setLookText("确定");
        dialogSchoolBusCommon.setSchoolBusDialogListener(new DialogSchoolBusCommon.ISchoolBusCommonDialog() {
            @Override
            public void onClickCancelDailog() {
                // Backing out also closes the submitting dialog that was opened when the row was
                // tapped.
                onCancelLoadingDialog();
                dialogSchoolBusCommon.dismissSchoolDialog();
            }
            @Override
            public void onClickLookDialog() {
                // The submitting dialog is left open here; the presenter's later cancelSucceed or
                // showToastRemind closes it.
                adminOrderListPresenter.adminCancelOrder(id);
                dialogSchoolBusCommon.dismissSchoolDialog();
            }
        });
    }
}
