/*
 * Shows one student's school bus orders as a paged, pull-to-refresh list and opens an order's
 * detail screen when a row is tapped. The fragment hands page numbers to SchoolBusListPresenter,
 * and the presenter calls back into showSchoolOrderList with each page of results. The startNumber
 * field holds the current page. It goes back to 1 on a pull-to-refresh, when the tab becomes
 * visible, or when IntercomManger asks for a refresh, and it goes up by one on each load-more. The
 * refresh listener is registered in onCreateView and removed in onDestroyView.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.XListView;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.IntercomManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.DateTimePickDialogUtil;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.RegularBusEmptyView;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter.SchoolBusStudentOrderAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusList;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.SchoolBusListPresenter;

import raltalix.beans.callbackbeans.hera.PageSchoolOrderByStudentCBBean;

import java.util.List;

public class SchoolBusListFragment extends Fragment implements ISchoolBusList, XListView.IXListViewListener {
    private View mView;
    private XListView lv_list;
    private RegularBusEmptyView emp_emptyview;

    private int startNumber = 1;//起始页
    /**
     * Posts the delayed refresh and load-more work back onto the thread that created the
     * fragment's view.
     */
    private Handler mHandler;//用来加载更多使用
    private Context mContext;
    private SchoolBusListPresenter schoolBusListPresenter;
    private SchoolBusStudentOrderAdapter schoolBusStudentOrderAdapter;
    /**
     * The listener is kept in this field so that onDestroyView removes the same instance it
     * registered.
     */
    private IntercomManger.IIntercomManger intercomListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_schoolbus_list, container, false);
        mContext = getActivity();
        mHandler = new Handler();
        initView();
        // The presenter is built after initView, so the list and empty view already exist when its
        // callbacks arrive.
        schoolBusListPresenter = new SchoolBusListPresenter(SchoolBusListFragment.this);
        Bundle bundle = this.getArguments();
        if (null != bundle) {
            // The student id is passed to the presenter only when arguments are present. The first
            // page is still requested either way.
            schoolBusListPresenter.initData(bundle.getString("studentId"));
        }
        schoolBusListPresenter.queryOrderList(startNumber + "");
        // Of all the callbacks in this listener, only refreshSchoolBusOrderList does anything. It
        // reloads from page 1.
        IntercomManger.getIntances().setCharterBusIntentListener(intercomListener = new IntercomManger.IIntercomManger() {
            @Override
            public void refreshSchoolBusOrderList() {
                startNumber = 1;
                schoolBusListPresenter.queryOrderList(startNumber + "");
            }

            @Override
            public void refreshCharteBusList() {

            }

            @Override
            public void refreshRegularBusOrderList() {

            }

            @Override
            public void refreshTaxiOrderList() {

            }

            @Override
            public void toggleCharteredBus(String text) {

            }

            @Override
            public void toggleOrderMian(String text) {

            }

            @Override
            public void toggleMain(String text) {

            }

            @Override
            public void refreshSchoolBusInfo(String schoolName, double shoolBusPrice) {

            }
        });
        return mView;
    }

    private void initView() {
        lv_list = (XListView) mView.findViewById(R.id.schoolbus_list_lv_list);
        lv_list.setXListViewListener(this);
        emp_emptyview = (RegularBusEmptyView) mView.findViewById(R.id.schoolbus_list_emp_emptyview);
        emp_emptyview.setVisibilityLookTeble(false);
        emp_emptyview.setIconTopIndex(getResources().getDimensionPixelSize(R.dimen.x200));

    }

    /**
     * This can be called before onCreateView. The presenter is still null then, so no query is
     * sent until the view exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (schoolBusListPresenter != null) {
                startNumber = 1;
                schoolBusListPresenter.queryOrderList(startNumber + "");
            }
        }
    }

    /**
     * Ends both the refresh and the load-more indicators, whichever one started, and stamps the
     * header with the current time.
     */
    private void onLoad() {
        lv_list.stopRefresh();
        lv_list.stopLoadMore();
        lv_list.setRefreshTime(DateTimePickDialogUtil.currentDate());
    }

    @Override
    public void onRefresh() {
        // Waits 1500 ms, then reloads from page 1 and scrolls back to the top of the list.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startNumber = 1;
                schoolBusListPresenter.queryOrderList(startNumber + "");
                lv_list.setSelection(0);
                onLoad();
            }
        }, 1500);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Moves on to the next page before the query. For example, after page 2 this
                // requests "3".
                startNumber++;
                schoolBusListPresenter.queryOrderList(startNumber + "");
                onLoad();
            }
        }, 1500);
    }

    @Override
    public void showSchoolOrderList(List<PageSchoolOrderByStudentCBBean.PageBean.ListBean> list) {
        // The adapter and its click listener are created once, on the first result. Later pages
        // only call setCount.
        if (schoolBusStudentOrderAdapter == null) {
            schoolBusStudentOrderAdapter = new SchoolBusStudentOrderAdapter(list, mContext);
            lv_list.setAdapter(schoolBusStudentOrderAdapter);
            schoolBusStudentOrderAdapter.setSchoolBusListItemListener(new SchoolBusStudentOrderAdapter.ISchoolBusListItem() {
                @Override
                public void onClickSchoolBusItem(int position) {
                    Intent intent = new Intent(mContext, SchoolBusOrderInfoActivity.class);
                    // Reads the order id and student id from the adapter's list at the tapped
                    // position. SchoolBusOrderInfoActivity reads the same "orderId" and
                    // "studentId" extras.
                    intent.putExtra("orderId", schoolBusStudentOrderAdapter.getlist().get(position).getId());
                    intent.putExtra("studentId", schoolBusStudentOrderAdapter.getlist().get(position).getStudentId());
                    startActivity(intent);
                }
            });
        }

        if (list.size() > 0) {
            // Pages hold 10 rows. For example, 7 rows disables load-more, and 10 rows on page 1
            // enables it.
            if (list.size() < 10) {//如果服务器返回数据小于10条，说明加载完毕，禁用加载更多

                lv_list.setPullLoadEnable(false);

            } else {
                // A size of 10 or more with a remainder is treated as the last page once past page
                // 1. For example, 25 rows on page 3 gives 25 % 10 = 5, so load-more is disabled.
                if (startNumber > 1 && (list.size() % 10) > 0) {
                    lv_list.setPullLoadEnable(false);
                } else {
                    lv_list.setPullLoadEnable(true);
                }

            }
            emp_emptyview.setVisibility(View.GONE);
            schoolBusStudentOrderAdapter.setCount(list);

        } else {
            // An empty later page returns early and keeps the rows and load-more state already
            // shown.
            if (startNumber > 1) {
                return;
            }
            // An empty first page clears the adapter and shows the empty view with its no-orders
            // text.
            schoolBusStudentOrderAdapter.setCount(list);
            lv_list.setPullLoadEnable(false);
            lv_list.setEmptyView(emp_emptyview);
            emp_emptyview.setVisibility(View.VISIBLE);
            emp_emptyview.setContentText("暂无订单");

        }
    }

    @Override
    public void onDestroyView() {
        IntercomManger.getIntances().removeCharterBusIntentListener(intercomListener);
        super.onDestroyView();
    }
}
