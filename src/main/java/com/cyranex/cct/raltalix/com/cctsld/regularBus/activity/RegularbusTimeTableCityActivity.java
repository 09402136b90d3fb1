/*
 * Station picker opened for a result by the timetable query screen. It reads the stationType extra
 * to title itself as the start or end picker, and it lists the entries of listArray through
 * RegularBusTimeTableCityAdapter. A tapped row sends back the chosen station and the same
 * stationType with result code TIME_TABLE, then closes. The return button closes without result
 * data.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.common.CarpoolCommon;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.RegularBusTimeTableCityAdapter;

import java.util.ArrayList;
import java.util.List;

public class RegularbusTimeTableCityActivity extends TccBaseActivity implements View.OnClickListener, RegularBusTimeTableCityAdapter.OnClickTimeTableListener {

    private ImageView img_return;
    private TextView tv_tetle;
    private ListView lv_list;
    private int stationType;
    private RegularBusTimeTableCityAdapter adapter;
    /**
     * Row positions reported by the adapter are used directly as indexes into this list.
     */
    private List<String> listArray = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_timetable_station);
        initView();
        initDate();
    }

    private void initView() {
        img_return = (ImageView) getView(R.id.bus_time_table_img_return);
        img_return.setOnClickListener(this);
        lv_list = (ListView) getView(R.id.bus_time_table_lv_list);
        tv_tetle = (TextView) getView(R.id.bus_time_table_tv_tetle);
    }

    private void initDate() {
        // Kept so it can be echoed back with the result; a value matching neither constant leaves
        // the title unset.
        stationType = getIntent().getIntExtra("stationType", 0);
        switch (stationType) {

            case CarpoolCommon.mapForResult.POI_START:

                tv_tetle.setText("选择出发站");

                break;

            case CarpoolCommon.mapForResult.POI_END:

                tv_tetle.setText("选择终点站");

                break;
        }

        adapter = new RegularBusTimeTableCityAdapter(listArray, this);
        lv_list.setAdapter(adapter);
        adapter.setOnClickTimeTableListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bus_time_table_img_return:
                finish();
                break;
        }

    }

    @Override
    public void onTameTableClick(int postion) {
        // Reuses the launching intent, which already carries stationType, and adds the station
        // name. setResult uses TIME_TABLE as the result code, while the query screen switches on
        // its own request code.
        Intent intent = getIntent();
        intent.putExtra("station", listArray.get(postion));
        intent.putExtra("stationType", stationType);
        setResult(CarpoolCommon.mapForResult.TIME_TABLE, intent);
        finish();
    }
}
