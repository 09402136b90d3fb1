/*
 * Static helpers that the screens call directly: checks on text, lists, phone numbers, the network
 * and whether WeChat is installed. Others format wait times, distances and decimals, parse dates
 * and convert dp to pixels. It also turns a drawable into a bitmap and sizes lists placed inside
 * scroll views so that every row shows. The only state kept is the compiled phone pattern.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyranex.cct.raltalix.com.cctsld.Constants;
import com.cyranex.cct.raltalix.com.cctsld.Utils.ZXBusUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: text checks, formatting of times and distances, list
 * heights and unit conversion.
 */
public class CommonUtils {

    /**
     * Eleven digits, starting with 1 and a second digit from 3 to 9. For example, 13812345678
     * matches, while 12812345678 and 1381234567 do not.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmptyOrNullString(CharSequence text) {
        // Whitespace-only text and the exact text "null" count as empty. " null" with a leading
        // space does not, because the "null" test uses the untrimmed text.
        return text == null || text.toString().trim().length() == 0 || "null".equals(text.toString());
    }

    public static boolean notEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isMobileNO(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both read as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWXAppInstalledAndSupported(Context context) {
        // A new API object is made on every call with Constants.APP_ID, and only isWXAppInstalled
        // is asked.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.APP_ID);
        return api.isWXAppInstalled();
    }

    /**
     * Seconds to wait, as minutes rounded up, or hours and minutes from an hour on.
     */
    public static String getTimes(int seconds) {
        // Negative input counts as 0, and any part of a minute rounds up. For example, 61 seconds
        // gives 2 minutes and 0 gives 0.
        int minutes = (Math.max(seconds, 0) + 59) / 60;
        if (minutes < 60) {
            return minutes + "分钟";
        }
        // Whole hours leave out the minutes. For example, 3600 seconds gives "1小时", and 3700
        // seconds rounds to 62 minutes, giving "1小时2分钟".
        return minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟");
    }

    /**
     * Meters, as meters below a kilometer and as kilometers with one decimal from there on.
     */
    public static String getDiantaces(int meters) {
        if (meters < 1000) {
            return meters + "米";
        }
        // The pattern always keeps one decimal. For example, 1000 gives "1.0公里" and 2500 gives
        // "2.5公里".
        return doubleToString(meters / 1000.0, "0.0") + "公里";
    }

    public static String doubleToString(double value) {
        // Always shows two decimals; for example, 3 gives "3.00".
        return doubleToString(value, "0.00");
    }

    private static String doubleToString(double value, String pattern) {
        // Locale.US keeps the decimal separator a dot whatever the device language is.
        return new java.text.DecimalFormat(pattern, java.text.DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public static SpannableString getSpannableString(String text, int color) {
        // A null text becomes an empty span, and the color covers the whole text.
        SpannableString span = new SpannableString(text == null ? "" : text);
        span.setSpan(new ForegroundColorSpan(color), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * The time of a date text in that pattern, in milliseconds; 0 when it does not parse.
     */
    public static long getStringToDate(String date, String pattern) {
        try {
            // A null date makes parse throw NullPointerException. That exception is caught like a
            // text that does not match and gives 0.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static DisplayMetrics getdm(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static int dipToPx(Context context, int dip) {
        // The integer version comes from ZXBusUtil.dip2px, while the float versions below use the
        // platform's TypedValue conversion.
        return ZXBusUtil.dip2px(context, dip);
    }

    public static float dipToPxFloat(Context context, float dip) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }

    public static float dp2px(Context context, float dp) {
        return dipToPxFloat(context, dp);
    }

    public static Bitmap drawableToBitamp(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // A BitmapDrawable returns its own bitmap, so drawing on the result also changes the
            // drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1. The floor of 1 keeps createBitmap from
        // throwing on a size of 0 or less and yields a 1x1 bitmap.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable paints into whatever bounds it had.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Makes a list inside a scroll view as tall as all its rows, so that it shows them all.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build a new view for each row.
            View item = adapter.getView(i, null, listView);
            // measure(0, 0) is UNSPECIFIED in both directions, so each row reports its natural
            // height with no width limit.
            item.measure(0, 0);
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows. For example, three 50px rows with a 2px divider give 150
        // + 2×2 = 154, and an empty adapter gives 0.
        params.height = total + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    public static void listViewHeightOnChildren(ListView listView) {
        setListViewHeightBasedOnChildren(listView);
    }

    /**
     * The same for an expandable list, counting the children of the group that is open.
     */
    public static void setExpandedListViewHeightBasedOnChildren(ExpandableListView listView, int groupPosition) {
        ExpandableListAdapter adapter = listView.getExpandableListAdapter();
        if (adapter == null) {
            return;
        }
        int total = 0;
        int rows = 0;
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            View group = adapter.getGroupView(i, listView.isGroupExpanded(i), null, listView);
            group.measure(0, 0);
            total += group.getMeasuredHeight();
            rows++;
            // Children of the given group are counted whether or not that group is expanded yet;
            // children of other groups count only when expanded.
            if (i == groupPosition || listView.isGroupExpanded(i)) {
                for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                    View child = adapter.getChildView(i, j, j == adapter.getChildrenCount(i) - 1, null, listView);
                    child.measure(0, 0);
                    total += child.getMeasuredHeight();
                    rows++;
                }
            }
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // rows counts groups and counted children together. For example, two groups plus three
        // shown children make 5 rows and add 4 divider heights.
        params.height = total + listView.getDividerHeight() * Math.max(rows - 1, 0);
        listView.setLayoutParams(params);
    }
}
