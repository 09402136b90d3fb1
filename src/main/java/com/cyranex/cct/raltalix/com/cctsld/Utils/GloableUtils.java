package com.cyranex.cct.raltalix.com.cctsld.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.cyranex.cct.raltalix.com.cctsld.base.utils.DeviceUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Small helpers of the login, wallet and scanner screens.
 */
public class GloableUtils {

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callHotline(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A card number in groups of four, e.g. "6222 0212 3456 7890".
     */
    public static String formatCard(String cardNo) {
        if (cardNo == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        String digits = cardNo.replace(" ", "");
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(digits.charAt(i));
        }
        return sb.toString();
    }

    /**
     * A bank time "yyyyMMddHHmmss" as "yyyy-MM-dd HH:mm:ss"; any other text is returned as it is.
     */
    public static String strTimeToFormatted(String time) {
        if (time == null) {
            return "";
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            in.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(in.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    public static String getSystemInfo(Context context) {
        return DeviceUtils.getSystemInfo(context);
    }

    public static String getVersion(Context context) {
        return DeviceUtils.getAppMobileInfo(context);
    }

    public static int dip2px(Context context, float dip) {
        return ZXBusUtil.dip2px(context, dip);
    }
}
