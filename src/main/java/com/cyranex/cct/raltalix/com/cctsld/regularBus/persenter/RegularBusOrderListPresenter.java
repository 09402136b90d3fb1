/*
 * Presents the paged list of regular-bus orders and keeps it current as order events arrive. The
 * constructor registers handlers with the shared RegularBusDriverCancelOrderManger. Driver-cancel,
 * user-cancel and user-evaluate events each send updataRegularBusOrder for that order with a
 * different status number, then redraw the list from the reply. queryOrderList fetches one page of
 * ten through the same Hera module. Both paths report errors to the IRegularBusOrderList view with
 * the timed-out message.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.RegularBusDriverCancelOrderManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusOrderList;

import raltalix.beans.callbackbeans.hera.QueryPageOrderRegularBusCBBean;
import raltalix.beans.callbackbeans.hera.UpdataRegularBusOrderCBBean;
import raltalix.beans.inputbeans.hera.QueryPageOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.UpdataRegularBusOrderInput;

import java.util.ArrayList;

public class RegularBusOrderListPresenter {
    /**
     * View that receives list data, errors and messages; it is set once in the constructor.
     */
    private IRegularBusOrderList iRegularBusOrderList;

    public RegularBusOrderListPresenter(IRegularBusOrderList iRegularBusOrderList){
        this.iRegularBusOrderList = iRegularBusOrderList;
        // Handlers are registered as soon as the presenter is built, so events can arrive before
        // the first page has loaded.
        initOrderListener();
    }

    private void initOrderListener() {
        RegularBusDriverCancelOrderManger.getInstance().setRegularBusCancelOrderListener(new RegularBusDriverCancelOrderManger.IRegularBusDriverCancelOrder() {
            @Override
            public void onRegularBusCancelled(String orderId) {
                UpdataRegularBusOrderInput cancelOrderInput = new UpdataRegularBusOrderInput();
                cancelOrderInput.setOrderId(orderId);
                // Driver-cancel events send status 5; user cancel sends 4 and evaluation sends 11.
                cancelOrderInput.setStatus(5);
                cancelOrderInput.setCallback(new ModulesCallback<UpdataRegularBusOrderCBBean >(UpdataRegularBusOrderCBBean.class) {
                    @Override
                    public void onSuccess(UpdataRegularBusOrderCBBean response) {
                        // The reply's list replaces what the view shows; it is cast to a raw
                        // ArrayList for the view.
                        iRegularBusOrderList.regularBusShow(( ArrayList)response.getList());
                    }

                    // A failed update leaves the list as it was and shows a message to the user.
                    @Override
                    public void onError(int i, String s) {
                        iRegularBusOrderList.orderShowToast(App.mInstance.getResources().getString(R.string.timed_out));
                    }
                });
                // Each event builds its own input and callback, so overlapping events send
                // independent requests.
                App.getInstance().Scheduler("Hera","updataRegularBusOrder",cancelOrderInput);
            }

            @Override
            public void onUserCancelOrder(String orderId) {
                // Same request as the driver-cancel case, differing only in the status number
                // sent.
                UpdataRegularBusOrderInput cancelOrderInput = new UpdataRegularBusOrderInput();
                cancelOrderInput.setOrderId(orderId);
                cancelOrderInput.setStatus(4);
                cancelOrderInput.setCallback(new ModulesCallback<UpdataRegularBusOrderCBBean >(UpdataRegularBusOrderCBBean.class) {
                    @Override
                    public void onSuccess(UpdataRegularBusOrderCBBean response) {
                        iRegularBusOrderList.regularBusShow(( ArrayList)response.getList());
                    }
                    @Override
                    public void onError(int i, String s) {
                        iRegularBusOrderList.orderShowToast(App.mInstance.getResources().getString(R.string.timed_out));
                    }
                });
                App.getInstance().Scheduler("Hera","updataRegularBusOrder",cancelOrderInput);
            }

            @Override
            public void onUserEvalateOrder(String orderId) {
                UpdataRegularBusOrderInput evaluateOrderInout = new UpdataRegularBusOrderInput();
                evaluateOrderInout.setOrderId(orderId);
                evaluateOrderInout.setStatus(11);
                evaluateOrderInout.setCallback(new ModulesCallback<UpdataRegularBusOrderCBBean >(UpdataRegularBusOrderCBBean.class) {
                    @Override
                    public void onSuccess(UpdataRegularBusOrderCBBean response) {
                        iRegularBusOrderList.regularBusShow(( ArrayList)response.getList());
                    }

                    @Override
                    public void onError(int i, String s) {
                        iRegularBusOrderList.orderShowToast(App.mInstance.getResources().getString(R.string.timed_out));
                    }
                });
                App.getInstance().Scheduler("Hera","updataRegularBusOrder",evaluateOrderInout);
            }

            @Override
            public void onRegularBusCancelledISee() {

            }
        });
    }

    /**
     * pageNumber is passed through as given and the page size is fixed at "10", so callers track
     * the page count and the server returns the matching slice.
     */
    public void queryOrderList(String pageNumber){
        QueryPageOrderRegularBusInput input = new QueryPageOrderRegularBusInput();
        input.setPageNumber(pageNumber);
        input.setPageSize("10");
        input.setCallback(new ModulesCallback<QueryPageOrderRegularBusCBBean>(QueryPageOrderRegularBusCBBean.class) {
            @Override
            public void onSuccess(QueryPageOrderRegularBusCBBean response) {
                // A returned page number of 0 marks the request as failed on the view and shows
                // the timed-out message, and the page's list is still handed to the view
                // afterwards.
                if( response.getPage().getPageNumber()==0){
                    iRegularBusOrderList.onErrorRegularBusRequest();
                    iRegularBusOrderList.orderShowToast(App.mInstance.getResources().getString(R.string.timed_out));
                }
                iRegularBusOrderList.regularBusShow((ArrayList) response.getPage().getList());
            }

            // Errors end the request on the view and show a message.
            @Override
            public void onError(int i, String s) {
                iRegularBusOrderList.onErrorRegularBusRequest();
                iRegularBusOrderList.orderShowToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera","queryPageOrderRegularBus",input);
    }
}
