/*
 * Reads and writes string and int values in the preference store that ZXBusSharedPreferencesUtil
 * returns for the application held in AppBase.mInstance, fetching that store again on every call.
 * A missing string key reads as null.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.data;

import android.content.SharedPreferences;

import com.raltalix.energyfly.core.Base.AppBase;

/**
 * Static access to the legacy preference store that ZXBusSharedPreferencesUtil keeps.
 */
public class SharedPreferencesUtil {

    private SharedPreferencesUtil() {
    }

    private static SharedPreferences sp() {
        return ZXBusSharedPreferencesUtil.instance(AppBase.mInstance);
    }

    public static void set(String key, String value) {
        // commit writes to storage before returning, on the calling thread, and its boolean result
        // is dropped.
        sp().edit().putString(key, value).commit();
    }

    public static void set(String key, int value) {
        sp().edit().putInt(key, value).commit();
    }

    public static String getString(String key) {
        return sp().getString(key, null);
    }
}
