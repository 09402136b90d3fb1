/*
 * Shows a dialog with three linked wheels for day, hour and minute, and posts the chosen time of
 * day over EventBus. processLogic first styles the wheels; then fetchData builds the labels, and
 * bindDataToWheelView fills and links the wheels so that the selected day looks up its hours and
 * the selected hour looks up its minutes in the two maps. Hour labels run from 00点 to 23点 and
 * minute labels from 00分 to 59分, all padded to two digits, which the confirm handler relies on
 * when it cuts out the numbers.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.pop;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.adapter.MyWheelViewAdapter;
import com.cyranex.cct.raltalix.com.cctsld.base.app.BaseDialogFragment;
import com.cyranex.cct.raltalix.com.cctsld.event.SelectorRidingTimeDialogEvent;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RidingTimeDialogFragment extends BaseDialogFragment {

    public static String tag = "陪护时间";
    private TextView cancel_btn;
    private TextView confirm_btn;
    private WheelView<String> daysWheel;
    private WheelView<String> hoursWheel;
    private WheelView<String> minutesWheel;

    /**
     * Only one day is offered; its label is the key into hours.
     */
    private List<String> days = Arrays.asList("今天");
    /**
     * Maps a day label to its hour labels.
     */
    private HashMap<String, List<String>> hours = new HashMap<>();
    /**
     * Maps an hour label to its minute labels; it is keyed by hour text alone, so the same hour on
     * different days would share one entry.
     */
    private HashMap<String, List<String>> minutes = new HashMap<>();


    public static RidingTimeDialogFragment newInstance() {
        Bundle args = new Bundle();
        RidingTimeDialogFragment fragment = new RidingTimeDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected void initView(View v) {
        cancel_btn = (TextView) v.findViewById(R.id.cancel_btn);
        confirm_btn = (TextView) v.findViewById(R.id.confirm_btn);
        daysWheel = (WheelView<String>) v.findViewById(R.id.wheel_nurse_day);
        hoursWheel = (WheelView<String>) v.findViewById(R.id.wheel_nurse_hour);
        minutesWheel = (WheelView<String>) v.findViewById(R.id.wheel_nurse_minute);
    }

    @Override
    protected void setListener() {
        cancel_btn.setOnClickListener(this);
        confirm_btn.setOnClickListener(this);
    }

    @Override
    protected void processLogic() {
        setWheelViewStyle();
        fetchData();
    }


    /**
     * All three wheels share one style object, and each gets its own MyWheelViewAdapter.
     */
    private void setWheelViewStyle() {
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.selectedTextSize = 16;
        style.textSize = 16;
        style.textColor = Color.parseColor("#A6EDD1");
        style.selectedTextColor = Color.parseColor("#21d38c");
        style.holoBorderColor = Color.parseColor("#cccccc");
        daysWheel.setStyle(style);
        daysWheel.setWheelAdapter(new MyWheelViewAdapter(context));
        daysWheel.setSkin(WheelView.Skin.Holo);
        hoursWheel.setStyle(style);
        hoursWheel.setWheelAdapter(new MyWheelViewAdapter(context));
        hoursWheel.setSkin(WheelView.Skin.Holo);
        minutesWheel.setStyle(style);
        minutesWheel.setWheelAdapter(new MyWheelViewAdapter(context));
        minutesWheel.setSkin(WheelView.Skin.Holo);

        // On a day change, the hour wheel is reloaded from hours using the newly selected day, and
        // the day-to-hour map is linked again.
        daysWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldSelection, String oldItem) {
                List<String> mins = new ArrayList<>();
                java.util.Date nowDate = new java.util.Date();
                GregorianCalendar nowCalendar = new GregorianCalendar();
                nowCalendar.setTime(nowDate);
                HashMap<String, List<String>> dailyHours = new HashMap<>();
                hoursWheel.setWheelData(hours.get(daysWheel.getSelectionItem()));
                daysWheel.joinDatas(hours);
            }
        });

        // On an hour change, the minute wheel is reloaded from minutes using the selected hour
        // label, and the hour-to-minute map is linked again.
        hoursWheel.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener<String>() {
            @Override
            public void onItemSelected(int oldSelection, String oldItem) {
                List<String> mins = new ArrayList<>();
                java.util.Date nowDate = new java.util.Date();
                GregorianCalendar nowCalendar = new GregorianCalendar();
                nowCalendar.setTime(nowDate);
                int nowMinute = nowCalendar.get(Calendar.MINUTE);
                HashMap<String, List<String>> dailyHours = new HashMap<>();
                minutesWheel.setWheelData(minutes.get(hoursWheel.getSelectionItem()));
                hoursWheel.joinDatas(minutes);
            }
        });
    }

    private void fetchData() {
        List<String> minuteList = new ArrayList<>();
        List<String> hourList = new ArrayList<>();
        java.util.Date nowDate = new java.util.Date();
        GregorianCalendar nowCalendar = new GregorianCalendar();
        nowCalendar.setTime(nowDate);
        // The same two list objects are refilled for each day and stored in the maps, so every
        // hour maps to one shared list of 60 minutes.
        for (int i = 0; i < days.size(); i++) {
            //分
            minuteList.clear();
            hourList.clear();
            // Pads 0 to 9 with a zero, so 5 becomes 05分 and every label starts with two digits.
            for (int k = 0; k < 60; k++) {
                if (k < 10) {
                    minuteList.add("0" + k + "分");
                } else {
                    minuteList.add(k + "分");
                }
            }
            //时
            for (int l = 0; l < 24; l++) {
                if (l < 10) {
                    hourList.add("0" + l + "点");
                } else {
                    hourList.add(l + "点");
                }
            }

            hours.put(days.get(i), hourList);
            // Keys each of the 24 hour labels, such as 07点, to the minute list.
            for (int n = 0; n < 24; n++) {
                minutes.put(hours.get(days.get(i)).get(n), minuteList);
            }
        }
        bindDataToWheelView();
    }


    private void bindDataToWheelView() {

        // Data is loaded in the order day, hour, minute, because each lookup uses the selection of
        // the wheel before it.
        daysWheel.setWheelData(days);
        hoursWheel.setWheelData(hours.get(daysWheel.getSelectionItem()));
        minutesWheel.setWheelData(minutes.get(hoursWheel.getSelectionItem()));
        daysWheel.setSelection(0);
        hoursWheel.setSelection(0);
        minutesWheel.setSelection(0);

        daysWheel.join(hoursWheel);
        daysWheel.joinDatas(hours);
        hoursWheel.join(minutesWheel);
        hoursWheel.joinDatas(minutes);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                dismiss();
                break;
            case R.id.confirm_btn:
                String hour = hoursWheel.getSelectionItem();
                String munite = minutesWheel.getSelectionItem();
                // Both labels carry their number in their first two characters, so 07点 and 45分
                // become the posted text 07:45.
                hour = hour.substring(0, 2);
                munite = munite.substring(0, 2);
                SelectorRidingTimeDialogEvent event = new SelectorRidingTimeDialogEvent(hour + ":" + munite);
                // The event goes to the default EventBus before the dialog closes; cancel closes
                // it without posting.
                EventBus.getDefault().post(event);
                dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_riding_time_dialog;
    }
}
