/*
 * Handles regular-bus boarding pushes. orderGotOnBusInfoShow may post a status-bar notification
 * asking for an evaluation, then refreshes through a single listener, gated by the openOrderId
 * kept in RegularBusDriverCancelOrderManger. noBoardingCarPrompt shows a modal dialog on the top
 * activity. From that dialog the user either opens the order detail screen or updates one already
 * open through EventBus, and the map screen is finished afterwards if it is on top. Only one
 * boarding listener is kept, replaced by each setOnRegularBusGotOn call.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.manager.TccActivityManager;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.event.UpdateOrderDetailEvent;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.OrderDetailForPromptActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusOrderListFragment;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusOrderMapActivity;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;

import org.greenrobot.eventbus.EventBus;

/**
 * 班车订单上车推送处理，刷新数据
 * */
public class RegularBusDriverGotOnBusManger {
    //单例模式
    private static RegularBusDriverGotOnBusManger rInstance;

    /**
     * Single listener; null means refresh callbacks are skipped.
     */
    private IRegualrBusGotOnbusListener iRegualrBusGotOnbusListener;
    private RegularBusDriverGotOnBusManger(){};

    public static RegularBusDriverGotOnBusManger getInstance() {
        if (rInstance == null) {
            synchronized ( RegularBusDriverGotOnBusManger.class) {
                if (rInstance == null) {
                    rInstance = new  RegularBusDriverGotOnBusManger();
                }
            }
        }
        return rInstance;
    }

    /**
     * 班车订单用户上车了，展示出来
     * tip用户上车、未上车，当前未做判断
     * */
    public void orderGotOnBusInfoShow(String nos){
        Activity activity=TccActivityManager.getInstance().getLastActivity();
        boolean isBrought= ZXBusUtil.isApplicationBroughtToBackground(App.mInstance.getApplicationContext());
        if(isBrought){ //发送推送
            // Null is passed as the activity here. The notification is posted only when the
            // utility reports the app as brought to the background, and the refresh below runs
            // either way.
            TccNotifyManager.showRegularBusCanceOrder(null,"通村村班车订单提醒",
                    "您有订单已交易完成，请查看并对司机服务进行评价吧！");
        }
        refreshOrderData(activity,nos);
    }
    public void noBoardingCarPrompt(final String nos, final String start,final String end,final String time){
        // A top activity must exist: it hosts the dialog, supplies resources and starts the detail
        // screen. The order values are captured by the button handlers.
        final Activity activity=TccActivityManager.getInstance().getLastActivity();
        final RxDialogSureCancel rxDialogSureCancel=new  RxDialogSureCancel(activity);
        // Neither back press nor an outside touch can close it, so the user must pick one of the
        // two buttons.
        rxDialogSureCancel.setCancelable(false);
        rxDialogSureCancel.setTitle("未上车提示");

        rxDialogSureCancel.getTitleView().setVisibility(View.VISIBLE);
        rxDialogSureCancel.getContentView().setText(activity.getResources().getString(R.string.prompt_for_driver_no_receive));
        rxDialogSureCancel.getSureView().setText("前往查看");
        rxDialogSureCancel.getCancelView().setText("取消");
        rxDialogSureCancel.getSureView().setTextColor(
                activity.getResources().getColor(R.color.reguearbus_sear_lvse));
        rxDialogSureCancel.getCancelView().setTextColor(
                activity.getResources().getColor(R.color.common_text_color));
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到订单详情页面
                if(!activity.getClass().getName().equals(OrderDetailForPromptActivity.class.getName()))
                {
                    Intent intent=new Intent(activity,OrderDetailForPromptActivity.class);
                    intent.putExtra("orderstatus",13);
                    intent.putExtra("end", end);
                    intent.putExtra("start",start);
                    intent.putExtra("time",time);
                    activity.startActivity(intent);
                }else
                {
                    // 通知已打开的订单详情页面更新
                    EventBus.getDefault().post(
                            new UpdateOrderDetailEvent(13,end,start,time));
                }
                // After either button closes the dialog, the map screen, if it is the top
                // activity, is finished as well.
                rxDialogSureCancel.cancel();
                if (activity.getClass().getName().equals(RegularBusOrderMapActivity.class.getName())){
                    activity .finish();
                }
            }
        });
        rxDialogSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rxDialogSureCancel.cancel();
                if (activity.getClass().getName().equals(RegularBusOrderMapActivity.class.getName())){
                    activity.finish();
                }
            }
        });
        rxDialogSureCancel.show();
    }

    /**
     * 司机端主动点击确定上车，只刷新地图和列表界面
     *
     * */
    private void refreshOrderData(Activity activity,String orderId){
        // Reads the open order id from RegularBusDriverCancelOrderManger. With none set, nothing
        // is refreshed whatever the top screen.
        String openOrderId=RegularBusDriverCancelOrderManger.getInstance().getOpenOrderId();
        if (CommonUtils.isEmptyOrNullString(openOrderId)){
            return;
        }
        // On the map screen the listener fires only for the open order: with open order 42, a push
        // for 42 calls onClickGotOnBus, while a push for 43 does not.
        if (activity.getClass().getName().equals(RegularBusOrderMapActivity.class.getName())){

            if (!CommonUtils.isEmptyOrNullString(openOrderId)){
                if (openOrderId.equals(orderId)){
                    if (iRegualrBusGotOnbusListener==null){
                        return;
                    }
                    iRegualrBusGotOnbusListener.onClickGotOnBus(orderId);
                }
            }
        }
        if (activity.getClass().getName().equals(RegularBusOrderListFragment.class.getName())){
                if (!CommonUtils.isEmptyOrNullString(openOrderId)){

                    if (iRegualrBusGotOnbusListener==null){
                        return;
                    }
                    iRegualrBusGotOnbusListener.onClickGotOnBus(orderId);
                }

        }
    }



    /**
     * 设置监听接口
     * */
    public void setOnRegularBusGotOn(IRegualrBusGotOnbusListener iRegualrBusGotOnbusListener){
        // Replaces any earlier listener; passing null stops refresh callbacks.
        this.iRegualrBusGotOnbusListener=iRegualrBusGotOnbusListener;
    }

    public interface IRegualrBusGotOnbusListener{
        void onClickGotOnBus(String  orderId);
    }
}
