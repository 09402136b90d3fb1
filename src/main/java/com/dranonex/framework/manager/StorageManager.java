/*
 * Stores strings by key in one private preferences file, opened through the application context so
 * that any context passed in reaches the same file.
 */
package com.dranonex.framework.manager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The framework's key-value storage, kept in the app's preferences.
 */
public class StorageManager {

    private static final String PREFS = "eros_storage";

    private SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getData(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public void setData(Context context, String key, String value) {
        // commit writes synchronously before returning; a key that was never set reads back as
        // null.
        prefs(context).edit().putString(key, value).commit();
    }
}
