package com.raltalix.energyfly.core.Utils;

import android.content.Context;
import android.provider.Settings;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.UUID;

public class Utils {
    /**
     * The device's Android id; may be null or empty.
     */
    public static String getUUId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * A random id made once and kept in the preferences, for devices without an Android id.
     */
    public static String getUUIds(Context context) {
        String uuid = SharePreferencesUtils.getString("uuid");
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            SharePreferencesUtils.put("uuid", uuid);
        }
        return uuid;
    }

    /**
     * The upper-case first letter of the text's pinyin (a Chinese character gives the initial of
     * its reading, any other character itself); "" for empty text.
     */
    public static String getPinYinFirst(String text) {
        if (text == null || text.isEmpty()) {
            return "";
        }
        char first = text.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyin != null && pinyin.length > 0) {
            first = pinyin[0].charAt(0);
        }
        return String.valueOf(first).toUpperCase();
    }
}
