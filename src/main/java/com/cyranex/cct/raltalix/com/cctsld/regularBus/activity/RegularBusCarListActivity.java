/*
 * Shows the buses running on one route and lets the user map, phone or call a bus online; the
 * presenter fetches the list and reports each outcome back through the IRegularBusCarList
 * callbacks. onCreate reads the onOrderNo, roadModel and callInfoModel intent extras, shows the
 * loading dialog and hands callInfoModel to the presenter. Each onResume hands roadModel to the
 * presenter again. showCarListAdapter binds the rows, and each row's buttons route to the map
 * screen, the dialer or an online call. The result of a call comes back as callSucceeded,
 * callTimeout or showIsOrderingDialog, and busNo keeps the last called bus so a timeout can resend
 * the call.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.RegualrBusCarListAdapter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.OrderCommonDialog;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.OrderIsOrderingDialog;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.RegularBusOnlineCallDialog;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.entity.RegualrBusCallInfoModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusCarList;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter.RegularBusCarListPresenter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;

import raltalix.beans.callbackbeans.hera.QueryRegularBusPredictCBBean;
import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadCBBean;

import java.io.Serializable;
import java.util.List;

/**
 * 线路车次列表Activity
 */

public class RegularBusCarListActivity extends TccBaseActivity implements View.OnClickListener, IRegularBusCarList, EcLoadingDialog.AppsLoadingDialogListener {
    private ListView lv_view;
    /**
     * Stays null until the presenter first delivers a list; after that the same adapter is reused
     * and only its data is swapped.
     */
    private RegualrBusCarListAdapter callListAdapter;
    private EcLoadingDialog loadingDialog;

