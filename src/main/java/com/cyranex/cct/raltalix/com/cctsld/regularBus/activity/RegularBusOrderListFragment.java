/*
 * Shows the user's regular-bus orders in a paged list with pull-to-refresh and load-more, opening
 * a status-specific screen when an order is tapped. start holds the page number, sent as a string
 * to queryOrderList. A refresh resets it to 1, load-more increments it, and a failed request steps
 * it back. Requests are made from onCreateView, onResume, setUserVisibleHint, a RefreshOrdersEvent
 * and the intercom refresh callback. regularBusShow receives each result, rebinds the list and
 * decides whether load-more stays on. The EventBus registration and intercom listener added in
 * onCreateView are removed in onDestroyView.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.XListView;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.OrderUtils;
import com.cyranex.cct.raltalix.com.cctsld.event.RefreshOrdersEvent;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.IntercomManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.RegulearBusListAdapter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.DateTimePickDialogUtil;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.RegularBusEmptyView;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusOrderList;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter.RegularBusOrderListPresenter;

import raltalix.beans.callbackbeans.hera.QueryPageOrderRegularBusRmCBBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegularBusOrderListFragment extends Fragment implements XListView.IXListViewListener, IRegularBusOrderList {

    private View mView;
    private XListView listView;
    /**
     * Delays the refresh and load-more work by 1500 ms.
     */
    private Handler mHandler;

    private Context mContext;

    private RegularBusOrderListPresenter orderListPresenter;
    private RegulearBusListAdapter busListAdapter;
    private RegularBusEmptyView mEmptyView;
    /**
     * Kept so onDestroyView can remove exactly the listener instance that was registered.
     */
    private IntercomManger.IIntercomManger intercomListener;

    /**
     * One-based page number of the next or latest request.
     */
    private int start = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_regularbus_orderlist, container, false);
        mContext = getActivity();
        // Paired with the unregister in onDestroyView; from here on, any posted RefreshOrdersEvent
        // reloads the list.
        EventBus.getDefault().register(this);
        initView();
        // Created before requestData runs, since requestData calls it directly.
        orderListPresenter = new RegularBusOrderListPresenter(this);
        mHandler = new Handler();
        requestData();

        /**数据刷新监听*/
        IntercomManger.getIntances().setCharterBusIntentListener(intercomListener = new IntercomManger.IIntercomManger() {
            @Override
            public void refreshRegularBusOrderList() {
                start = 1;

                orderListPresenter.queryOrderList(start + "");
            }

            @Override
            public void refreshTaxiOrderList() {

            }

            @Override
            public void toggleMain(String current) {

            }

            @Override
            public void toggleOrderMian(String current) {

            }

            @Override
            public void refreshSchoolBusInfo(String vehicleName,double mileage) {

            }

            @Override
            public void refreshSchoolBusOrderList() {

            }

            @Override
            public void refreshCharteBusList() {

            }

            @Override
            public void toggleCharteredBus(String orderId) {

            }
        });

        return mView;
    }
        @Subscribe
    public void handleRefreshOrders(RefreshOrdersEvent event){
        // Reloads the current page without resetting start.
        requestData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the existing adapter on return, then queries the current page again.
        if (busListAdapter != null) {
            listView.setAdapter(busListAdapter);
        }
        requestData();

    }

    public void initView() {
        listView = (XListView) mView.findViewById(R.id.regularbus_sear_list_listview);
        listView.setXListViewListener(this);
        mEmptyView = (RegularBusEmptyView) mView.findViewById(R.id.m_EmptyView);
        mEmptyView.setVisibilityLookTeble(false);
        mEmptyView.setIconTopIndex(getResources().getDimensionPixelSize(R.dimen.x200));
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The presenter is null if the hint arrives before onCreateView, so the request is skipped
        // then; once it exists, becoming visible reloads page 1.
        if (isVisibleToUser && orderListPresenter != null) {
            start = 1;
            orderListPresenter.queryOrderList(start + "");
        }
    }


    private void geneItems() {
        requestData();
    }

    private void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        // Ends both indicators and stamps the refresh time, so the list leaves its loading state.
        listView.setRefreshTime(DateTimePickDialogUtil.currentDate());
    }

    @Override
    public void onRefresh() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Refresh returns to page 1, jumps the list to the top and ends the indicators.
                start = 1;
                geneItems();
                busListAdapter.notifyDataSetChanged();
                listView.setSelection(0);
                onLoad();
            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, start 2 becomes 3 and page 3 is requested.
                start++;
                geneItems();
                busListAdapter.notifyDataSetChanged();
                onLoad();
            }
        }, 1500);
    }

    public void requestData() {
        orderListPresenter.queryOrderList(start + "");
    }

    public void onError() {
        CustonBaseToast.CustonBaseToast(mContext, "网络异常，请检查网络连接", Toast.LENGTH_SHORT);
    }

    @Override
    public void onErrorRegularBusRequest() {
        // start never drops below 1. After a failed page-3 load, start returns to 2, so the next
        // load-more asks for page 3 again.
        if (start > 1) {
            start--;
        }

    }

    @Override
    public void orderShowToast(String message) {
        CustonBaseToast.CustonBaseToast(mContext, message, Toast.LENGTH_SHORT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        IntercomManger.getIntances().removeCharterBusIntentListener(intercomListener);
    }

    @Override
    public void regularBusShow(ArrayList<QueryPageOrderRegularBusRmCBBean> list) {
        // An empty result for a later page leaves the current adapter and load-more state
        // untouched.
        if (list.size() == 0 && start > 1) {
            return;
        }
        // Each other result builds a fresh adapter and item listener and attaches them to the list.
        if (busListAdapter == null || busListAdapter != null) {
            busListAdapter = new RegulearBusListAdapter(list, mContext);
            listView.setAdapter(busListAdapter);
            busListAdapter.setOrderItemListener(new RegulearBusListAdapter.IRegularBusOrderList() {
                @Override
                public void onClickOrderItem(int index) {

                    QueryPageOrderRegularBusRmCBBean orderModel =  busListAdapter.getlist().get(index);
                    // Statuses 4 and 5 also pass paidstatus to the prompt screen, while 6 and 13
                    // do not. 8 and 12 open the map by order id, and 10 and 11 pass the id under
                    // order. Any other status does nothing.
                    switch (busListAdapter.getlist().get(index).getStatus()) {
                        case 4:         //待支付（等付款）
                        case 5:         //已支付
                            Intent intent = new Intent(mContext, OrderDetailForPromptActivity.class);
                            intent.putExtra("orderstatus", orderModel.getStatus());
                            intent.putExtra("end", orderModel.getEndAdd());
                            intent.putExtra("start", orderModel.getStartAdd());
                            intent.putExtra("time", orderModel.getUseTime());
                            intent.putExtra("paidstatus", orderModel.getPayStatus());
                            mContext.startActivity(intent);
                            break;

                        case 6:         //已取消
                        case 13:        //司机已到达
                            Intent intent1 = new Intent(mContext, OrderDetailForPromptActivity.class);
                            intent1.putExtra("orderstatus", orderModel.getStatus());
                            intent1.putExtra("end", orderModel.getEndAdd());
                            intent1.putExtra("start", orderModel.getStartAdd());
                            intent1.putExtra("time", orderModel.getUseTime());
                            mContext.startActivity(intent1);
                            break;

                        case 8:         //行程中（司机开车了）
                        case 12:        //电子检票中
                            Intent intentmap = new Intent(mContext, RegularBusOrderMapActivity.class);
                            intentmap.putExtra("orderId", busListAdapter.getlist().get(index).getId());
                            intentmap.putExtra("backto",OrderUtils.BACK_GO_TO_ORDER_LIST);
                            startActivity(intentmap);
                            break;
                        case 10:        //待评价
                            Intent intentEvaluate = new Intent(mContext, OrderDetailForEvaluateActivity.class);
                            intentEvaluate.putExtra("order", orderModel.getId());
                            intentEvaluate.putExtra("backto",OrderUtils.BACK_GO_TO_ORDER_LIST);
                            mContext.startActivity(intentEvaluate);
                            break;

                        case 11:        //已评价
                            Intent intentView = new Intent(mContext, ViewDetailForEvaluateActivity.class);
                            intentView.putExtra("backto",OrderUtils.BACK_GO_TO_ORDER_LIST);
                            intentView.putExtra("order", orderModel.getId());
                            mContext.startActivity(intentView);
                            break;
                        default:
                            break;
                    }


                }
            });
        }
        // Load-more is tied to the page size of 10. On page 1, 7 items turn it off and hide the
        // empty view, while 10 items turn it on. On page 2, 15 items give 15 % 10 = 5, so it turns
        // off, while 20 items keep it on.
        if (list.size() > 0) {
            if (list.size()<10){
                listView.setPullLoadEnable(false);
                mEmptyView.setVisibility(View.GONE);
            }else {
                if (start > 1 && list.size() % 10 > 0) {
                    listView.setPullLoadEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                }
            }
            busListAdapter.setCount(list);
        } else {
            if (start > 1) {
                return;
            }
            // An empty first page turns off load-more and shows the empty view with its no-orders
            // text.
            listView.setPullLoadEnable(false);
            listView.setEmptyView(mEmptyView);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setContentText("暂无订单");
        }

    }
}
