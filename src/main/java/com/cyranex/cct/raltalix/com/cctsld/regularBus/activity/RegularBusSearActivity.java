/*
 * Lets the rider pick start and end addresses for a regular bus search, with keyword POI
 * suggestions and a list of past searches. Typing in either box asks RegularBusSearPresenter for a
 * city POI search. The results come back as a ZXBusPoiEvent on EventBus, received only between
 * onStart and onStop, and fill poiItems alongside the suggestion rows. Picking a suggestion or a
 * history row passes coordinates and area codes to the presenter and writes the text through
 * setAddreText, which keeps that write from starting a new search. The search button checks both
 * ends, saves the query as history and opens the time list.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonBaseToast;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.EcLoadingDialog;
import com.cyranex.cct.raltalix.com.cctsld.base.data.ZXBusAfinalDbUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.entity.ZXBusPoiEvent;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.RegulearBusHistoryAdapter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.SearchTipsAdapter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.common.RebularBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.DateTimePickDialogUtil;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.OrderIsOrderingDialog;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.entity.RegularBusHistoryModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusSear;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter.RegularBusSearPresenter;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.DateUtils;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.utils.RegularBusAfinalDbUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 固定巴士搜索地址页面：起点（默认我的位置）、终点、POI 搜索、查询历史。
 */