    private RegularBusCarListPresenter carListpresenter;
    private QueryRegularBusRoadCBBean.RlBean roadModel;
    /**
     * Set by callSucceeded and cleared by cancelCallOrderSucceeded, so it is non-null only while
     * an online-call dialog may be open.
     */
    private RegularBusOnlineCallDialog busOnlineCallDialog;
    /**
     * The user's boarding position order, read from the intent with 0 as the default; each bus's
     * order number is checked against it before an online call.
     */
    private int onOrderNo;
    /**
     * Bus number of the most recent online call request; it stays null until a call is made and is
     * read by callTimeout to resend the same call.
     */
    private String busNo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularbus_road_list);
        // initView must run first because it creates loadingDialog, which is used a few lines
        // below.
        initView();
        onOrderNo = getIntent().getIntExtra("onOrderNo", 0);
        carListpresenter = new RegularBusCarListPresenter(this);
        roadModel = (QueryRegularBusRoadCBBean.RlBean) getIntent().getSerializableExtra("roadModel");
        // The loading dialog stays up until a callback or onDestroy calls onCancelLoadingDialog.
        loadingDialog.showLoadingDialog("查询中...");
        carListpresenter.setCallInfoModel((RegualrBusCallInfoModel) getIntent().getSerializableExtra("callInfoModel"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads roadModel from the intent on every resume, so the presenter is given the route
        // again each time the screen returns to the foreground.
        carListpresenter.setRoadList((QueryRegularBusRoadCBBean.RlBean) getIntent().getSerializableExtra("roadModel"));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void initView() {
        ((ImageView) getView(R.id.road_list_img_return)).setOnClickListener(this);
        ((TextView) getView(R.id.road_list_tv_tetle)).setText(getIntent().getStringExtra("roadName"));
        lv_view = (ListView) getView(R.id.road_list_lv_view);
        // This activity is passed as the dialog's listener, which is why the class implements
        // AppsLoadingDialogListener.
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callListAdapter != null) {
            // Stops the adapter's running animations; the adapter is null if no list ever arrived.
            callListAdapter.stopAnimationDrawable();
        }
        carListpresenter.stopQueryCarListTime();
        // Dismisses the loading dialog and closes any online-call dialog so neither stays open
        // after the activity is gone.
        onCancelLoadingDialog();
        cancelCallOrderSucceeded();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.road_list_img_return:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void showCallListToast(String str) {
        CustonBaseToast.CustonBaseToast(this, str, Toast.LENGTH_SHORT);
    }

    @Override
    public void showCarListAdapter(List<QueryRegularBusPredictCBBean.RlBean> list) {
        // On a later delivery, the current rows' animations are stopped before their data is
        // replaced.
        if(callListAdapter != null){
            callListAdapter.stopAnimationDrawable();
        }
        // The adapter and its row listener are created only on the first delivery; each later call
        // only passes the new list to setCount.
        if (callListAdapter == null) {
            callListAdapter = new RegualrBusCarListAdapter(list, RegularBusCarListActivity.this);
            lv_view.setAdapter(callListAdapter);
            callListAdapter.setClickCarListListener(new RegualrBusCarListAdapter.IClickCarListListener() {
                @Override
                public void onClickRemind(int position) {
                    showCallListToast("点击了提醒" + position);
                }

                @Override
                public void onClickMap(int position) {
                    Intent i = new Intent(RegularBusCarListActivity.this, RegularBusCarInfoMapActivity.class);
                    i.putExtra("roadModel",carListpresenter.getRoadList());
                    i.putExtra("callInfoModel",carListpresenter.getBusCallInfoModel());
                    // The tapped row's bean is cast to Serializable so it can travel as an intent
                    // extra.
                    i.putExtra("busInfoModel", (Serializable) callListAdapter.getlist().get(position));
                    startActivity(i);
                }

                @Override
                public void onClickTelephone(int position) {
                    carListpresenter.userTelephoneCall(callListAdapter.getlist().get(position).getBusNo());
                }

                @Override
                public void onClickOnlineCall(int position) {
                    // A bus whose order number is greater than the user's position has already
                    // passed the stop. For example, with onOrderNo 3, a bus at order 5 gets the
                    // failure toast and no call, while a bus at order 3 or lower goes ahead.
                    if(onOrderNo < callListAdapter.getlist().get(position).getBusOrderNo()){
                        showCallListToast("呼叫失败，车已过上车位置！");
                    }else {
                        // Shows the submitting text only if no loading dialog is already showing.
                        if (loadingDialog!=null&&!loadingDialog.isShowing()){
                            loadingDialog.show(DateUtils.getString(RegularBusCarListActivity.this,R.string.is_submiting));
                        }
                        // Stored before the request so that callTimeout can resend the call to the
                        // same bus.
                        busNo = callListAdapter.getlist().get(position).getBusNo();
                        carListpresenter.userOnlineCall(callListAdapter.getlist().get(position).getBusNo());
                    }
                }
            });
        }
        callListAdapter.setCount(list);
    }

    /**
     * 去拨打电话
     *
     * @param phtone
     */
    @Override
    public void userCallPhone(String phtone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+phtone));
        startActivity(intent);
    }

    @Override
    public void callSucceeded() {
        // A new dialog is built on each success and replaces any earlier reference.
        busOnlineCallDialog = new RegularBusOnlineCallDialog(this);
        busOnlineCallDialog.setCancelable(true);
        busOnlineCallDialog.show();
        busOnlineCallDialog.setOnLineCallListener(new RegularBusOnlineCallDialog.IOnlineCallBusListner() {
            @Override
            public void onOnlineCallCancelOrder() {
                carListpresenter.cancelWaiting();
            }

            @Override
            public void onInitiativeCancelOrder() {
                carListpresenter.timeoutOrderRegularBus();
            }
        });
    }

    /**
     * 取消呼叫车成功
     */
    @Override
    public void cancelCallOrderSucceeded() {
        // Closes and forgets the online-call dialog. It does nothing when none exists, so
        // onDestroy and intentOrderMap can call it unconditionally.
        if (busOnlineCallDialog != null) {
            busOnlineCallDialog.closeOnlineCallDialog();
            if (busOnlineCallDialog != null) {
                busOnlineCallDialog = null;
            }
        }
    }

    /**
     * 正在派单的弹出框
     */
    @Override
    public void showIsOrderingDialog(String busNumberStr,final String orderId) {
        final OrderIsOrderingDialog orderingDialog = new OrderIsOrderingDialog(this);
        // Not cancelable, so only its two buttons close it.
        orderingDialog.setCancelable(false);
        orderingDialog.show();
        orderingDialog.setDialogTitel("您已呼叫了车辆"+busNumberStr);
        orderingDialog.setIsOrderingListener(new OrderIsOrderingDialog.IsOrderingListener() {
            @Override
            public void toOrderInfo() {
                intentOrderMap(orderId);
                orderingDialog.dismissDialogs();
            }

            @Override
            public void cancelDialog() {
                orderingDialog.dismissDialogs();
            }
        });
    }

    //去订单详情
    @Override
    public void intentOrderMap(String orderId) {
        // Closes any online-call dialog before moving on to the order's map screen.
        cancelCallOrderSucceeded();
        Intent intent = new Intent(this, RegularBusOrderMapActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    /**
     * 呼叫车超时
     */
    @Override
    public void callTimeout() {
        // Asks whether to keep waiting after the driver has not accepted; it is not cancelable, so
        // the user must choose.
        final OrderCommonDialog callWaitingDailog = new OrderCommonDialog(RegularBusCarListActivity.this);
        callWaitingDailog.setCancelable(false);
        callWaitingDailog.show();
        callWaitingDailog.setDialogTitel("温馨提示");
        callWaitingDailog.setDialogContent("司机未接单，是否继续等待？");
        callWaitingDailog.setCancelFalse("取消");
        callWaitingDailog.setCancelTrueText("确定");
        callWaitingDailog.setOrderListener(new OrderCommonDialog.CancelOrderListener() {
            @Override
            public void cancelTrue() {
                // Confirming resends the online call for the remembered bus only if one was
                // called; either button closes the dialog.
                if (!CommonUtils.isEmptyOrNullString(busNo)){
                    carListpresenter.userOnlineCall(busNo);
                }
                callWaitingDailog.dismissDialogs();
            }

            @Override
            public void cancelFalse() {
                callWaitingDailog.dismissDialogs();
            }
        });
    }

    @Override
    public void onCancelLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**查看发车时间*/
    @Override
    public void showBusTime() {
        // Uses the roadModel read in onCreate, not the copy the presenter holds.
        Intent intent = new Intent(this, BusLineDutyActivity.class);
        intent.putExtra("roadId", roadModel.getRoadId());
        intent.putExtra("roadName", roadModel.getRoadName());
        startActivity(intent);
    }
}
