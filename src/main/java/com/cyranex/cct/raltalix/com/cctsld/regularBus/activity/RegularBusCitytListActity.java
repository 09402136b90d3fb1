/*
 * Lists the city names carried in the timeTableModel extra and returns the tapped city's index to
 * the caller. initData copies each bean's name in order, so a row position equals the index into
 * the original list. A tap puts timeTableIndex on the launching intent and finishes with result
 * code 2020.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.RegularBusTimeTableCityAdapter;

import raltalix.beans.callbackbeans.hera.BusTableCBBean;

import java.util.ArrayList;
import java.util.List;

/**
 * description:城际巴士时刻表城市列表Activity
 *
 */
public class RegularBusCitytListActity extends TccBaseActivity implements View.OnClickListener, RegularBusTimeTableCityAdapter.OnClickTimeTableListener {
    private ImageView img_return;
    private ListView lv_list;
    private List<BusTableCBBean.RlBean> listpage = new ArrayList<>();
    private List<String> listName = new ArrayList<>();
    private RegularBusTimeTableCityAdapter ctityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_timetable_citylist);
        initView();
        initData();
    }

    private void initView() {
        img_return = (ImageView) getView(R.id.bus_time_ctity_img_return);
        img_return.setOnClickListener(this);
        lv_list = (ListView) getView(R.id.bus_time_ctity_lv_list);
    }

    private void initData() {
        listpage = (List<BusTableCBBean.RlBean>) getIntent().getSerializableExtra("timeTableModel");
        // With a null or empty extra, no adapter is set and the list shows nothing.
        if (listpage == null || listpage.size() == 0) {
            return;
        }
        for(int i = 0; i < listpage.size(); i++){
            listName.add(listpage.get(i).getName());
        }
        ctityAdapter = new RegularBusTimeTableCityAdapter(listName, this);
        lv_list.setAdapter(ctityAdapter);
        ctityAdapter.setOnClickTimeTableListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bus_time_ctity_img_return:
                finish();
                break;

            default:
                break;
        }
    }

    /**点击了城市（选择城市发车时刻）*/
    @Override
    public void onTameTableClick(int index) {
        // Reuses the intent that started this screen, so the caller's original extras come back
        // with the result along with the index.
        Intent intent = getIntent();
        intent.putExtra("timeTableIndex", index);
        // The caller must check for result code 2020 to read timeTableIndex.
        setResult(2020, intent);
        finish();
    }
}
