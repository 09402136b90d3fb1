/*
 * Lets the user pick start and end stations and a travel date, then opens
 * RegularBusTimeTableListActivity with that query. Tapping either station field opens
 * RegularbusTimeTableCityActivity for a result, and the returned station text is placed by its
 * echoed stationType. RegularbusTimeTableCityPresenter gets this activity as its
 * IRegularBusTimeTable view. It reaches the widgets through the getters and pushes text back
 * through showDate and addreAndDistance. Swapping stations and picking the date are handed to the
 * presenter, as are POI search results, which arrive by EventBus only while the activity is
 * started. The query button checks the inputs and forwards them with the presenter's selected time
 * and date.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusPoiEvent;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.common.CarpoolCommon;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.common.RebularBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusTimeTable;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter.RegularbusTimeTablePersenter;

import de.greenrobot.event.EventBus;

public class RegularBusTimeTableActivity extends TccBaseActivity implements View.OnClickListener, IRegularBusTimeTable {

    private ImageView img_return, img_swop;
    private TextView tv_startaddre, tv_endaddre, tv_bus_station, tv_bus_distance, tv_time;
    private ListView lv_busTimeTable;
    private Button but_query;
    private LinearLayout lin_time;
    /**
     * Passed to the list screen as the "isShow" extra. It starts as "否", showDate switches it to
     * "是" once a date string without "今天" is shown, and nothing in this class sets it back.
     */
    private String isShow = "否";
    private RelativeLayout searchInfoView;
    /**
     * Its selectDate and selectSDate fields are read directly when building the query intent.
     */
    private RegularbusTimeTablePersenter timeTablePersenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularbus_time_table);
        initView();
        // Must come after initView, so the view getters the presenter calls return the bound
        // widgets rather than null.
        timeTablePersenter = new RegularbusTimeTablePersenter(this, this);
    }

    private void initView() {
        img_return = (ImageView) getView(R.id.time_table_img_return);
        img_return.setOnClickListener(this);
        img_swop = (ImageView) getView(R.id.tiem_table_img_swop);
        img_swop.setOnClickListener(this);
        tv_startaddre = (TextView) getView(R.id.tiem_table_tv_startaddre);
        tv_startaddre.setOnClickListener(this);
        tv_endaddre = (TextView) getView(R.id.tiem_table_tv_endaddre);
        tv_endaddre.setOnClickListener(this);
        but_query = (Button) getView(R.id.tiem_table_but_query);
        but_query.setOnClickListener(this);
        searchInfoView = (RelativeLayout) getView(R.id.tiem_table_rel_info);
        lin_time = (LinearLayout) getView(R.id.time_table_lin_time);
        lin_time.setOnClickListener(this);

        tv_bus_station = (TextView) getView(R.id.tiem_table_tv_bus_station);
        tv_bus_distance = (TextView) getView(R.id.tiem_table_tv_bus_distance);
        lv_busTimeTable = (ListView) getView(R.id.tiem_table_lv_busTimeTable);
        tv_time = (TextView) getView(R.id.time_table_tv_time);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.time_table_img_return:
                finish();
                break;
            case R.id.tiem_table_img_swop:
                timeTablePersenter.swopSite();
                break;
            case R.id.tiem_table_tv_startaddre:
                intentResultActivity(CarpoolCommon.mapForResult.POI_START);
                break;
            case R.id.tiem_table_tv_endaddre:
                intentResultActivity(CarpoolCommon.mapForResult.POI_END);
                break;
            case R.id.tiem_table_but_query:
                intentTimeTableList();
                break;
            case R.id.time_table_lin_time:
                // The variable holds the current date label, not an address; the presenter gets it
                // as the starting point for picking a date.
                String startAddres = tv_time.getText().toString();
                timeTablePersenter.selectDate(startAddres);
                break;

        }
    }

    @Override
    public TextView getStartEditText() {
        return tv_startaddre;
    }

    @Override
    public TextView getEndEditText() {
        return tv_endaddre;
    }

    @Override
    public View getViewsize(RebularBusEnum.viewSize viewSize) {
        // Only the top bar and the query layout are mapped; any other viewSize returns null, so
        // callers must handle that.
        switch (viewSize) {
            case BAR_TOP:
                return getView(R.id.time_table_rel_top);
            case SEAR_LIN:
                return getView(R.id.time_table_lin_query);
            default:
                return null;
        }
    }

    /**
     * Events arrive only between onStart and onStop; null events and result codes other than
     * AMap's success (1000) are dropped.
     */
    public void onEventMainThread(ZXBusPoiEvent event) {
        if (null != event && event.getmResultCode() == AMapException.CODE_AMAP_SUCCESS) {
            timeTablePersenter.onPoiSerchReturn(event.getmPoiResult());
        }
    }

    @Override
    public InputMethodManager getInputMthodManager() {
        return (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onStart() {
        // Registering here and unregistering in onStop keeps delivery to the started lifetime;
        // each register needs its matching unregister, or the default EventBus keeps holding this
        // activity.
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public RelativeLayout getSeekInfoVIew() {
        return searchInfoView;
    }

    @Override
    public ListView getbusTimeTableList() {
        return lv_busTimeTable;
    }

    @Override
    public void toastShow(String data) {
        CustonBaseToast.CustonBaseToast(this, data, Toast.LENGTH_SHORT);
    }

    @Override
    public void addreAndDistance(String addre, String distance) {
        tv_bus_station.setText(addre);
        tv_bus_distance.setText(distance);
    }

    @Override
    public WindowManager windowManager() {
        return getWindowManager();
    }

    @Override
    public void showDate(String date) {
        tv_time.setText(date);
        // Any shown text without "今天" flips isShow to "是"; a later date that contains "今天" leaves
        // it unchanged.
        if (!date.contains("今天")) {
            isShow = "是";
        }
    }

    @Override
    public void intentTimeTableList() {
        // Checks run in the order start, end, time; the first failure shows a toast and returns
        // without starting the list screen.
        String startAddre = tv_startaddre.getText().toString().trim();
        if (CommonUtils.isEmptyOrNullString(startAddre)) {
            CustonBaseToast.CustonBaseToast(this, "起点不能为空", Toast.LENGTH_SHORT);
            return;
        }
        String endAddre = tv_endaddre.getText().toString().trim();
        if (CommonUtils.isEmptyOrNullString(endAddre)) {
            CustonBaseToast.CustonBaseToast(this, "终点不能为空", Toast.LENGTH_SHORT);
            return;
        }
        // 0 is treated as "no time obtained", so a query never goes out with a zero timestamp.
        long time = timeTablePersenter.selectDate;
        if (time == 0) {
            CustonBaseToast.CustonBaseToast(RegularBusTimeTableActivity.this, "无法获取到当前时间", Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = new Intent(this, RegularBusTimeTableListActivity.class);
        intent.putExtra("startAddre", startAddre);
        intent.putExtra("endAddre", endAddre);
        // Sent as a decimal string because the list screen parses it back with Long.valueOf for
        // its day stepping; for example 86400000 travels as "86400000".
        intent.putExtra("time", time + "");
        intent.putExtra("date", timeTablePersenter.selectSDate);
        intent.putExtra("isShow", isShow);
        startActivity(intent);
    }

    private void intentResultActivity(int siteType) {
        Intent intent = new Intent(this, RegularbusTimeTableCityActivity.class);
        // The picker sets its title from this type and echoes it back, so onActivityResult knows
        // which field to fill.
        intent.putExtra("stationType", siteType);
        startActivityForResult(intent, CarpoolCommon.mapForResult.TIME_TABLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the picker finishes without setResult, for example through its return
        // button, so there is nothing to apply.
        if (data == null) {
            return;
        }
        String station = null;

        switch (requestCode) {
            case CarpoolCommon.mapForResult.TIME_TABLE:
                // Defaults to 0 if the extra is absent; a type matching neither POI_START nor
                // POI_END leaves both fields unchanged.
                int intExtra = data.getIntExtra("stationType", 0);
                switch (intExtra) {
                    case CarpoolCommon.mapForResult.POI_START:
                        station = data.getStringExtra("station");
                        tv_startaddre.setText(station);
                        break;
                    case CarpoolCommon.mapForResult.POI_END:
                        station = data.getStringExtra("station");
                        tv_endaddre.setText(station);
                        break;
                }
                break;
        }
    }
}
