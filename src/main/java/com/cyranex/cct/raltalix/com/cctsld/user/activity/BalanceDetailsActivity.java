/*
 * Shows the user's paginated balance-flow list. Every onResume and every pull-to-refresh calls
 * firstGetFlows, which requests page 1, replaces the adapter data and then enables load-more;
 * scrolling to the end asks for page current_page + 1 and appends it. Both callbacks share
 * current_page and isLastPage: current_page advances only after a successful page, and isLastPage
 * compares it with the server's total page count. The loading dialog is closed by the callback or
 * by a 15-second timer. Tapping a row opens its detail screen.
 */
package com.cyranex.cct.raltalix.com.cctsld.user.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.raltalix.energyfly.core.eros.Utils.JsonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.user.adapter.AccountFlowsAdapter;

import raltalix.beans.callbackbeans.hera.PageIncomeDetailCBBean;
import raltalix.beans.inputbeans.hera.PageIncomeDetailInput;

import java.util.ArrayList;

public class BalanceDetailsActivity extends TccBaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private AccountFlowsAdapter adapter;

    private TextView title;
    private ImageButton back;
    private EcLoadingDialog progressDialog;
    private CountDownTimer timer;
    /**
     * Page numbers start at 1; pre_page is the page size of 20 sent with every request.
     */
    private int current_page = 1;
    private int pre_page = 20;
    /**
     * Set from each response; once true, a load-more request only ends the list instead of
     * fetching.
     */
    private boolean isLastPage = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_details);
        initView();
        title = (TextView) findViewById(R.id.title);
        back = (ImageButton) findViewById(R.id.back);
        initBackToolbar(back);
        initToolBar(title);
    }


    @Override
    protected void onResume() {
        super.onResume();
        //  显示列表
        firstGetFlows();
    }

    protected void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.income_details_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.income_details_list_fresh_layout);
        initList();
        initRefreshLayout();
    }

    private void initList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountFlowsAdapter(R.layout.item_money_details, new ArrayList<PageIncomeDetailCBBean.DataBean.ListBean>());
        adapter.setOnLoadMoreListener(new FlowsLoadMoreListener(), recyclerView);
        // Stays off until firstGetFlows succeeds and enables it at the end of its success
        // callback.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's operation order number is passed to the detail screen under the
                // "order_no" extra.
                PageIncomeDetailCBBean.DataBean.ListBean listBean = (PageIncomeDetailCBBean.DataBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(BalanceDetailsActivity.this, IncomeDetailsActivity.class);
                intent.putExtra("order_no", listBean.getOperOrderNo());
                startActivity(intent);
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new RefreshFlowsListener());
        // Spinner colors cycle through the app's green resource, then plain green, red and yellow.
        refreshLayout.setColorSchemeColors(showColor(R.color.green), Color.GREEN, Color.RED, Color.YELLOW);
    }

    public class RefreshFlowsListener implements SwipeRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh() {
            current_page = 1;
            adapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
            firstGetFlows();
        }
    }

    /**
     * 初始化上拉加载更多
     */
    public class FlowsLoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        @Override
        public void onLoadMoreRequested() {
            // Swipe refresh is off only while the request is being issued; it is turned back on at
            // the end of this method without waiting for the callback.
            refreshLayout.setEnabled(false);

            if (isLastPage) {
                //数据全部加载完毕
                adapter.loadMoreEnd(false);

            } else {
                // Only the request uses the next page number; current_page itself advances in
                // onSuccess.
                int page = current_page + 1;
                ModulesCallback<PageIncomeDetailCBBean> incomeDetailCallback = new ModulesCallback<PageIncomeDetailCBBean>(PageIncomeDetailCBBean.class) {
                    @Override
                    public void onSuccess(PageIncomeDetailCBBean pageIncomeDetailCBBean) {
                        Log.e("zqf-onLoadMore=", JsonUtils.toJson(pageIncomeDetailCBBean));
                        current_page++;
                        // With a total of 3 pages: after page 1 this is false, after page 2 still
                        // false, after page 3 true, and the next scroll only ends the list.
                        isLastPage = current_page >= pageIncomeDetailCBBean.getData().getTotalPage();
                        adapter.addData(pageIncomeDetailCBBean.getData().getList());
                        adapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(int i, String s) {
                        Log.e("zqf-onLoadMore-onError=", s);
                        showToast(s);
                        // Because current_page was not advanced, a retry from the failed footer
                        // asks for the same page again.
                        adapter.loadMoreFail();
                    }
                };
                PageIncomeDetailInput incomeDetailInput = new PageIncomeDetailInput(page, pre_page, incomeDetailCallback);
                app.pageIncomeDetail(incomeDetailInput);
            }
            refreshLayout.setEnabled(true);
        }
    }

    public int showColor(int color) {
        return ContextCompat.getColor(this, color);
    }

    @Override
    public void onClick(View view) {

    }

    public void initBackToolbar(ImageButton ibBack) {
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected void initToolBar(TextView title) {
        title.setText("明细");
    }

    @Override
    public void showProgress(String msg) {
        // The dialog is created once and reused on later calls.
        if (progressDialog == null) {
            progressDialog = new EcLoadingDialog(this, R.style.LoadingDialog);
        }
        progressDialog.setCancelable(false);
        progressDialog.show(msg);
        // Cancels any earlier countdown so only the timer started by this call can auto-close the
        // dialog.
        setTimerCancel();
        // After 15 seconds the dialog is hidden even if no callback has arrived; onTick does
        // nothing, and onFinish clears the timer reference.
        timer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                hideProgress();
                timer.cancel();
                timer = null;
            }
        };
        timer.start();
    }

    private void setTimerCancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void hideProgress() {
        // Acts only while the dialog is showing, and also stops the pending auto-hide timer so it
        // does not fire later.
        if (progressDialog != null && progressDialog.isShowing()) {
            setTimerCancel();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    public String showString(int stringId) {
        return getString(stringId);
    }

    /**
     * 获取列表数据
     */
    private void firstGetFlows() {
        showProgress(showString(R.string.loading));
        // Page 1 is set before the request is built; isLastPage keeps its old value until the
        // response arrives.
        current_page = 1;
        ModulesCallback<PageIncomeDetailCBBean> pageIncomeDetailModulesCallback = new ModulesCallback<PageIncomeDetailCBBean>(PageIncomeDetailCBBean.class) {

            @Override
            public void onSuccess(PageIncomeDetailCBBean pageIncomeDetailCBBean) {
                hideProgress();
                // With current_page at 1 this is true only when the server reports at most one
                // page, for example totalPage 0 for an empty list.
                isLastPage = current_page >= pageIncomeDetailCBBean.getData().getTotalPage();
                // Both branches replace the adapter data with the response list; an empty list
                // also installs the no-data view.
                if (pageIncomeDetailCBBean.getData().getList().size() != 0) {
                    adapter.setNewData(pageIncomeDetailCBBean.getData().getList());
                } else {
                    adapter.setNewData(pageIncomeDetailCBBean.getData().getList());
                    adapter.setEmptyView(R.layout.no_data_view);
                }
                Log.e("zqf-firstFlows=", JsonUtils.toJson(pageIncomeDetailCBBean));
                // Enabling load-more here also undoes the disable done by pull-to-refresh.
                adapter.setEnableLoadMore(true);
                // Both callbacks clear the pull-to-refresh spinner so it never stays spinning
                // after a response.
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(int i, String s) {

                hideProgress();
                refreshLayout.setRefreshing(false);
                // Error code -10003 is shown with the timed_out string resource; any other code
                // shows the message text as received.
                if (i == -10003) {
                    ToastUtil.showToast(getString(R.string.timed_out));
                } else {
                    ToastUtil.showToast(s);
                }
            }
        };
        PageIncomeDetailInput pageIncomeDetailInput = new PageIncomeDetailInput(current_page, pre_page, pageIncomeDetailModulesCallback);
        app.pageIncomeDetail(pageIncomeDetailInput);
    }
}
