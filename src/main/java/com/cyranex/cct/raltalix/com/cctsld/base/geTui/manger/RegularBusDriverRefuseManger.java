/*
 * Passes a regular-bus driver-refusal push to the one listener kept by a shared instance.
 * setDriverRefuseListener replaces any earlier listener.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger;

/**
 * 班车司机拒绝
 * */
public class RegularBusDriverRefuseManger {
    //单例模式
    private static RegularBusDriverRefuseManger rInstance;

    private RegularBusDriverRefuseManger(){}

    public static RegularBusDriverRefuseManger getInstance() {
        if (rInstance == null) {
            synchronized (RegularBusDriverRefuseManger.class) {
                if (rInstance == null) {
                    rInstance = new RegularBusDriverRefuseManger();
                }
            }
        }
        return rInstance;
    }
    /**
     * 班车司机拒绝订单，通知已设置的监听器
     * */
    public void driverRefuseOrder(String nos){
        // Without a listener the refusal is dropped; nothing is stored for later delivery.
        if (iRegularBusDriverRefuse==null){
            return;
        }
        iRegularBusDriverRefuse.onDriverRefuseOrder(nos);
    }



    /**
     * Held on the shared instance across calls, so a listener stays registered until it is
     * replaced.
     */
    private IRegularBusDriverRefuse iRegularBusDriverRefuse;
    public  void setDriverRefuseListener(IRegularBusDriverRefuse iRegularBusDriverRefuse){
          this.iRegularBusDriverRefuse=iRegularBusDriverRefuse;
    }
    public interface IRegularBusDriverRefuse{
        void onDriverRefuseOrder(String orderid);
    }
}
