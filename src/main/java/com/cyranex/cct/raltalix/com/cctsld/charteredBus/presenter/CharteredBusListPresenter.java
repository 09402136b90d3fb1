/*
 * Drives the chartered-bus order list screen. The constructor fetches page one and registers a
 * listener on the CharteredBusOrderStatus singleton, so pushed status events either update one
 * order through orderStatusUpdata or trigger a full reload. Every request is an input bean
 * carrying a ModulesCallback, dispatched through App's Scheduler, and every outcome reaches the
 * view only through ICharteredBusList.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.presenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.CharteredBusOrderStatus;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.intefaces.ICharteredBusList;

import raltalix.beans.callbackbeans.hera.CancleCharterOrderCBBean;
import raltalix.beans.callbackbeans.hera.GetAllDBCharterBusCBBean;
import raltalix.beans.callbackbeans.hera.charterbus.ListUserCharterOrderCBBean;
import raltalix.beans.inputbeans.hera.CancleCharterOrderInput;
import raltalix.beans.inputbeans.hera.GetAllDBCharterBusInput;
import raltalix.beans.inputbeans.hera.charterbus.ListUserCharterOrderInput;

import java.util.ArrayList;

/**
 * 包车列表控制类
 */

public class CharteredBusListPresenter {
    private ICharteredBusList iCharteredBusList;

    public CharteredBusListPresenter(ICharteredBusList iCharteredBusList) {
        this.iCharteredBusList = iCharteredBusList;
        // Page one is requested during construction, so the view passed in must already accept
        // callbacks.
        queryOrderList("1");
        orderStatusListener();

    }

    private void orderStatusListener() {
        // Each event is mapped to a status code and label before orderStatusUpdata: cancel gives 2
        // with 已取消, offline payment 10 with 已付款, offline-payment cancel 3 with 已取消.
        CharteredBusOrderStatus.getInstance().setCharteredBusListener(new CharteredBusOrderStatus.ICharteredBusOrderStatus() {
            @Override
            public void onCharteredBusCancel(String data) {
                orderStatusUpdata(data, 2, "已取消");
            }

            @Override
            public void onCharteredBusOfflinePayment(String data) {
                orderStatusUpdata(data, 10, "已付款");
            }

            @Override
            public void onCharteredBusOfflinePayMentCancel(String data) {
                orderStatusUpdata(data, 3, "已取消");
            }

            @Override
            public void onOrderRefreshAll() {
                // The view is notified first, then page one is fetched again; its reply goes to
                // showCharterBusOrderList like any other page.
                iCharteredBusList.onRequerstNubmer();
                queryOrderList("1");
            }
        });
    }

    /**
     * Sends one order id with its new status code and label to the getAllDBCharterBus action, then
     * redraws the view from the whole list in the reply instead of requesting pages again.
     */
    private void orderStatusUpdata(String data, int status, String statusStr) {
        GetAllDBCharterBusInput input = new GetAllDBCharterBusInput();
        input.setOrderId(data);
        input.setStatusStr(statusStr);
        input.setStatus(status);
        input.setCallback(new ModulesCallback<GetAllDBCharterBusCBBean>(GetAllDBCharterBusCBBean.class) {
            @Override
            public void onSuccess(GetAllDBCharterBusCBBean busCBBean) {
                // The reply's list is cast to a raw ArrayList, so it must actually be one or a
                // ClassCastException is thrown.
                iCharteredBusList.showCharterBusOrderList((ArrayList) busCBBean.getListCBBeen());
            }

            @Override
            public void onError(int i, String s) {

            }
        });
        App.getInstance().Scheduler("Hera", "getAllDBCharterBus", input);
    }

    /**
     * 查询订单列表
     *
     * @param pageNumber 页码
     */
    public void queryOrderList(String pageNumber) {
        ListUserCharterOrderInput input = new ListUserCharterOrderInput();
        input.setPageNumber(pageNumber);
        // Page size is fixed at 10 and sent as a string, like the page number.
        input.setPageSize("10");
        input.setCallback(new ModulesCallback<ListUserCharterOrderCBBean>(ListUserCharterOrderCBBean.class) {
            @Override
            public void onSuccess(ListUserCharterOrderCBBean cbBean) {
                // A null reply, missing page or page number 0 counts as failure: onErrorRequest
                // and the timed-out text are sent and the list is not shown.
                if(cbBean == null||cbBean.getPage() ==null||cbBean.getPage().getPageNumber() ==0){
                    iCharteredBusList.onErrorRequest();
                    iCharteredBusList.charteredBusToast(App.mInstance.getResources().getString(R.string.timed_out));
                    return;
                }
                // The page's list is handed over as is; this presenter keeps no list of its own,
                // so any paging state lives in the view.
                iCharteredBusList.showCharterBusOrderList((ArrayList) cbBean.getPage().getList());
            }

            @Override
            public void onError(int i, String s) {
                iCharteredBusList.onErrorRequest();
                iCharteredBusList.charteredBusToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "listUserCharterOrder", input);

    }

    /**
     * 乘客取消订单接口
     *
     */
    public void userCancelOrder(final String orderId) {
        // Sends the id to the cancleCharterOrder action; the view hears of the outcome only
        // through toasts and, for some codes, a reload of page one.
        CancleCharterOrderInput cancleCharterOrderInput = new CancleCharterOrderInput();
        cancleCharterOrderInput.setOrderId(orderId);
        cancleCharterOrderInput.setCallBack(new ModulesCallback<CancleCharterOrderCBBean>(CancleCharterOrderCBBean.class) {
            @Override
            public void onSuccess(CancleCharterOrderCBBean cancleCharterOrderCBBean) {
                // rc chooses the message: 0 is success and reloads page one, 1 and 3 show the same
                // failure text, 2 and 4 have their own texts, and any unlisted code shows the
                // reply's rmsg.
                switch (cancleCharterOrderCBBean.getRc()) {
                    case 0:
                        iCharteredBusList.charteredBusToast("订单取消成功！");
                        queryOrderList("1");
                        break;
                    case 1:
                        iCharteredBusList.charteredBusToast("订单取消失败！");
                        break;
                    case 2:
                        iCharteredBusList.charteredBusToast("订单超时，为无效订单！");
                        break;
                    case 3:
                        iCharteredBusList.charteredBusToast("订单取消失败！");
                        break;
                    case 4:
                        iCharteredBusList.charteredBusToast("订单未通过审核！");
                        break;
                    // Both codes share this branch, which reloads page one before prompting the
                    // user to refresh.
                    case 1100104:
                    case 1100132:
                        queryOrderList("1");
                        iCharteredBusList.charteredBusToast("操作失败，请刷新订单!");
                        break;
                    default:
                        iCharteredBusList.charteredBusToast(cancleCharterOrderCBBean.getRmsg());
                        break;
                }
            }

            @Override
            public void onError(int i, String s) {
                // Transport errors only show the timed-out text; unlike queryOrderList,
                // onErrorRequest is not called here.
                iCharteredBusList.charteredBusToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "cancleCharterOrder", cancleCharterOrderInput);
    }

}
