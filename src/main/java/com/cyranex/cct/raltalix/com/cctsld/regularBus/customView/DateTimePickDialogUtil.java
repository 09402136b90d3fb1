/*
 * Static helpers that move between minute-precision "yyyy-MM-dd HH:mm" text and epoch
 * milliseconds, plus current-time text at minute or second precision. Each call builds its own
 * SimpleDateFormat, because SimpleDateFormat is not safe to share across threads.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.customView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：选择器给出的 "yyyy-MM-dd HH:mm" 与毫秒时间戳之间的换算，以及列表的刷新时间文字
 */
public class DateTimePickDialogUtil {
    private static final String MINUTE_FORMAT = "yyyy-MM-dd HH:mm";

    /**
     * "yyyy-MM-dd HH:mm" 转毫秒时间戳；无法解析时为 0
     */
    public static long date2TimeStamps(String date) {
        try {
            // The text is read from its start and any characters after the minutes are ignored,
            // and seconds are taken as zero.
            return new SimpleDateFormat(MINUTE_FORMAT, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            // A returned 0 is also the epoch instant, so callers cannot tell a parse failure from
            // that moment.
            return 0;
        }
    }

    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间，精确到分，格式同 date2TimeStamps
     */
    public static String currentDates() {
        return new SimpleDateFormat(MINUTE_FORMAT, Locale.CHINA).format(new Date());
    }

    /**
     * 列表"最后刷新"时间
     */
    public static String currentDate() {
        // Unlike currentDates, this includes seconds, so its output cannot be parsed back by
        // date2TimeStamps.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
