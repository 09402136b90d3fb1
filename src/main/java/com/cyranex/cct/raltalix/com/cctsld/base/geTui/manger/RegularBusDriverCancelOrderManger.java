/*
 * Handles regular-bus order cancellation and evaluation pushes and passes them to registered
 * screens. It keeps openOrderId, the order a screen has opened, which gates most callbacks and is
 * also read by RegularBusDriverGotOnBusManger. For a cancellation push, showRegularBusMessage may
 * post a status-bar notification and then calls refreshOrderData, which picks callbacks by the top
 * activity. When that activity has window focus, it also builds a dialog on the UI thread through
 * showBusDilog. Listeners register through setRegularBusCancelOrderListener, one per class, and
 * openOrderId must be set through setOpenOrderId before the map-screen paths will fire.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger;

import android.app.Activity;
import android.view.View;

import com.raltalix.energyfly.core.db.pushmessage.PushMessageModelDao;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.model.PushCancelOrderModel;
import com.cyranex.cct.raltalix.com.cctsld.base.manager.TccActivityManager;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.main.activity.MainActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.activity.RegularBusOrderMapActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.busCancelDilog;

import java.util.ArrayList;
import java.util.List;

public class RegularBusDriverCancelOrderManger {
    //单例模式
    private static RegularBusDriverCancelOrderManger rInstance;
    /**
     * Listeners in registration order, at most one per class name.
     */
    private List<IRegularBusDriverCancelOrder> cancelOrderList=new ArrayList<>();
    /**
     * Id of the order currently opened. Null or empty means none, which blocks the map-screen and
     * open-order callbacks.
     */
    private String openOrderId;
    private RegularBusDriverCancelOrderManger(){}

    public static RegularBusDriverCancelOrderManger getInstance() {
        if (rInstance == null) {
            synchronized (RegularBusDriverCancelOrderManger.class) {
                if (rInstance == null) {
                    rInstance = new RegularBusDriverCancelOrderManger();
                }
            }
        }
        return rInstance;
    }
    /**
     * 班车状态推送 用户主动取消订单
     * */
    public void userCancelOrder(String Cancelstatus){
        Activity activity=TccActivityManager.getInstance().getLastActivity();
        // Only the map screen as top activity gets this callback; any other top screen ends the
        // call here.
        if (!activity.getClass().getName().equals(RegularBusOrderMapActivity.class.getName())){
            //当地图没打开之前，不进行页面刷新
            return;
        }
        if (CommonUtils.isEmptyOrNullString(openOrderId)){
            return;
        }
        // The argument is compared with openOrderId, so it must carry an order id. For example,
        // with open order 42, a push for 42 notifies every listener, while a push for 43 notifies
        // none.
        if (openOrderId.equals(Cancelstatus)){
            //当打开订单是进行管控
            for (IRegularBusDriverCancelOrder iRegularBusDriverCancelOrder:cancelOrderList){
                iRegularBusDriverCancelOrder.onUserCancelOrder(Cancelstatus);
            }
        }
    }



    /**
     *  订单结束   通知界面去评价
     * */
    public void userEvaluateOrder(String Cancelstatus){
        // Unlike userCancelOrder, no top-screen or open-order check applies: any non-empty id
        // reaches every listener.
        if (CommonUtils.isEmptyOrNullString(Cancelstatus)){
            return;
        }
        for (IRegularBusDriverCancelOrder iRegularBusDriverCancelOrder:cancelOrderList){
            iRegularBusDriverCancelOrder.onUserEvalateOrder(Cancelstatus);
        }
    }

    /**
     * 通知状态栏，显示班车行程订单已取消
     *
     * */
    public void showRegularBusMessage(final PushCancelOrderModel pushCancelOrderModel,final String messageId){
        final  Activity activity=TccActivityManager.getInstance().getLastActivity();
        // The notification is posted only when the utility reports the app as brought to the
        // background. The refresh and the focus check below run either way.
        boolean isBrought= ZXBusUtil.isApplicationBroughtToBackground(App.mInstance.getApplicationContext());
        if(isBrought){ //发送推送
            TccNotifyManager.showRegularBusCanceOrder(activity,"通村村班车订单提醒",jointOrderContent(pushCancelOrderModel));

        }
        //刷新界面
        refreshOrderData(activity,pushCancelOrderModel.getOrderId());

        //如果当前页面存在，显示出dialog框
        if (activity.hasWindowFocus()){
            // showBusDilog creates a dialog, which must happen on the UI thread. runOnUiThread
            // runs it at once if already on that thread, otherwise posts it.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showBusDilog(activity,pushCancelOrderModel,messageId);
                }
            });

        }
    }


    /**
     * Builds the notification body: for start A, end B and time T it returns 您的订单:A 至 B
     * 出发时间：T已被取消！, with no space before the cancellation text. A null part is appended as the text
     * null.
     */
    private String jointOrderContent(PushCancelOrderModel pushCancelOrderModel){
        StringBuffer sb=new StringBuffer();
        sb .append("您的订单:")
                .append(pushCancelOrderModel. getStartAddr()).append(" 至 ")
                .append(pushCancelOrderModel.getEndAddr()).append(" 出发时间：")
                .append(pushCancelOrderModel.getStartTime()).append("已被取消！");

        return sb.toString();

    }
    /**
     * 刷新界面
     * */
    private void refreshOrderData(Activity activity,String orderId){
        // Picks callbacks by top screen. On the map screen only a cancellation of the open order
        // counts, while on the main screen any non-empty id goes to every listener. The two class
        // checks cannot both match, so each listener gets onRegularBusCancelled at most once per
        // call.
        if (activity.getClass().getName().equals(RegularBusOrderMapActivity.class.getName())){ //只有地图打开时才进行刷新
            if (!CommonUtils.isEmptyOrNullString(openOrderId)){
                if (openOrderId.equals(orderId)){ //点击的订单和当前取消订单相同时才刷新，不相同时不刷新
                    for (IRegularBusDriverCancelOrder iRegularBusDriverCancelOrder:cancelOrderList){
                        iRegularBusDriverCancelOrder.onRegularBusCancelled(orderId);
                    }
                }
            }
        }
        if (activity.getClass().getName().equals(MainActivity.class.getName())
                ){ //处于主界面时进行刷新
            if(!CommonUtils.isEmptyOrNullString(orderId)){
                for (IRegularBusDriverCancelOrder iRegularBusDriverCancelOrder:cancelOrderList){
                    iRegularBusDriverCancelOrder.onRegularBusCancelled(orderId);
                }
            }
        }
    }

    /**
     * 显示dilog框信息
     * */
    public  void showBusDilog(final Activity activity,
                              final PushCancelOrderModel pushCancelOrderModel
            ,String  messageId){
        //更新消息状态
        PushMessageModelDao.getInstance().updataMessShow(messageId,true);

        // The message is marked as shown, keyed by messageId, before the dialog is built.
        final busCancelDilog busCancelDilog=new busCancelDilog(activity);
        busCancelDilog.setStartAddress(pushCancelOrderModel.getStartAddr());
        busCancelDilog.setEndAddress(pushCancelOrderModel.getEndAddr());
        // getStartTime must have at least 16 characters, or substring throws
        // StringIndexOutOfBoundsException. Anything after the 16th character is dropped.
        busCancelDilog.setStartDate(pushCancelOrderModel.getStartTime().substring(0,16));
        //当打开订单是进行管控
        if (!CommonUtils.isEmptyOrNullString(openOrderId)&&
                (openOrderId.equals(pushCancelOrderModel.getOrderId()))){
            // For the open order, the button also calls onRegularBusCancelledISee on every
            // listener before dismissing. For any other order it only dismisses.
            busCancelDilog.setMessage("班车订单已被取消");
            busCancelDilog.setPositiveButton("知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for(IRegularBusDriverCancelOrder iRegularBusDriverCancelOrder:cancelOrderList){
                        iRegularBusDriverCancelOrder.onRegularBusCancelledISee();
                    }
                    busCancelDilog.dismiss();
                }
            });
        }else{
            busCancelDilog.setMessage("有班车订单已被取消");
            busCancelDilog.setPositiveButton("知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    busCancelDilog.dismiss();
                }
            });
        }

    }
    /**
     * Shared with RegularBusDriverGotOnBusManger, which reads it back through getOpenOrderId to
     * gate its refresh.
     */
    public void setOpenOrderId(String orderIds){
        this.openOrderId=orderIds;
    }
    public String getOpenOrderId(){
        return this.openOrderId;
    }
    public void setRegularBusCancelOrderListener(IRegularBusDriverCancelOrder iRegularBusCancelOrder){
        // Drops an existing listener of the same class before appending, so re-registering a
        // screen replaces its old instance.
        for (int i=0;i<cancelOrderList.size();i++){
            if (iRegularBusCancelOrder.getClass().
                    getName().equals(cancelOrderList.get(i).getClass().getName())){
                cancelOrderList.remove(i);
            }
        }
        cancelOrderList.add(iRegularBusCancelOrder);
    }
    public interface IRegularBusDriverCancelOrder{
        void   onUserCancelOrder(String status);
        void   onUserEvalateOrder(String status);
        void   onRegularBusCancelled(String orderNo);
        void   onRegularBusCancelledISee();
    }
}
