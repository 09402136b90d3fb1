/*
 * Lets the user pick a service station from a list loaded for the orgId stored in shared
 * preferences, with keyword filtering and a letter index bar. getCityList asks for all stations
 * with an empty keyword, drops those without an orgName, and moves names whose pinyin initial is
 * not a letter to the end before building the adapter and the bar's letters. Typing filters by
 * case-insensitive substring through searchName, clearing the text restores the full list through
 * searchNameKeyNull, and touching a letter jumps the list to that group. setItemClick returns the
 * chosen station to the caller with result code 8008 and closes.
 */
package com.cyranex.cct.raltalix.com.cctsld.expressDown.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.raltalix.energyfly.core.Utils.SharePreferencesUtils;
import com.raltalix.energyfly.core.Utils.Utils;
import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.customView.CustonIconAndTextToast;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.adapter.SelectServerStationAdapter;
import com.cyranex.cct.raltalix.com.cctsld.expressDown.customview.QuickLocationBar;

import raltalix.beans.callbackbeans.smalllogistics.FindByAdcodeAndKeyWordCBBean;
import raltalix.beans.inputbeans.smalllogistics.FindByAdcodeAndKeyWordInput;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择服务站列表页面
 */

public class SelectServiceStationActivity extends TccBaseActivity implements View.OnClickListener, TextWatcher {
    private AutoCompleteTextView actv_input;
    private ImageView img_delete;
    private ListView lv_content;


