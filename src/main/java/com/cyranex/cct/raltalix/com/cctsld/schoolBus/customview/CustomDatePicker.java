/*
 * Builds the list of selectable days once, in the constructor, and shows it as the labels of an
 * index wheel; the hour and minute wheels run 0–23 and 0–59. show moves the wheels to a given
 * time, and the confirm button builds the result from the chosen day's text plus the wheels.
 * Confirm does not close the dialog, while the other button it listens to closes it without a
 * result.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.cyranex.cct.raltalix.com.cctsld.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日期时间滚轮对话框。可选日期为构造时给出的起止时间（"yyyy-MM-dd HH:mm"）之间的每一天；
 * showSpecificTime(false) 时只选日期，时分为 00:00。确定后把 "yyyy-MM-dd HH:mm" 交给
 * ResultHandler，对话框由调用方在接受结果后用 dissmissDataTimeDialog 关闭。
 */
public class CustomDatePicker implements View.OnClickListener {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String DAY_FORMAT = "yyyy-MM-dd";
    private static final String MINUTE_FORMAT = "yyyy-MM-dd HH:mm";
    private final ResultHandler handler;
    private final Dialog dialog;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private final List<String> days = new ArrayList<>();
    private boolean showTime = true;

    public CustomDatePicker(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        handler = resultHandler;
        dialog = new Dialog(context);
        dialog.setContentView(R.layout.custom_date_picker);
        dayPicker = dialog.findViewById(R.id.date_picker_day);
        hourPicker = dialog.findViewById(R.id.date_picker_hour);
        minutePicker = dialog.findViewById(R.id.date_picker_minute);
        dialog.findViewById(R.id.date_picker_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.date_picker_sure).setOnClickListener(this);

        SimpleDateFormat dayFormat = new SimpleDateFormat(DAY_FORMAT, Locale.CHINA);
        Calendar day = Calendar.getInstance();
        // Both ends are cut to midnight by formatting them as days and parsing them back, so the
        // time of day never changes which days are listed.
        day.setTime(parse(dayFormat.format(parse(startDate, MINUTE_FORMAT)), DAY_FORMAT));
        Date last = parse(dayFormat.format(parse(endDate, MINUTE_FORMAT)), DAY_FORMAT);
        // A do-while, so the start day is always listed, even when the end lies before it; the end
        // day is included, e.g. a start on day D and an end on D+2 give D, D+1 and D+2.
        do {
            days.add(dayFormat.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (!day.getTime().after(last));
        dayPicker.setMinValue(0);
        dayPicker.setMaxValue(days.size() - 1);
        dayPicker.setDisplayedValues(days.toArray(new String[0]));
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(23);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
    }

    public void showSpecificTime(boolean show) {
        showTime = show;
        hourPicker.setVisibility(show ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setIsLoop(boolean loop) {
        dayPicker.setWrapSelectorWheel(loop);
        hourPicker.setWrapSelectorWheel(loop);
        minutePicker.setWrapSelectorWheel(loop);
    }

    /**
     * 打开对话框并选中给出的时间（"yyyy-MM-dd" 或 "yyyy-MM-dd HH:mm"）；不在范围内的日期选第一天
     */
    public void show(String time) {
        Calendar selected = Calendar.getInstance();
        // Text longer than 10 characters, the length of a bare day, is parsed with minutes; a null
        // or unreadable time falls back to now.
        selected.setTime(parse(time, time != null && time.trim().length() > 10 ? MINUTE_FORMAT : DAY_FORMAT));
        int index = days.indexOf(new SimpleDateFormat(DAY_FORMAT, Locale.CHINA).format(selected.getTime()));
        dayPicker.setValue(Math.max(0, index));
        // Hour and minute are set even when their wheels are hidden; with showTime false the
        // result ignores them anyway.
        hourPicker.setValue(selected.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(selected.get(Calendar.MINUTE));
        dialog.show();
    }

    public void dissmissDataTimeDialog() {
        dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.date_picker_sure) {
            String time = days.get(dayPicker.getValue()) + " "
                    + (showTime ? String.format(Locale.CHINA, "%02d:%02d", hourPicker.getValue(), minutePicker.getValue()) : "00:00");
            handler.handle(time);
        } else {
            dialog.dismiss();
        }
    }

    private static Date parse(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
        } catch (ParseException | NullPointerException e) {
            return new Date();
        }
    }
}
