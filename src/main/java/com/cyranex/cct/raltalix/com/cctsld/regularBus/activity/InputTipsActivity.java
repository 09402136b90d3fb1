/*
 * Lets the user pick a boarding or drop-off point and hands the choice back to the caller as an
 * activity result. Typing in the text box fires asynchronous AMap input-tip queries, and a blank
 * box shows the user's saved search history instead; both fill the same list through the shared
 * mCurrentTipList and searchlist, whose positions must stay aligned. Tapping a row returns the tip
 * directly, or first resolves it with a POI keyword search when it has no POI ID, then stores it
 * in history and finishes with result 101. Result 103 means "my location", and the activity also
 * closes when an AddAddressEvent arrives on the default EventBus.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SearchView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.event.AddAddressEvent;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.SearchTipsAdapterNew;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.db.HistoryPoint;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.db.HistoryPointDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InputTipsActivity extends TccBaseActivity implements SearchView.OnQueryTextListener, Inputtips.InputtipsListener, AdapterView.OnItemClickListener, View.OnClickListener {
    private AutoCompleteTextView mSearchView;
    private ImageButton mBack;
    private ListView mInputListView;
    private SearchTipsAdapterNew mIntipAdapter;
    /**
     * Tips behind the rows currently shown; onItemClick indexes it by row position, so it must be
     * in the same order as searchlist.
     */
    private List<Tip> mCurrentTipList;
    /**
     * Names containing any of these are moved ahead of other tips by initTipDataList, and names
     * containing the first entry go first of all.
     */
    private String[] keyWords = {"汽车站", "客运站", "汽车客运", "客车站", "客站"};
    /**
     * Row data for SearchTipsAdapterNew, keyed by the from array; replaced wholesale by
     * showHistoryPoint and onGetInputtips.
     */
    List<Map<String, Object>> searchlist = new ArrayList<>();
    private String hintText;
    private HistoryPointDao historyPointDao;
    private TextView cancel_activity;
    private LinearLayout my_location;
    private PoiSearch poiSearch;
    /**
     * Most recent POI query; the search callback compares against it so a reply to an older query
     * is ignored.
     */
    private PoiSearch.Query query;
    private ProgressDialog progDialog = null;
    private int currentPage = 1;
    /**
     * The other endpoint already chosen by the caller, if any; returnResult rejects a tip at
     * exactly the same coordinates.
     */
    private LatLonPoint existPoint;
    private LinearLayout map_choose_locaiton;
    private TextView search_result;

    /**
     * 上下车点标志 1为上车点，2为下车点
     */
    private int signPoint;
    private String locationValue;
    private LinearLayout no_data;
    /**
     * Caller's text for the other endpoint; the "my location" click calls contains on it, so the
     * caller must supply the "value" extra.
     */
    private String anotherPointValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_aboard_tips);
        // Must run before setHintText, which sets the hint on the view found here.
        initSearchView();
        mInputListView = (ListView) findViewById(R.id.inputtip_list);
        mInputListView.setOnItemClickListener(this);
        my_location = (LinearLayout) findViewById(R.id.my_locaiton);
        my_location.setOnClickListener(this);
        map_choose_locaiton = (LinearLayout) findViewById(R.id.map_choose_locaiton);
        map_choose_locaiton.setOnClickListener(this);

        locationValue = getIntent().getStringExtra("value");

        cancel_activity = (TextView) findViewById(R.id.cancel_activity);
        cancel_activity.setOnClickListener(this);

        search_result = (TextView) findViewById(R.id.search_result);

        // Read before setHintText, which picks the hint from it; 0 or any other value leaves the
        // layout's hint unchanged.
        signPoint = getIntent().getIntExtra("sign_boarding_breakout_point", 0);
        existPoint = getIntent().getParcelableExtra("point");
        anotherPointValue = getIntent().getStringExtra("value");

        no_data = (LinearLayout) findViewById(R.id.no_data);

        setHintText();
        // The box starts empty, so the list opens on saved history rather than search results.
        showHistoryPoint();
    }

    private void showHistoryPoint() {
        search_result.setText("搜索历史");
        search_result.setVisibility(View.VISIBLE);
        if (historyPointDao == null) {
            historyPointDao = new HistoryPointDao();
        }

        // Loads only the current user's points, ordered by id; the flag differs from the one used
        // in saveHistoryPoint.
        List<HistoryPoint> list = historyPointDao.getFroEqAndOrderBy("userId", app.getUserId_2(), "id", false);
        if (list.size() > 0) {

            no_data.setVisibility(View.GONE);
            mInputListView.setVisibility(View.VISIBLE);

            List<Tip> tipList = new ArrayList<>();
            List<Map<String, Object>> tipDataList = new ArrayList<>();
            // Builds a row map and a Tip from each stored point in the same pass, so row i and
            // mCurrentTipList entry i describe the same place.
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("searchAddress", list.get(i).getTitle());
                map.put("searchDistrict", list.get(i).getAddress());

                Tip tip = new Tip();
                tip.setName(list.get(i).getTitle());
                // Restores coordinates, adcode and POI ID, so tapping a history row with a stored
                // POI ID returns it without a new search.
                tip.setPostion(new LatLonPoint(list.get(i).getLatitude(), list.get(i).getLontitude()));
                tip.setAdcode(list.get(i).getAdcode() + "");
                tip.setAddress(list.get(i).getAddress());
                tip.setID(list.get(i).getPointID());

                tipList.add(tip);
                tipDataList.add(map);
            }

            mCurrentTipList = tipList;
            searchlist = tipDataList;
            mIntipAdapter = new SearchTipsAdapterNew(this, searchlist,
                    R.layout.search_adapter_inputtips, from, to);
            mInputListView.setAdapter(mIntipAdapter);

        } else {

            // With no history the list is hidden and the empty-state view shown instead.
            no_data.setVisibility(View.VISIBLE);
            mInputListView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mSearchView.requestFocus();
        showSoftInput();
    }

    private void setHintText() {
        if (signPoint == 1) {
            mSearchView.setHint("输入上车点");
        } else if (signPoint == 2) {
            mSearchView.setHint("输入下车点");
        }
    }

    private void showSoftInput() {
        // Delays the keyboard by 250 ms, after onResume has requested focus; the task cancels its
        // own timer so it runs only once.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        mSearchView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(mSearchView, 0);
                timer.cancel();
            }
        }, 250);
    }

    private void initSearchView() {
        // Registered here and unregistered in onDestroy, so handleMapChooseLocation can close this
        // screen while it is alive.
        EventBus.getDefault().register(this);
        mSearchView = (AutoCompleteTextView) findViewById(R.id.keyWord);
        mSearchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every non-blank edit starts a new asynchronous query; replies arrive in
                // onGetInputtips.
                if (!IsEmptyOrNullString(s.toString())) {
                    InputtipsQuery inputquery = new InputtipsQuery(s.toString(), "贵阳");
                    // City limit is off, so the city only biases results and tips from other
                    // cities can still come back.
                    inputquery.setCityLimit(false);
                    Inputtips inputTips = new Inputtips(getApplicationContext(), inputquery);
                    inputTips.setInputtipsListener(InputTipsActivity.this);
                    inputTips.requestInputtipsAsyn();
                } else {
                    // Clearing the box drops search results and reloads history, but only after
                    // the adapter and tip list have been created.
                    if (mIntipAdapter != null && mCurrentTipList != null) {
                        searchlist.clear();
                        search_result.setVisibility(View.GONE);
                        mIntipAdapter.notifyDataSetChanged();
                        showHistoryPoint();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        // A reply that arrives after the user has cleared the box is dropped, so it cannot
        // overwrite the history list.
        if (IsEmptyOrNullString(mSearchView.getText().toString())) {
            return;
        }
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
            // An empty successful reply shows a toast and leaves the current rows in place.
            if (tipList.size() == 0) {
                ToastUtil.showToast("未找到结果，请尝试其他地址");
                return;
            }
            tipList.removeAll(new ArrayList<Tip>());
            mCurrentTipList = tipList;
            // initTipDataList reorders this same list in place, which keeps mCurrentTipList in
            // step with the returned rows.
            searchlist = initTipDataList(mCurrentTipList);

            if (searchlist.size() > 0) {
                search_result.setVisibility(View.VISIBLE);
                search_result.setText("搜索结果");
                no_data.setVisibility(View.GONE);
                mInputListView.setVisibility(View.VISIBLE);
            }

            mIntipAdapter = new SearchTipsAdapterNew(this, searchlist,
                    R.layout.search_adapter_inputtips, from, to);
            mInputListView.setAdapter(mIntipAdapter);
            mIntipAdapter.notifyDataSetChanged();
        } else if (rCode == 1804 || rCode == 1806 || rCode == 1802) {
            ToastUtil.showToast("网络不给力，请检查网络设置");
        } else {
            ToastUtil.showToast("未获取到地址，请重试");
        }
    }


    /**
     * Row map keys and the view IDs they fill in search_adapter_inputtips, matched by index.
     */
    String[] from = {"searchAddress", "searchDistrict"};
    int[] to = {R.id.search_tv_address, R.id.search_tv_district};

    /**
     * Moves keyword matches to the front and then builds one row per tip. Example: names A "X客运站",
     * B "Y", C "Z汽车站" give bustips [A, C], kongtips [C], bustips [C, A], and the final order [C,
     * A, B].
     */
    private List<Map<String, Object>> initTipDataList(List<Tip> list) {//汽车站相关tip排在前面
        List<Map<String, Object>> tipDataList = new ArrayList<>();
        List<Tip> bustips = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Tip tip = list.get(i);
            Log.e("zqf-poitem=", tip.getName());
            // Stops at the first matching keyword, so a tip is added to bustips at most once.
            for (String str : keyWords) {
                if (tip.getName().contains(str)) {
                    bustips.add(tip);
                    break;
                }
            }
        }

        List<Tip> kongtips = new ArrayList<>();
        for (int i = 0; i < bustips.size(); i++) {
            Tip tip = bustips.get(i);
            if (tip.getName().contains("汽车站")) {
                kongtips.add(tip);
            }
        }
        bustips.removeAll(kongtips);
        bustips.addAll(0, kongtips);
        Log.e("items", bustips.toString());
        // Mutates the caller's list rather than a copy, which is what keeps the rows and
        // mCurrentTipList aligned.
        list.removeAll(bustips);
        list.addAll(0, bustips);

        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("searchAddress", list.get(i).getName());
            // The second row line is district and address joined by one space.
            String dis = list.get(i).getDistrict() + " " + list.get(i).getAddress();
            if (dis.equals("")) {
                dis = "";
            }
            map.put("searchDistrict", dis);
            tipDataList.add(map);
        }
        return tipDataList;
    }

    private void showProgressDialog(String text) {
        // The dialog is created once and reused on later searches.
        if (progDialog == null) {
            progDialog = new ProgressDialog(this, 5);
        }
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(false);
        progDialog.setMessage("正在搜索" + "...");
        progDialog.show();
    }

    /**
     * 隐藏进度条对话框
     */
    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    protected void doSearchQuery(String text, PoiSearch.OnPoiSearchListener searchListener, String city) {
        // 显示进度框
        showProgressDialog(text);
        // Always asks for page 1, ten POIs per page; the city argument limits the search area.
        currentPage = 1;
        query = new PoiSearch.Query(text, "", city); // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageSize(10);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(searchListener);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 没有poiId时按name对poi详情进行搜索
     */
    private void searchPoint(final Tip tip) {
        // Only tips without a POI ID are searched; onItemClick sends the others straight to
        // returnResult.
        if (tip.getPoiID() == null || tip.getPoiID().equals("")) {
            //按关键字查询
            doSearchQuery(tip.getName(), new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int rcode) {
                    dissmissProgressDialog();
                    // Ignores a null result and any result that does not belong to the latest
                    // query.
                    if (result != null && result.getQuery().equals(query)) {// 是否是同一条
                        List<PoiItem> pois = result.getPois();
                        result.getSearchSuggestionCitys();
                        if (pois != null && pois.size() > 0) {
                            // Takes the first POI as the match; the new tip carries name,
                            // position, adcode and POI ID but no address.
                            PoiItem poiItem = pois.get(0);
                            Tip tip = new Tip();
                            tip.setName(poiItem.getTitle());
                            tip.setPostion(poiItem.getLatLonPoint());
                            tip.setAdcode(poiItem.getAdCode());
                            tip.setID(poiItem.getPoiId());
                            returnResult(tip);
                            Log.e("zqf-latlonpoint=", tip.getName() + "");
                        } else {
                            ToastUtil.showToast(getResources().getString(R.string.no_search_poi_result));
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            }, tip.getAdcode());
        }
    }

    /**
     * Row map of the last tapped item; saveHistoryPoint takes the stored title and address from
     * it, so it must be set before returnResult runs.
     */
    private Map<String, Object> selectedItem;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long inDex) {
        if (mCurrentTipList != null) {
            Tip tip = mCurrentTipList.get(position);
            // The same position indexes both the tip list and the adapter rows, which is valid
            // only while they are aligned.
            selectedItem = (Map<String, Object>) mIntipAdapter.getItem(position);
            if (tip.getPoiID() != null && !tip.getPoiID().equals("")) {
                returnResult(tip);
            } else {
                searchPoint(tip);
            }
        }
    }

    /**
     * Needs a tip with a position. A tip at exactly the other endpoint's coordinates gets a toast
     * and returns without saving or finishing.
     */
    public void returnResult(Tip tip) {
        if (existPoint != null && (existPoint.getLongitude() == tip.getPoint().getLongitude() && existPoint.getLatitude() == tip.getPoint().getLatitude())) {
            ToastUtil.showToast("起点与终点不能相同");
            return;
        } else {//保存历史
            saveHistoryPoint(tip);
        }

        Intent intent = new Intent();
        intent.putExtra("ExtraTip", tip);
        intent.putExtra("sign_boarding_breakout_point", signPoint);
        // Result 101 carries the chosen tip and echoes back which endpoint was being picked.
        setResult(101, intent);
        finish();
    }

    private void saveHistoryPoint(Tip tip) {
        if (historyPointDao == null) {
            historyPointDao = new HistoryPointDao();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", app.getUserId_2());
        // Ordered by id with the flag true; the first entry is deleted once ten or more exist.
        // Example: ten stored, one deleted, one added, so ten remain.
        List<HistoryPoint> points = historyPointDao.getFroEqAndOrderBy("userId", app.getUserId_2(), "id", true);
        if (points.size() >= 10) {
            historyPointDao.delete((points.get(0).getId()));
        }
        Map<String, Object> points_map = new HashMap<>();
        points_map.put("userId", app.getUserId_2());
        points_map.put("adcode", tip.getAdcode());
        points_map.put("title", tip.getName());

        // Finds an existing entry for the same user, adcode and name, so picking the same place
        // again replaces it instead of adding a duplicate.
        List<HistoryPoint> list = historyPointDao.getForFieldValuesArgs(points_map);
        if (list.size() != 0) {
            historyPointDao.delete(list.get(0).getId());
        }

        HistoryPoint historyPoint = new HistoryPoint();
        // Requires the tip's adcode to be an integer string.
        historyPoint.setAdcode(Integer.parseInt(tip.getAdcode()));
        // Title and address come from the tapped row, not from the tip, so a POI-resolved tip is
        // stored under the name the user tapped.
        historyPoint.setTitle(selectedItem.get("searchAddress").toString());
        historyPoint.setLatitude(tip.getPoint().getLatitude());
        historyPoint.setLontitude(tip.getPoint().getLongitude());
        historyPoint.setPointID(tip.getPoiID());
        historyPoint.setAddress(selectedItem.get("searchDistrict").toString());
        historyPoint.setUserId(app.getUserId_2());

        historyPointDao.add(historyPoint);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Intent intent = new Intent();
        intent.putExtra("AboardKeyWord", query);
        setResult(102, intent);
        finish();
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (!IsEmptyOrNullString(newText)) {
            InputtipsQuery inputtipsQuery = new InputtipsQuery(newText, "贵阳");
            inputtipsQuery.setCityLimit(false);
            Inputtips inputTips = new Inputtips(getApplicationContext(), inputtipsQuery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        } else {
            if (mIntipAdapter != null && mCurrentTipList != null) {
                mCurrentTipList.clear();
                mIntipAdapter.notifyDataSetChanged();
            }
        }
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_locaiton:
                // Refuses "my location" when the other endpoint's text already contains that
                // label.
                if (anotherPointValue.contains("我的位置")) {//判断起点 与终点不能相同
                    ToastUtil.showToast("起点与终点不能相同");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("sign_boarding_breakout_point", signPoint);
                // Result 103 tells the caller to use the current location; the chosen point itself
                // is not sent.
                setResult(103, intent);
                // Empty hook that subclasses can override; it runs after the result is set and
                // before finish.
                onSelectMyLocation();
                finish();
                break;
            case R.id.map_choose_locaiton:
                // Opens map picking on top of this screen and passes the other endpoint along;
                // this screen stays open until an AddAddressEvent closes it.
                Intent intentChooseLocation = new Intent(this, ChoosePlaceActivity.class);
                intentChooseLocation.putExtra("sign_boarding_breakout_point", signPoint);
                intentChooseLocation.putExtra("point", existPoint);
                startActivity(intentChooseLocation);
                break;
            case R.id.cancel_activity:
                finish();
                break;
        }
    }

    protected void onSelectMyLocation() {
    }

    public static boolean IsEmptyOrNullString(String content) {
        // Whitespace-only text counts as empty, so a box holding only spaces shows history rather
        // than starting a search.
        return (content == null) || (content.trim().length() == 0);
    }

    @Subscribe
    public void handleMapChooseLocation(AddAddressEvent addAddressEvent) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