    /**
     * Full station list in display order; it stays null until the request succeeds, and each
     * filter pass sets the show flag on its entries.
     */
    private List<FindByAdcodeAndKeyWordCBBean.DataBean> mCityNames;
    private SelectServerStationAdapter adapter;
    private QuickLocationBar qbr_content;
    private ImageView img_search_fo;
    private LinearLayout rl_not_content;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置 屏幕常亮
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_select_service_station);
        initView();
        // The request starts right after the views are bound, and the loading indicator shown in
        // initView is closed in its callbacks.
        getCityList();


    }

    /**
     * 初始化控件
     */
    private void initView() {
        showCommmonLoading(this);
        ((ImageView) getView(R.id.select_service_station_img_return)).setOnClickListener(this);
        actv_input = getView(R.id.select_service_station_actv_input);
        // The activity is its own TextWatcher: non-empty text filters in onTextChanged, and empty
        // text restores the list in afterTextChanged.
        actv_input.addTextChangedListener(this);
        lv_content = getView(R.id.select_service_station_lv_content);
        qbr_content = getView(R.id.select_service_station_qbr_content);
        qbr_content.setOnTouchLitterChangedListener(new LetterListViewListener());
        img_search_fo = getView(R.id.select_service_station_img_search_fo);
        img_delete = getView(R.id.select_service_station_img_delete);
        img_delete.setOnClickListener(this);
        rl_not_content = getView(R.id.select_service_station_rl_not_content);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_service_station_img_return:
                finish();
                break;

            case R.id.select_service_station_img_delete:
                actv_input.setText("");
                break;
        }

    }


    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            // Filtering is posted to the current thread's looper, so it runs after this
            // text-change callback returns rather than inside it.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    searchName(s.toString());
                }
            });
            img_delete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field, including through the delete icon, restores the whole list and hides
        // the icon.
        if (s == null || ZXBusUtil.isEmptyOrNullString(s.toString())) {
            searchNameKeyNull();
            img_delete.setVisibility(View.GONE);
        }
    }

    /**
     * 输入关键字部分内容显示
     *
     * @param keys 关键字
     */
    public synchronized void searchName(String keys) {
        List<FindByAdcodeAndKeyWordCBBean.DataBean> mperson = new ArrayList<>();
        List<FindByAdcodeAndKeyWordCBBean.DataBean> mInPerson = new ArrayList<>();
        // mInPerson is a snapshot in the same order as mCityNames, so index i names the same
        // station in both lists during the loop.
        if (mCityNames != null) {
            mInPerson.addAll(mCityNames);
        }
        if (mCityNames != null && mCityNames.size() > 0) {
            for (int i = 0; i < mInPerson.size(); i++) {
                // Matching is a case-insensitive substring test on orgName: the key "ab" matches
                // "xAbc". Each station's show flag is set to the result, and matches are collected
                // in list order.
                if (true == mInPerson.get(i).getOrgName().toLowerCase().contains(keys.toLowerCase())) {
                    mCityNames.get(i).setShow(true);
                    mperson.add(mCityNames.get(i));
                } else {
                    mCityNames.get(i).setShow(false);
                }
            }
            adapter.setCount(mperson);
            lv_content.setSelection(0);
        }
        // When nothing matched or the data is not loaded yet, mperson is empty, the letter bar
        // gets no letters, and the no-content layout is shown.
        List<String> sections = new ArrayList<>();
        for (FindByAdcodeAndKeyWordCBBean.DataBean city : mperson) {
            boolean flag = false;
            for (String str : adapter.getLetters()) {
                // The group key is "A" for any name whose pinyin initial is made of letters and
                // "#" otherwise, and a station adds a section only when that key appears in the
                // adapter's letters.
                String a = Utils.getPinYinFirst(city.getOrgName()).matches("[A-Za-z]+") ? "A" : "#";
                if (a.equals(str.toString())) {
                    flag = true;
                }
            }
            if (flag) {
                String name = Utils.getPinYinFirst(city.getOrgName());
                //非英文字归为'#'组
                if (!name.matches("[A-Za-z]+")) {
                    sections.add("#");
                } else {
                    sections.add(name);
                }
            }
        }

        // Only adjacent duplicates are removed, so sections [B, B, C] become [B, C]: at i=0 the
        // first B equals the next one and is removed, and i-- makes the loop test index 0 again.
        // Equal letters that are not next to each other would both stay.
        for (int i = 0; i < sections.size(); i++) {
            if (i < sections.size() - 1) {
                if (sections.get(i).equals(sections.get(i + 1))) {
                    sections.remove(i);
                    i--;
                }
            } else {
                // The last entry is compared with the one before it only when at least two
                // sections remain.
                if (sections.size() > 1) {
                    if (sections.get(i).equals(sections.get(i - 1))) {
                        sections.remove(i);
                        i--;
                    }
                }

            }
        }
        String[] arr = sections.toArray(new String[sections.size()]);
        //设置字母的可见性
        qbr_content.setCharacters(arr);
        // An empty section array means no station is shown, so the no-content layout replaces the
        // list.
        if (arr.length > 0) {
            rl_not_content.setVisibility(View.GONE);
        } else {
            rl_not_content.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 关键字为空时显示全部内容
     */
    public void searchNameKeyNull() {
        // Every station is shown again and the bar gets the adapter's own sections; with no data,
        // only the no-content layout changes.
        if (mCityNames != null && mCityNames.size() > 0) {
            for (FindByAdcodeAndKeyWordCBBean.DataBean cityBean : mCityNames) {
                cityBean.setShow(true);
            }
            adapter.setCount(mCityNames);
            lv_content.setSelection(0);
            qbr_content.setCharacters(adapter.getSections());
        }
        if (mCityNames != null && mCityNames.size() > 0) {
            rl_not_content.setVisibility(View.GONE);
        } else {
            rl_not_content.setVisibility(View.VISIBLE);
        }

    }


    private void getCityList() {
        FindByAdcodeAndKeyWordInput input = new FindByAdcodeAndKeyWordInput();
        // The orgId comes from shared preferences, and the empty keyword requests the unfiltered
        // list.
        input.setOrgId(SharePreferencesUtils.getString("orgId"));
        input.setKeyWord("");
        input.setCallback(new ModulesCallback<FindByAdcodeAndKeyWordCBBean>(FindByAdcodeAndKeyWordCBBean.class) {
                              @Override
                              public void onSuccess(FindByAdcodeAndKeyWordCBBean findLogisticsHistoryCBBean) {
                                  int rc = findLogisticsHistoryCBBean.getRc();
                                  // A non-zero rc shows the server message and leaves mCityNames
                                  // and the adapter unset, so later searches find nothing.
                                  if (rc != 0) {
                                      CustonIconAndTextToast.CustonIconAndTextToast(SelectServiceStationActivity.this, findLogisticsHistoryCBBean.getRmsg(), 0, false, null);
                                  } else {
                                      mCityNames = findLogisticsHistoryCBBean.getData();

                                      // Removing at i and then stepping back with i-- keeps the
                                      // next element from being skipped: for names [X, "", Y], the
                                      // blank entry at 1 is removed and Y, now at 1, is still
                                      // checked.
                                      for (int i = 0; i < mCityNames.size(); i++) {
                                          if (CommonUtils.isEmptyOrNullString(mCityNames.get(i).getOrgName())) {
                                              mCityNames.remove(i);
                                              i--;
                                          }
                                      }

                                      List<FindByAdcodeAndKeyWordCBBean.DataBean> other = new ArrayList<FindByAdcodeAndKeyWordCBBean.DataBean>();
                                      for (int i = 0; i < mCityNames.size(); i++) {
                                          // Stations whose pinyin initial is not a letter are
                                          // split off and appended after the others, so for [B, 1,
                                          // A] the order becomes [B, A, 1]; letter-initial entries
                                          // keep the order the server sent.
                                          if (!Utils.getPinYinFirst(mCityNames.get(i).getOrgName()).matches("[A-Za-z]+")) {
                                              other.add(mCityNames.get(i));
                                              mCityNames.remove(i);
                                              i--;
                                          }
                                      }
                                      mCityNames.addAll(other);
                                      // The adapter is only created here, and searchName and the
                                      // letter listener read it afterwards.
                                      adapter = new SelectServerStationAdapter(mCityNames, SelectServiceStationActivity.this);
                                      lv_content.setAdapter(adapter);
                                      qbr_content.setCharacters(adapter.getSections());
                                  }
                                  // The loading indicator is closed on both the rc error path and
                                  // the success path.
                                  dismissCommmonLoading();

                              }

                              @Override
                              public void onError(int retCode, String errorMessage) {
                                  dismissCommmonLoading();
                                  showErrorMessage(retCode);
                              }
                          }
        );
        App.getInstance().Scheduler("smallLogistics", "findByAdcodeAndKeyWord", input);
    }

    private class LetterListViewListener implements QuickLocationBar.OnTouchLetterChangedListener {
        @Override
        public void touchLetterChanged(String s) {
            // Touches before the list has loaded are ignored, and so is a letter that has no entry
            // in the adapter's position map.
            if (adapter != null) {
                Map<String, Integer> citiess = adapter.getCityMap();
                if (citiess.get(s) != null) {
                    int pos = citiess.get(s);
                    lv_content.setSelection(pos);
                }
            }

        }
    }

    public void setItemClick(FindByAdcodeAndKeyWordCBBean.DataBean selectServiceStationModel) {
        Intent intent = new Intent();
        intent.putExtra("selectServiceStationModel", selectServiceStationModel);
        // The chosen station is returned under the "selectServiceStationModel" extra, and the
        // caller tells this result apart by code 8008.
        setResult(8008, intent);
        finish();
    }

    /**
     * Code -10003 reports no network; any other code shows the "network unstable, retry" toast.
     */
    private void showErrorMessage(int retCode) {
        switch (retCode) {
            case -10003:
                CustonIconAndTextToast.CustonIconAndTextToast(this, "无网络，请检查网络设置", 0, false, null);
                break;
            case -10004:
                CustonIconAndTextToast.CustonIconAndTextToast(this, "网络不稳定，请重试", 0, false, null);
                break;
            default:
                CustonIconAndTextToast.CustonIconAndTextToast(this, "网络不稳定，请重试", 0, false, null);
                break;
        }
    }
}
