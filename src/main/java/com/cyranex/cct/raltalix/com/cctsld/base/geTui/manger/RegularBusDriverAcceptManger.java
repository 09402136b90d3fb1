/*
 * Forwards a regular-bus driver-accepted push to a single listener held by a shared instance.
 * setDriverAccptListener replaces any earlier listener, and driverAcceptOrderPush passes the order
 * number on.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger;

/**
 * 班车订单 接单推送处理
 * */
public class RegularBusDriverAcceptManger {

    //单例模式
    private static RegularBusDriverAcceptManger rInstance;
    private IDriverAcceptOrder iDriverAcceptOrder;
    private RegularBusDriverAcceptManger(){};

    public static RegularBusDriverAcceptManger getInstance() {
        if (rInstance == null) {
            synchronized (RegularBusDriverAcceptManger.class) {
                if (rInstance == null) {
                    rInstance = new RegularBusDriverAcceptManger();
                }
            }
        }
        return rInstance;
    }

    /**
     * 班车订单 接单推送处理
     * */
    public void driverAcceptOrderPush(String orderNo){
        // With no listener set, the push is dropped without error rather than kept for later.
        if (iDriverAcceptOrder==null){
            return;
        }
        iDriverAcceptOrder.driverAcceptOrder(orderNo);
    }

    /**
     * 设置事件监听
     * */
    public void setDriverAccptListener(IDriverAcceptOrder iDriverAcceptOrder){
        // Only the last listener set is kept; passing null stops delivery.
        this.iDriverAcceptOrder=iDriverAcceptOrder;
    }
    public interface IDriverAcceptOrder{
        void driverAcceptOrder(String nos);
    }
}
