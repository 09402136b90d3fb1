/*
 * Fans out chartered-bus order push events to every registered listener through one shared
 * instance. Push handling calls charteredBusCancel, charteredBusOfflinePayment,
 * charteredBusOfflinePaymentCancel or onOrderRefreshAlls. Each of these loops over the listener
 * list and calls the matching interface method, passing the order id where there is one. Listeners
 * register through setCharteredBusListener, which keeps at most one listener per class.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger;

import java.util.ArrayList;
import java.util.List;

public class CharteredBusOrderStatus {
    //单例模式
    private static CharteredBusOrderStatus cInstance;
    /**
     * Listeners in registration order. Never holds two entries whose classes share a name, because
     * each registration first drops the old one.
     */
    private List<ICharteredBusOrderStatus> ICharteredBusOrderList=new ArrayList<>();
    private CharteredBusOrderStatus(){};

    public static CharteredBusOrderStatus getInstance() {
        if (cInstance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (CharteredBusOrderStatus.class) {
                if (cInstance == null) {
                    cInstance = new CharteredBusOrderStatus();
                }
            }
        }
        return cInstance;
    }

    /**
     * 包车订单被取消
     * */
    public void charteredBusCancel(String orderId){
        for (ICharteredBusOrderStatus iCharteredBusOrder:ICharteredBusOrderList){
            iCharteredBusOrder.onCharteredBusCancel(orderId);
        }
    }
    /**
     * 包车被支付后
     * */
    public void charteredBusOfflinePayment(String orderId){
        for (ICharteredBusOrderStatus iCharteredBusOrder:ICharteredBusOrderList){
            iCharteredBusOrder.onCharteredBusOfflinePayment(orderId);
        }
    }
    /**
     * 包车订单补差价被取消后
     * */
    public void charteredBusOfflinePaymentCancel(String orderId){
        for (ICharteredBusOrderStatus iCharteredBusOrder:ICharteredBusOrderList){
            iCharteredBusOrder.onCharteredBusOfflinePayMentCancel(orderId);
        }
    }

    /**
     * 通知所有监听器刷新包车订单界面数据
     * */
    public void onOrderRefreshAlls(){
        for (ICharteredBusOrderStatus iCharteredBusOrder:ICharteredBusOrderList){
            iCharteredBusOrder.onOrderRefreshAll();
        }
    }

    /**
     * 设置添加监听器，同一类的旧监听器会被替换
     * */
    public void setCharteredBusListener(ICharteredBusOrderStatus iCharteredBusOrder){
        // Example: registering a new instance of a screen class already in the list removes the
        // old entry and appends the new one at the end. The old object then gets no more
        // callbacks.
        for (int i=0;i<ICharteredBusOrderList.size();i++){
            if (iCharteredBusOrder.getClass().getName().equals(ICharteredBusOrderList.get(i).getClass().getName())){
                ICharteredBusOrderList.remove(i);
            }
        }
        ICharteredBusOrderList.add(iCharteredBusOrder);
    }


    /**
     * 包车回调接口
     * */
    public  interface ICharteredBusOrderStatus{
        void onOrderRefreshAll();
        void onCharteredBusCancel(String orderId);
        void onCharteredBusOfflinePayment(String orderId);
        void onCharteredBusOfflinePayMentCancel(String orderId);
    }
}
