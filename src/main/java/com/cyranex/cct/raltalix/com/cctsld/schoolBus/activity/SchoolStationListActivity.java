/*
 * Shows a paged, pull-to-refresh list of stations for the school id passed in the launching
 * Intent, and returns the tapped station to the caller as the activity result. onCreate builds the
 * views, shows a loading dialog and asks the presenter for page 1. Results come back through
 * showStationList or showStationToast, and both dismiss the dialog. Refresh and load-more are
 * posted through one Handler with a 1.5 second delay, and both change startNumber, the page
 * counter that the callbacks also read.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.XListView;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.DateTimePickDialogUtil;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.RegularBusEmptyView;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.adapter.StationListAdapter;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusCommon;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolStationList;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter.SchoolStationListPresenter;

import raltalix.beans.callbackbeans.hera.PageTripStationBySchoolIdListCBBean;

import java.util.List;

public class SchoolStationListActivity extends TccBaseActivity implements View.OnClickListener, XListView.IXListViewListener, ISchoolStationList, EcLoadingDialog.AppsLoadingDialogListener {
    private RegularBusEmptyView emp_emptyview;
    private XListView lv_list;
    private EcLoadingDialog loadingDialog;
    private String schoolId;
    private StationListAdapter stationListAdapter;
    private SchoolStationListPresenter stationListPresenter;
    /**
     * Page number sent to the presenter as a string; refresh resets it to 1, load-more raises it,
     * and a failure toast lowers it again.
     */
    private int startNumber = 1;
    private Handler mHandler;
    /**
     * The list that item clicks index into; it is replaced whenever a result is applied, so
     * positions match the rows last handed to the adapter.
     */
    private List<PageTripStationBySchoolIdListCBBean> shownStations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schoolbus_stationlist);
        initView();
        stationListPresenter = new SchoolStationListPresenter(this);
        // getStringExtra gives null when the extra is missing, and that null is passed to every
        // query unchanged.
        schoolId = getIntent().getStringExtra("schoolId");
        stationListPresenter.queryOrderList(startNumber + "", schoolId);
    }

    private void initView() {
        mHandler=new Handler();
        ((ImageView) getView(R.id.school_stationlist_img_return)).setOnClickListener(this);
        lv_list = (XListView) getView(R.id.school_stationlist_lv_list);
        lv_list.setXListViewListener(this);
        emp_emptyview = (RegularBusEmptyView) getView(R.id.school_stationlistt_emp_emptyview);
        emp_emptyview.setIconTopIndex(getResources().getDimensionPixelSize(R.dimen.x300));
        emp_emptyview.setVisibilityLookTeble(false);
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            // The dialog stays up until onCancelLoadingDialog runs from a result or error
            // callback.
            loadingDialog.show(getResources().getString(R.string.str_loading));
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.school_stationlist_img_return) {
            finish();
        }
    }

    private void onLoad() {
        // Ends the header and footer animations right after the query is issued, not when its
        // results arrive.
        lv_list.stopRefresh();
        lv_list.stopLoadMore();
        lv_list.setRefreshTime(DateTimePickDialogUtil.currentDate());
    }

    @Override
    public void onRefresh() {

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Refresh always starts over from page 1 and scrolls back to the top row.
                startNumber = 1;
                stationListPresenter.queryOrderList(startNumber+"",schoolId);
                lv_list.setSelection(0);
                onLoad();
            }
        }, 1500L);

    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Incremented before the query, so a failure reported through showStationToast can
                // step back, e.g. a failed page 3 leaves startNumber at 2.
                startNumber++;
                stationListPresenter.queryOrderList(startNumber+"",schoolId);
                onLoad();
            }
        }, 1500L);
    }


    @Override
    public void showStationList(final List<PageTripStationBySchoolIdListCBBean> listBeen) {
        onCancelLoadingDialog();
        final List<PageTripStationBySchoolIdListCBBean> stationList = listBeen;
        // The adapter and its click listener are built only once, on the first result; the
        // listener reads the field shownStations rather than this call's list, so clicks follow
        // the latest page.
        if (stationListAdapter == null) {
            shownStations = listBeen;
            stationListAdapter = new StationListAdapter(SchoolStationListActivity.this, listBeen);
            lv_list.setAdapter(stationListAdapter);
            stationListAdapter.setStationItem(new StationListAdapter.IStationListListener() {
                @Override
                public void onClickStationItem(int position) {
                    // Ignores positions past the current list, such as a stale row after the data
                    // shrank.
                    if (position >= shownStations.size()) {
                        return;
                    }
                    // hand the chosen station back to the caller
                    Intent intent = new Intent();
                    intent.putExtra("stationInfo", shownStations.get(position));
                    // The caller gets the station bean under the key stationInfo with result code
                    // SCHOOLBUS_STATION.
                    setResult(SchoolBusCommon.SCHOOLBUS_STATION, intent);
                    finish();
                }
            });
        }
        if (listBeen.size() > 0) {
            // fewer than a full page means there is nothing more to load
            if (listBeen.size() < 100) {
                // For example, 40 rows disables load-more, while 100 or more keeps it enabled.
                lv_list.setPullLoadEnable(false);
                emp_emptyview.setVisibility(View.GONE);
            } else {
                lv_list.setPullLoadEnable(true);
            }
            shownStations = listBeen;
            stationListAdapter.refreshData(listBeen, listBeen.size());
            stationListAdapter.notifyDataSetChanged();
        } else {
            // An empty later page returns early and leaves the current rows, load-more and
            // startNumber as they are.
            if (startNumber > 1) {
                return;
            }
            shownStations = listBeen;
            stationListAdapter.refreshData(listBeen, 0);
            stationListAdapter.notifyDataSetChanged();
            lv_list.setPullLoadEnable(false);
            lv_list.setEmptyView(emp_emptyview);
            emp_emptyview.setVisibility(View.VISIBLE);
            emp_emptyview.setContentText("暂无站点");
        }
    }

    @Override
    public void showStationToast(String msg) {
        onCancelLoadingDialog();
        // Page 1 is never lowered below 1.
        if (startNumber > 1) {
            startNumber--;
        }
        CustonBaseToast.CustonBaseToast(SchoolStationListActivity.this, msg, 0);
    }

    @Override
    public void onCancelLoadingDialog() {
        // Safe to call from either callback even when the dialog is already dismissed.
        if (loadingDialog != null) {
            loadingDialog.loadingDismiss();
        }
    }
}
