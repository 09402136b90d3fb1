/*
 * Shows the timetable for the stations and the day handed over by the query screen, and lets the
 * user step that day back or forward. The day is kept as a millisecond timestamp in the string
 * field time. Each step parses it with Long.valueOf, shifts it by one day and writes it back as a
 * string. An accepted step relabels the date through getSelseSDate, sets isShow to "是" and calls
 * requestTime. Both directions are bounded against GetNetworkTime.getWebsiteDatetime().
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.GetNetworkTime;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.adapter.RegularBusTimeTableListAdapter;

import java.util.Calendar;

public class RegularBusTimeTableListActivity extends TccBaseActivity implements View.OnClickListener {


    private ImageView img_return;
    private TextView tv_startaddre, tv_endaddre;
    private ListView lv_listview;
    private TextView tv_yesterday, tv_nowadays, tv_acquired;
    private String startAddre, endAddre;
    /**
     * A preformatted date string from the query screen, shown as it is at start; labels after a
     * step are built by getSelseSDate instead.
     */
    private String initdate;
    private String time;
    private String date;
    private String isShow;
    private RegularBusTimeTableListAdapter busTimeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regularbus_time_table_list);
        initView();
        initDate();
    }

    private void initDate() {
        Intent intent = getIntent();
        startAddre = intent.getStringExtra("startAddre");
        endAddre = intent.getStringExtra("endAddre");
        time = intent.getStringExtra("time");
        initdate = intent.getStringExtra("date");
        isShow = intent.getStringExtra("isShow");
        tv_startaddre.setText(startAddre);
        tv_endaddre.setText(endAddre);
        showDate(initdate);
        requestTime();
    }

    private void initView() {
        img_return = (ImageView) getView(R.id.time_table_list_img_return);
        img_return.setOnClickListener(this);
        tv_startaddre = (TextView) getView(R.id.time_table_list_tv_startaddre);
        tv_endaddre = (TextView) getView(R.id.time_table_list_tv_endaddre);
        lv_listview = (ListView) getView(R.id.time_table_list_lv_listview);
        tv_yesterday = (TextView) getView(R.id.time_table_list_tv_yesterday);
        tv_yesterday.setOnClickListener(this);
        tv_nowadays = (TextView) getView(R.id.time_table_list_tv_nowadays);
        tv_acquired = (TextView) getView(R.id.time_table_list_tv_acquired);
        tv_acquired.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        long ll = 0;
        switch (v.getId()) {
            case R.id.time_table_list_img_return:
                finish();
                break;
            case R.id.time_table_list_tv_yesterday:
                // One day in milliseconds, 86,400,000; the int product fits because it is below
                // Integer.MAX_VALUE.
                ll = 24 * 60 * 60 * 1000;
                long websiteDatetime = GetNetworkTime.getWebsiteDatetime();
                // Steps back only while the selected time is no earlier than one day before the
                // network time. With network time N and time N, the check passes and time becomes
                // N − 86,400,000. Long.valueOf throws if time is null or not a decimal number.
                if ((websiteDatetime - ll) <= Long.valueOf(time)) {
                    time = "" + (Long.valueOf(time) - ll);
                    showDate(getSelseSDate(Long.valueOf(time)));

                    // isShow comes straight from the intent extra and must be non-null here; after
                    // any accepted step it is "是".
                    if (isShow.equals("否")) {
                        isShow = "是";
                    }
                    requestTime();
                }
                break;
            case R.id.time_table_list_tv_acquired:
                ll = 24 * 60 * 60 * 1000;
                // Upper bound for stepping forward: the network time plus one day.
                long tomorrow = GetNetworkTime.getWebsiteDatetime() + ll;
                // Also requires the selected calendar date to differ from tomorrow's date, so the
                // step never goes past tomorrow.
                if (tomorrow >= Long.valueOf(time) && !getSelseSDate(tomorrow).
                        equals(getSelseSDate(Long.valueOf(time)))) {
                    time = "" + (Long.valueOf(time) + ll);
                    showDate(getSelseSDate(Long.valueOf(time)));

                    if (isShow.equals("否")) {
                        isShow = "是";
                    }
                    requestTime();
                }


                break;
        }
    }


    private void requestTime() {


    }

    /**
     * Formats the timestamp in the device's default time zone as the year, then the zero-padded
     * month and day, joined by 年, 月 and 日. Calendar.MONTH is zero-based, hence the +1. For
     * example, month 3 and day 7 give "03月07日" after the year.
     */
    private String getSelseSDate(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String timeMonth = "";
        if (month < 10) {
            timeMonth = "0" + month;
        } else {
            timeMonth = "" + month;
        }
        String timeDay = "";
        if (day < 10) {
            timeDay = "0" + day;
        } else {
            timeDay = "" + day;
        }
        StringBuffer stringBuffer = new StringBuffer().append(year + "年" + timeMonth + "月" + timeDay + "日");

        return stringBuffer.toString();
    }

    private void showDate(String initdate) {
        tv_nowadays.setText(initdate);
    }
}
