/*
 * Shows the user's chartered-bus orders as a paged list with pull-to-refresh and load-more. The
 * page number startNumber is shared state. It is reset to 1 by refresh, by becoming visible, by
 * two IntercomManger callbacks and by onRequerstNubmer. Load-more raises it by one, and
 * onErrorRequest lowers it again. The presenter answers with showCharterBusOrderList, which
 * rebuilds the adapter and uses the row count and page number to decide whether load-more stays on
 * and whether the empty view shows. The IntercomManger listener is registered in onCreateView and
 * removed in onDestroyView.
 */
package com.cyranex.cct.raltalix.com.cctsld.charteredBus.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.XListView;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.adapter.CharteredBusListAdapter;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.intefaces.ICharteredBusList;
import com.cyranex.cct.raltalix.com.cctsld.charteredBus.presenter.CharteredBusListPresenter;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.IntercomManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.DateTimePickDialogUtil;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.RegularBusEmptyView;

import raltalix.beans.callbackbeans.hera.charterbus.ListUserCharterOrderListCBBean;

import java.util.ArrayList;

/**
 * 我的包车
 */

public class CharteredBusOrderListFragment extends Fragment implements XListView.IXListViewListener, ICharteredBusList,CharteredBusListAdapter.ICharteredBusCancelOrder {
    private View mView;
    /**
     * Set from getActivity in onCreateView; used for the adapter and for toasts.
     */
    private Context mContext;
    //刷新视图
    private Handler mHandler;
    //页数
    private int startNumber = 1;
    /**
     * Paged list; the fragment is its refresh and load-more listener.
     */
    private XListView lv_charteredBus;
    private CharteredBusListAdapter charteredBusListAdapter;
    private CharteredBusListPresenter busListPresenter;
    /**
     * 无数据，展示默认页面
     */
    private RegularBusEmptyView mEmptyView;
    /**
     * Kept in a field so the same instance can be removed in onDestroyView.
     */
    private IntercomManger.IIntercomManger intercomListener;


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_charteredbus_orderlist, container, false);
        mContext = this.getActivity();
        // Created on the UI thread, so the delayed runnables below run on that thread.
        mHandler = new Handler();
        initview();
        // Created after initview; until this line runs, setUserVisibleHint skips the query because
        // the presenter is still null.
        busListPresenter = new CharteredBusListPresenter(this);
        // Of the callbacks, only toggleCharteredBus and refreshCharteBusList act; both reset to
        // the first page.
        IntercomManger.getIntances().setCharterBusIntentListener(intercomListener = new IntercomManger.IIntercomManger() {
            @Override
            public void refreshRegularBusOrderList() {

            }

            @Override
            public void refreshSchoolBusInfo(String orderId,double score) {

            }

            @Override
            public void refreshSchoolBusOrderList() {

            }

            @Override
            public void toggleCharteredBus(String orderId) {
                // Only the argument "charterBus" triggers the reload; any other value is ignored.
                if(orderId.equals("charterBus")){
                    startNumber = 1;
                    busListPresenter.queryOrderList("1");
                }
            }

            @Override
            public void toggleOrderMian(String orderId) {

            }

            @Override
            public void toggleMain(String orderId) {

            }

            @Override
            public void refreshCharteBusList() {
                startNumber = 1;
                busListPresenter.queryOrderList("1");
            }

            @Override
            public void refreshTaxiOrderList() {

            }
        });
        return mView;
    }

    private void initview() {
        lv_charteredBus =  mView.findViewById(R.id.regularbus_sear_job_detail_list);
        lv_charteredBus.setXListViewListener(this);

        mEmptyView = mView.findViewById(R.id.mEmptyView);
        // The empty view is set up once here but attached to the list only when the first page
        // comes back empty.
        mEmptyView.setVisibilityLookTeble(false);
        mEmptyView.setIconTopIndex(getResources().getDimensionPixelSize(R.dimen.x200));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        /**
         * 当前tab页不可见  可见
         */
        if (isVisibleToUser && busListPresenter != null) {
            startNumber = 1;
            busListPresenter.queryOrderList("1");
        }
    }
    /**
     * 加载完成
     */
    private void onLoad() {
        // Stops both spinners and stamps the refresh time; it is called right after the request is
        // sent, not when its answer arrives.
        lv_charteredBus.stopRefresh();
        lv_charteredBus.stopLoadMore();
        lv_charteredBus.setRefreshTime(DateTimePickDialogUtil.currentDate());
    }
    @Override
    public void onRefresh() {
        // The reload runs after a 1500 ms delay, then resets to page 1 and scrolls the list to the
        // top.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startNumber = 1;
                busListPresenter.queryOrderList(startNumber + "");
                lv_charteredBus.setSelection(0);
                onLoad();
            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The page is increased before the request; if the request fails, onErrorRequest
                // undoes it.
                startNumber++;
                busListPresenter.queryOrderList(startNumber + "");
                onLoad();
            }
        }, 1500);
    }

    @Override
    public void charteredBusToast(String message) {
        // onCancelLoadingDialog has an empty body in this fragment, so only the toast has an
        // effect.
        onCancelLoadingDialog();
        CustonBaseToast.CustonBaseToast(mContext,message,0);
    }

    @Override
    public void showCharterBusOrderList(ArrayList<ListUserCharterOrderListCBBean> charterOrderListArr) {
        // Both branches build a fresh adapter for each response.
        if (charteredBusListAdapter == null) {
            charteredBusListAdapter = new CharteredBusListAdapter(charterOrderListArr,mContext,this);
            lv_charteredBus.setAdapter(charteredBusListAdapter);
        }else if (charteredBusListAdapter != null){
            charteredBusListAdapter = new CharteredBusListAdapter(charterOrderListArr,mContext,this);
            lv_charteredBus.setAdapter(charteredBusListAdapter);
        }

        if (charterOrderListArr.size() > 0) {
            // Ten rows is treated as a full page: 7 rows turns load-more off, 10 rows on page 1
            // keeps it on, and on later pages 23 rows (23 % 10 = 3) turns it off while 20 keeps it
            // on.
            if (charterOrderListArr.size() < 10) {
                lv_charteredBus.setPullLoadEnable(false);
                mEmptyView.setVisibility(View.GONE);
            } else {
                if (startNumber > 1 && charterOrderListArr.size() % 10 > 0) {
                    lv_charteredBus.setPullLoadEnable(false);
                } else {
                    lv_charteredBus.setPullLoadEnable(true);
                }
            }
            // The adapter's count is set from the same list that was just passed to its
            // constructor.
            charteredBusListAdapter.setCount(charterOrderListArr);
            onCancelLoadingDialog();
        }else{
            onCancelLoadingDialog();
            // An empty later page returns early, keeping the list and the load-more setting as
            // they were.
            if (startNumber > 1) {
                return;
            }
            lv_charteredBus.setPullLoadEnable(false);
            // Only an empty first page attaches and shows the empty view with its message and
            // turns load-more off.
            lv_charteredBus.setEmptyView(mEmptyView);
            mEmptyView.setVisibility(View.VISIBLE);
            mEmptyView.setContentText("暂无订单");
        }
    }

    @Override
    public void onDestroyView() {
        IntercomManger.getIntances().removeCharterBusIntentListener(intercomListener);
        super.onDestroyView();
    }

    @Override
    public void onErrorRequest() {
        // Reverts the increment from onLoadMore so the next load-more asks for the same page
        // again.
        startNumber--;
    }

    @Override
    public void onRequerstNubmer() {
        startNumber = 1;
    }

    @Override
    public void onClickBusCancelOrder(String orderId) {
        // Called back by the list adapter; the cancel itself is passed straight to the presenter.
        busListPresenter.userCancelOrder(orderId);
    }

    /**
     * Left empty; charteredBusToast and showCharterBusOrderList call it, so removing it would need
     * changes in those methods.
     */
    public void onCancelLoadingDialog() {

    }
}