public class RegularBusSearActivity extends TccBaseActivity implements IRegularBusSear, TextWatcher, View.OnClickListener,
        AdapterView.OnItemClickListener, RegulearBusHistoryAdapter.IHistoryListener, EcLoadingDialog.AppsLoadingDialogListener {
    private EditText edt_start_addre;//始发地址
    private EditText edt_end_addre;//终点地址
    private ImageView img_startaddre_delete;
    private ImageView img_endaddre_delete;
    private TextView tv_start_time;
    private ListView lv_search;//搜索地址结果
    private ListView lv_history;//查询历史
    private EcLoadingDialog loadingDialog;
    private RegularBusSearPresenter searPresenter;
    /**
     * Filled in the same order as the rows handed to the suggestion adapter, so a clicked row
     * position indexes the matching POI.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    private List<RegularBusHistoryModel> historyList;
    /**
     * False only while setAddreText writes into a box, so text set by code does not trigger a POI
     * search.
     */
    private boolean isSearchAddress = true;//是否搜索地址
    /**
     * Text of the my_location string resource; the start box begins with it, and getAddre maps
     * boxes marked with it back to this plain text.
     */
    private String myLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularbus_sear);
        // 查询历史存于 afinal 数据库，须先打开
        ZXBusAfinalDbUtil.getInstance().init(getApplicationContext());
        myLocation = getResources().getString(R.string.my_location);
        edt_start_addre = getView(R.id.regularbus_sear_edt_start);
        edt_end_addre = getView(R.id.regularbus_sear_edt_end);
        img_startaddre_delete = getView(R.id.regularbus_sear_img_start_delete);
        img_endaddre_delete = getView(R.id.regularbus_sear_img_end_delete);
        tv_start_time = getView(R.id.regularbus_sear_tv_time);
        lv_search = getView(R.id.regularbus_sear_lv_search);
        lv_history = getView(R.id.regularbus_sear_lv_history);
        // Set before the text listeners are attached, so this default start address does not start
        // a POI search.
        edt_start_addre.setText(myLocation);
        edt_start_addre.addTextChangedListener(this);
        edt_end_addre.addTextChangedListener(this);
        lv_search.setOnItemClickListener(this);
        for (int id : new int[]{R.id.regularbus_sear_back, R.id.regularbus_sear_btn, R.id.regularbus_sear_img_start_delete, R.id.regularbus_sear_img_end_delete}) {
            getView(id).setOnClickListener(this);
        }
        loadingDialog = new EcLoadingDialog(this, R.style.LoadingDialog, this);
        searPresenter = new RegularBusSearPresenter(this);
        tv_start_time.setText(searPresenter.currentTimeTransition());
        searPresenter.setIndicateImg();
        searPresenter.initHistory();
        // With focus on the end box, getViewFocused routes the first picked suggestion to the
        // destination.
        edt_end_addre.requestFocus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so POI results that arrive while the page is
        // hidden are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.regularbus_sear_back:
                finish();
                break;
            case R.id.regularbus_sear_img_start_delete:
                edt_start_addre.setText("");
                break;
            case R.id.regularbus_sear_img_end_delete:
                edt_end_addre.setText("");
                break;
            case R.id.regularbus_sear_btn:
                searchRegularBus();
                break;
        }
    }

    /**
     * 查询：起终点须已选定且不同，查询记入历史
     */
    private void searchRegularBus() {
        LatLonPoint start = searPresenter.getmStartLatLng();
        LatLonPoint end = searPresenter.getmEndLatLng();
        // The equality check runs first, so if both boxes are empty the rider sees the
        // same-address message rather than a missing-coordinate one.
        if (getStartAddre().equals(getEndAddre())) {
            showRegularBusToast("起点与终点不能相同");
            return;
        }
        // Each end needs both a coordinate from the presenter and non-empty text; if either is
        // missing, the search stops with a prompt for that end.
        if (start == null || TextUtils.isEmpty(getStartAddre())) {
            showRegularBusToast("无法获取起点坐标，请重新选择起点！");
            return;
        }
        if (end == null || TextUtils.isEmpty(getEndAddre())) {
            showRegularBusToast("无法获取终点坐标，请重新选择终点！");
            return;
        }
        RegularBusHistoryModel history = new RegularBusHistoryModel();
        history.setStartAddre(getStartAddre());
        history.setStartLat(start.getLatitude());
        history.setStartLot(start.getLongitude());
        history.setEndAddre(getEndAddre());
        history.setEndLat(end.getLatitude());
        history.setEndLog(end.getLongitude());
        history.setCityId(searPresenter.startAdCode);
        history.setEndAdCode(searPresenter.endAdCode);
        // The start time saved comes from DateTimePickDialogUtil's stored value, not from the
        // tv_start_time text.
        history.setStartTime(DateTimePickDialogUtil.getTimeMillis());
        history.setPersonNumber(getPersonNumber());
        RegularBusAfinalDbUtils.saveHistory(history);
        // Runs the presenter's history setup again after the save, as onCreate does, before the
        // page leaves for the time list.
        searPresenter.initHistory();
        intentTimeList();
    }

    /**
     * 模糊搜索关键字回调，填充搜索信息
     */
    public void onEventMainThread(ZXBusPoiEvent zxbuspoievent) {
        // Cleared even when the search failed, so a failed result hides the list and no stale POI
        // can be picked by position.
        poiItems.clear();
        List<Map<String, Object>> searchResultMapList = new ArrayList<>();
        // Rows are built only for a success code with a non-null result; anything else leaves both
        // lists empty.
        if (zxbuspoievent.getmResultCode() == AMapException.CODE_AMAP_SUCCESS && zxbuspoievent.getmPoiResult() != null) {
            for (PoiItem item : zxbuspoievent.getmPoiResult().getPois()) {
                poiItems.add(item);
                Map<String, Object> map = new HashMap<>();
                map.put("typeImg", R.drawable.search_record);
                map.put("searchAddress", item.getTitle());
                // The district line joins the city name and the area name with no separator.
                map.put("searchDistrict", item.getCityName() + item.getAdName());
                searchResultMapList.add(map);
            }
        }
        showSearchInfoView(searchResultMapList);
    }

    /**
     * 选中搜索结果：填入有焦点的输入框，记下坐标和区域编码
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PoiItem item = poiItems.get(position);
        // The target box is the focused one; if the start box does not have focus, the pick goes
        // to the end box.
        RebularBusEnum.addreEditBox addreBox = getViewFocused() == R.id.regularbus_sear_edt_start
                ? RebularBusEnum.addreEditBox.START_EDITBOX : RebularBusEnum.addreEditBox.END_EDITBOX;
        searPresenter.setAddreLocation(addreBox, item.getLatLonPoint());
        // The POI's area code text is parsed to an int before it is handed to the presenter.
        searPresenter.setAddreAdcode(addreBox, Integer.parseInt(item.getAdCode()));
        if (addreBox == RebularBusEnum.addreEditBox.START_EDITBOX) {
            setStartAddreText(item.getTitle());
        } else {
            setEndAddre(item.getTitle());
        }
        // Hides the suggestions, then refreshes the indicator icons, which may mark a box as my
        // location.
        lv_search.setVisibility(View.GONE);
        searPresenter.setIndicateImg();
    }

    /**
     * 点击历史：起终点回到输入框
     */
    @Override
    public void onHistoryListener(int position) {
        // historyList is the list last passed to showHistory, so the position matches the adapter
        // row that was clicked.
        RegularBusHistoryModel history = historyList.get(position);
        searPresenter.onClickHistoryListener(history);
        setStartAddreText(history.getStartAddre());
        setEndAddre(history.getEndAddre());
        searPresenter.setIndicateImg();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Non-empty text starts a POI search only when the rider typed it. Clearing a box hides
        // the suggestion list whatever the flag is.
        if (s.length() > 0 && isSearchAddress) {
            searPresenter.mCityPoiSearch(s);
        } else if (s.length() == 0) {
            lv_search.setVisibility(View.GONE);
        }
        deleteImgShow();
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            // This runs after onTextChanged, so by the time the presenter resets for an empty box,
            // the suggestion list is already hidden.
            searPresenter.resetSearchInfo();
        }
    }

    @Override
    public void showLoadDialog() {
        // The check keeps a second show call from reopening a dialog that is already up.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show(DateUtils.getString(this, R.string.str_loading));
        }
    }

    @Override
    public void closeCallWaiting() {
        onCancelLoadingDialog();
    }

    @Override
    public void onCancelLoadingDialog() {
        loadingDialog.dismiss();
    }

    @Override
    public void showHistory(List<RegularBusHistoryModel> list) {
        historyList = list;
        RegulearBusHistoryAdapter historyAdapter = new RegulearBusHistoryAdapter(list, this);
        historyAdapter.setOnHistoryListener(this);
        lv_history.setAdapter(historyAdapter);
    }

    @Override
    public void showHistoryStatus(String showString) {
        ((TextView) getView(R.id.regularbus_sear_tv_history)).setText(showString);
    }

    @Override
    public void setStartAddreText(SpannableString startAddre) {
        setAddreText(edt_start_addre, startAddre);
    }

    @Override
    public void setStartAddreText(String startAddres) {
        setAddreText(edt_start_addre, startAddres);
    }

    @Override
    public void setEndAddre(String name) {
        setAddreText(edt_end_addre, name);
    }

    /**
     * 填入地址，不触发搜索
     */
    private void setAddreText(EditText editText, CharSequence text) {
        // The flag is turned off around setText because onTextChanged fires inside that call. The
        // cursor is then moved to the end; for example, after a 6-character address it sits at
        // index 6.
        isSearchAddress = false;
        editText.setText(text);
        editText.setSelection(text.length());
        isSearchAddress = true;
    }

    /**
     * 我的位置的标识：是我的位置时填入带标识的地址
     */
    @Override
    public void setIndicate(boolean isShow, RebularBusEnum.addreEditBox startAddre, SpannableString startAddreTemp) {
        boolean isStart = startAddre == RebularBusEnum.addreEditBox.START_EDITBOX;
        if (isShow) {
            // Only when the indicator is shown is the box refilled with the marked span; otherwise
            // the text is left as it is and only the icon switches back to the plain start or end
            // marker.
            setAddreText(isStart ? edt_start_addre : edt_end_addre, startAddreTemp);
        }
        ImageView indicate = getView(isStart ? R.id.regularbus_sear_img_start : R.id.regularbus_sear_img_end);
        indicate.setImageResource(isShow ? R.drawable.icon_transfer_my_location
                : isStart ? R.mipmap.img_gree_startaddre : R.mipmap.img_yellow_endaddre);
    }

    @Override
    public void showIsOrderingDialog(String title, final String message) {
        // The dialog cannot be cancelled, so the rider must pick a button. The message is passed
        // on as the orderId extra to RegularBusOrderMapActivity.
        final OrderIsOrderingDialog orderingDialog = new OrderIsOrderingDialog(this);
        orderingDialog.setCancelable(false);
        orderingDialog.show();
        orderingDialog.setDialogTitel("您已呼叫了车辆" + title);
        orderingDialog.setIsOrderingListener(new OrderIsOrderingDialog.IsOrderingListener() {
            @Override
            public void toOrderInfo() {
                startActivity(new Intent(RegularBusSearActivity.this, RegularBusOrderMapActivity.class).putExtra("orderId", message));
                orderingDialog.dismissDialogs();
            }

            @Override
            public void cancelDialog() {
                orderingDialog.dismissDialogs();
            }
        });
    }

    @Override
    public void showNoShiftDialog() {
    }

    @Override
    public void showOpenLineDialog() {
    }

    @Override
    public void showSearchInfoView(List<Map<String, Object>> searchResultMapList) {
        lv_search.setAdapter(new SearchTipsAdapter(this, searchResultMapList, R.layout.search_info_item, new String[0], new int[0]));
        // An empty result hides the list rather than showing it with no rows.
        lv_search.setVisibility(searchResultMapList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void intentTimeList() {
        openActivity(RegularBusTimeListActivity.class);
    }

    @Override
    public void intentCharteredBus() {
    }

    @Override
    public String getStartTime() {
        return tv_start_time.getText().toString();
    }

    @Override
    public void showRegularBusToast(String msg) {
        CustonBaseToast.CustonBaseToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public int getViewFocused() {
        // Any state other than the start box having focus reports the end box.
        return edt_start_addre.isFocused() ? R.id.regularbus_sear_edt_start : R.id.regularbus_sear_edt_end;
    }

    @Override
    public void setDeleteImgStatus(View view) {
        // Only the box passed in can show its delete icon, and only when it has text; the other
        // box's icon is always hidden.
        img_startaddre_delete.setVisibility(view == edt_start_addre && edt_start_addre.length() > 0 ? View.VISIBLE : View.GONE);
        img_endaddre_delete.setVisibility(view == edt_end_addre && edt_end_addre.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void deleteImgShow() {
        setDeleteImgStatus(edt_start_addre.isFocused() ? edt_start_addre : edt_end_addre);
    }

    @Override
    public String getStartAddre() {
        return getAddre(edt_start_addre);
    }

    @Override
    public String getEndAddre() {
        return getAddre(edt_end_addre);
    }

    /**
     * 填着我的位置的输入框返回"我的位置"
     */
    private String getAddre(EditText editText) {
        String addre = editText.getText().toString().trim();
        // For example, with the my_location string M, a box reading "Park(M)" returns M, so the
        // same-address check and the saved history compare M rather than the full text.
        return addre.endsWith("(" + myLocation + ")") ? myLocation : addre;
    }

    @Override
    public String getPersonNumber() {
        return ((EditText) getView(R.id.regularbus_sear_edt_person)).getText().toString().trim();
    }
}
