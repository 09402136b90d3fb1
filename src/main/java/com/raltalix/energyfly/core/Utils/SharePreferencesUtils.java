/*
 * Wraps one SharedPreferences fetched from AppBase; init must run before any put or get, because
 * until then the static field is null.
 */
package com.raltalix.energyfly.core.Utils;

import android.content.SharedPreferences;

import com.raltalix.energyfly.core.Base.AppBase;

/**
 * Static access to the application's SharedPreferences (AppBase.getPreferences). A missing key
 * reads "", 0 or false.
 */
public class SharePreferencesUtils {
    private static SharedPreferences preferences;

    public static void init() {
        preferences = AppBase.mInstance.getPreferences();
    }

    /**
     * Picks the typed setter from the value's runtime type. Integer, Boolean and Long keep their
     * type; anything else, such as the Double 1.5, is stored as the string "1.5".
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply makes the new value readable in memory at once but writes it to disk
        // asynchronously.
        editor.apply();
    }

    public static String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * A key stored as a String or Long makes getInt throw ClassCastException instead of returning
     * the 0 default.
     */
    public static int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public static boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
}
