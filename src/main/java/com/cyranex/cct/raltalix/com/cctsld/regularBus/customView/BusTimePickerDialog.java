/*
 * Shows a full-screen dialog with a picker of three day labels and cancel and confirm buttons, and
 * reports the choice through BusTimePickerListener. onCreate must run its steps in order: views
 * first, then setDate parses the dates argument into uDay, then initData compares it with the day
 * argument to build the list and the preset label. On confirm, the chosen label becomes a
 * timestamp offset by a day from GetNetworkTime.getWebsiteDatetime. That timestamp is also
 * formatted as year-month-day text, and both go to busTimeConfirm.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.Utils.GetNetworkTime;
import com.cyranex.cct.raltalix.com.cctsld.customview.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BusTimePickerDialog extends Dialog implements View.OnClickListener, PickerView.onSelectListener {

    // 设置按钮监听
    private BusTimePickerListener busTimePickerListener;
    private TextView tv_cancel;
    private TextView tv_confirm;
    private PickerView pv_day;
    private int uDay;
    private int sInitDay;
    private String uYear;
    private String uMonth;
    /**
     * Label currently chosen; initData sets it, onSelect updates it, and getSelseLDate reads it.
     */
    private String sSeleteDay;

    private String initDates;
    private String initDay;

    /**
     * dates is parsed by setDate; day must be in the same yyyy年MM月dd日 form.
     */
    public BusTimePickerDialog(Context context, String dates, String day) {
        super(context, R.style.dialog_fullscreen);
        this.initDates = dates;
        this.initDay = day;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bustime_picker_dialog);
        initView();
        setDate(initDates);
        initData();
    }

    private void initView() {
        tv_cancel = (TextView) findViewById(R.id.bustime_piacker_tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.bustime_piacker_tv_confirm);
        pv_day = (PickerView) findViewById(R.id.bustime_piacker_pv_day);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        pv_day.setOnSelectListener(this);
    }

    @Override
    public void onClick(View v) {
        // busTimePickerListener must be set with setOnBusTimeClickListener before either button is
        // tapped.
        switch (v.getId()) {
            case R.id.bustime_piacker_tv_cancel:
                busTimePickerListener.busTimeCancel();
                break;
            case R.id.bustime_piacker_tv_confirm:
                // The timestamp is computed once and the text is derived from it, so both values
                // passed on describe the same day.
                long longDate = getSelseLDate();
                String shortDate = getSelseSDate(longDate);
                busTimePickerListener.busTimeConfirm(shortDate, longDate);
                break;
        }
    }

    /**
     * <P>设置当前日期 参数的格式yyyy 年MM 月dd 日(item_view)</P>
     */
    public void setDate(String dates) {
        try {
            if (dates != null) {
                String date = dates.trim();
                // 11 is the length of the yyyy年MM月dd日 form. If dates is null or has another
                // length, uDay keeps its default 0, so initData takes its last branch. A
                // non-numeric part makes Integer.valueOf throw; the catch prints it and uDay is
                // left as it was.
                if (date != null && date.length() == 11) {
                    uYear = date.substring(0, 4);
                    uMonth = date.substring(5, 7);
                    // The whole date as a yyyyMMdd number, so that dates in other months compare too.
                    uDay = Integer.valueOf(uYear + uMonth + date.substring(8, 10));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData() {
        List<String> list = new ArrayList<>();
        // initDay must hold at least ten characters in the same form. Characters 0-3, 5-6 and 8-9
        // are joined, so a day written yyyy年03月05日 becomes the number yyyy0305.
        sInitDay = Integer.valueOf(initDay.substring(0, 4) + initDay.substring(5, 7) + initDay.substring(8, 10));
        // Whole dates are compared as yyyyMMdd numbers. In every branch the preset label is the
        // middle entry of the list.
        if (uDay == sInitDay) {//初始化日期和当前手机的日期相同时的状态
            list.add("昨天");
            list.add("今天");
            list.add("明天");
            sSeleteDay = "今天";
        } else if (uDay > sInitDay) {//初始化日期小于当前手机的日期的状态
            list.add("今天");
            list.add("明天");
            list.add("昨天");
            sSeleteDay = "明天";
        } else{//初始化日期大于当前手机的日期的状态
            list.add("明天");
            list.add("昨天");
            list.add("今天");
            sSeleteDay = "昨天";
        }
        pv_day.setData(list);
    }

    public void busTimePickerDismiss(){
        dismiss();
    }
    public interface BusTimePickerListener {
        void busTimeCancel();

        void busTimeConfirm(String date, long longDate);
    }

    // 公开的设置按钮事件监听的方法
    public void setOnBusTimeClickListener(BusTimePickerListener listener) {
        busTimePickerListener = listener;
    }

    @Override
    public void onSelect(String text) {
        sSeleteDay = text;
    }

    /**
     *
     * @return 传递给后台的选择的预约时间 (时间戳)
     */
    public long getSelseLDate(){
        long datetime = GetNetworkTime.getWebsiteDatetime();
        // Any label other than 昨天 or 明天, including 今天, returns the base time unchanged.
        if (sSeleteDay.equals("昨天")) {
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in an int before it is added to the
            // long.
            datetime -= 24 * 60 * 60 * 1000;
        } else if (sSeleteDay.equals("明天")) {
            datetime += 24 * 60 * 60 * 1000;
        }
        return datetime;
    }

    /**
     *
     * @param longDate 时间戳
     * @return 当前选择的时间 年转月日
     */
    private String getSelseSDate(long longDate)  {
        Calendar cld = Calendar.getInstance();
        cld.setTimeInMillis( longDate);
        int year = cld.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1. Month and day are then zero-padded to two
        // digits, so month 3 and day 5 give 03 and 05, matching the form setDate parses.
        // Calendar.getInstance uses the device's default time zone.
        int month = cld.get(Calendar.MONTH)+1;
        int day = cld.get(Calendar.DATE);

        String mS = "";
        String dS = "";
        if(month<10){
            mS = "0"+month;
        }else{
            mS = ""+month;
        }
        if(day<10){
            dS = "0"+day;
        }else{
            dS = ""+day;
        }
        StringBuffer sb = new StringBuffer();
        sb.append(year+"年"+mS+"月"+dS+"日");
        return sb.toString();
    }
}
